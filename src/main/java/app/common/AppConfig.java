package app.common;

import com.google.android.gms.maps.model.LatLng;

import app.client.core.model.encrypt.DecryptionCardModel;
import app.client.core.model.encrypt.MemberCardStatusModel;
import app.encrypt.model.MemberProfile;
import app.encrypt.model.OrderPaymentModel;
import app.model.Category;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import k.r.b.g_2;

/**
 * Process-wide mutable state shared by every screen. Values live until the process dies and are
 * not persisted.
 */
public final class AppConfig {
    /**
     * Both patterns match runs of one or more listed characters, so an empty string never matches.
     */
    public static String alphaNumPattern = "[abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789]+";
    public static String cardNumber = "";
    public static DecryptionCardModel cardModel = null;
    public static Integer cashValue = null;
    /**
     * These must stay equal to the two separate default coordinate fields below, or the two
     * defaults will disagree.
     */
    public static final LatLng defaultLocation = new LatLng(13.736717d, 100.523186d);
    public static String digitsPattern = "[0123456789]+";
    public static String filterType = "all";
    public static String fullName = "";
    public static boolean hasNotification = false;
    public static boolean isPaymentDone = false;
    public static boolean isRegistered = false;
    public static Boolean isReady = false;
    public static boolean isTestMode = false;
    public static List<Category> categories = new ArrayList();
    public static String searchKeyword = "";
    public static double defaultLatitude = 13.736717d;
    public static double defaultLongitude = 100.523186d;
    /**
     * Boxed fields can be null when reassigned, so callers that unbox them must check first.
     */
    public static Integer pageCount = 0;
    public static String memberIdValue = null;
    public static OrderPaymentModel orderPayment = null;
    public static String orderNumber = null;
    public static MemberProfile memberProfile = null;
    public static String paymentNumber = null;
    /**
     * This is overwritten with the chosen language code when the user picks a language in the
     * tutorial.
     */
    public static String ordinalSuffix = "th";
    public static String memberToken = null;
    public static String accessToken = "";
    public static String refreshToken = "";
    public static Integer pointValue = null;
    public static MemberCardStatusModel memberCardStatus = null;
    public static boolean openedFromNotification = false;
    public static String sessionId = null;
    public static String redirectUrl = "";
    public static String paymentUrl = "";
    public static String referenceCode = "";
    public static String phone = "";
    public static String registerPaymentQuery = "?registerPayment=";
    public static String passwordPattern = "[abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789!@#$%^&*()_+.]+";
    public static final AppConfig INSTANCE = new AppConfig();

    /**
     * Uses the device's default locale and time zone, and a new formatter on each call.
     */
    public final String getCurrentDateText() {
        String format = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        g_2.f(format, "sdf.format(Date())");
        return format;
    }

    /**
     * Returns the text "0" when no payment number is set, so callers never receive null.
     */
    public final String getPaymentNumberOrZero() {
        String str = paymentNumber;
        return str == null ? "0" : str;
    }

    public final void setOrdinalSuffix(String str) {
        g_2.g(str, "<set-?>");
        ordinalSuffix = str;
    }
}
