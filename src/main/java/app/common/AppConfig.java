/*
 * Holds app-wide mutable state in static fields: server addresses and keys, session tokens, member
 * and payment data, the device location and screen flags. Other classes read and write these
 * fields directly. Each value is therefore shared by every screen and lives in memory only. The
 * few instance methods, reached through INSTANCE, format or default some of these fields.
 */
package app.common;

import com.google.android.gms.maps.model.LatLng;

import app.encrypt.model.DecryptionMGenCardModel;
import app.encrypt.model.MemberIsMgenModel;
import app.encrypt.model.MemberProfile;
import app.encrypt.model.OrderPaymentModel;
import app.model.Category;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppConfig {
    public static final String DEFAULT_LANGUAGE = "th";
    /**
     * Set by the splash from Remote Config (api_url, web_url, encryption_key, encryption_iv) or
     * from the values stored in preferences.
     */
    public static String apiUrl = "";
    public static String baseUrl = "";
    public static String keyPass = "";
    public static String keyIv = "";
    /**
     * A character class of ASCII letters and digits. The trailing + needs at least one character,
     * so an empty string never matches.
     */
    public static String alphaNumPattern = "[abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789]+";
    public static String cardNumber = "";
    public static DecryptionMGenCardModel cardModel = null;
    public static Integer cashValue = null;
    /**
     * The same point as the starting values of latitude and longitude below.
     */
    public static final LatLng defaultLocation = new LatLng(13.736717d, 100.523186d);
    /**
     * The same form as alphaNumPattern, limited to the ASCII digits 0 to 9.
     */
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
    /**
     * The last known device location; starts at defaultLocation.
     */
    public static double latitude = 13.736717d;
    public static double longitude = 100.523186d;
    public static Integer pageCount = 0;
    public static String memberIdValue = null;
    public static OrderPaymentModel orderPayment = null;
    public static String orderNumber = null;
    public static MemberProfile memberProfile = null;
    public static String paymentNumber = null;
    /**
     * Holds the language code chosen in the tutorial, which TutorialLanguageListener writes
     * through setOrdinalSuffix. Its starting value equals DEFAULT_LANGUAGE.
     */
    public static String ordinalSuffix = "th";
    /**
     * SplashNavigationTask copies the stored member token into this field on the logged-out launch
     * route, before MainActivity starts.
     */
    public static String memberToken = null;
    public static String accessToken = "";
    public static String refreshToken = "";
    public static Integer pointValue = null;
    /**
     * SplashNavigationTask sets this field on launches that have no notification type: true after
     * the logged-in route and false after the logged-out one. The tutorial and notification routes
     * leave it unchanged.
     */
    public static boolean openedFromNotification = false;
    public static String sessionId = null;
    public static String redirectUrl = "";
    public static String paymentUrl = "";
    public static String referenceCode = "";
    public static String phone = "";
    /**
     * A query-string prefix that ends in '=', so the value is appended directly after it.
     */
    public static String registerPaymentQuery = "?registerPayment=";
    /**
     * Like alphaNumPattern, plus the listed symbols. Inside a character class these symbols are
     * literal, so the ^ that is not first and the ( ) + . need no escaping. An empty string still
     * fails to match because of the +.
     */
    public static String passwordPattern = "[abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789!@#$%^&*()_+.]+";
    public static Integer clubId = null;
    public static Integer levelId = null;
    public static boolean loggedIn = false;
    /**
     * The push (FCM) token, sent as "PlayerId".
     */
    public static String playerId = "";
    /**
     * The ID number the member logged in with.
     */
    public static String username = "";
    public static MemberIsMgenModel memberIsMgenModel = null;
    public static Integer memberType = null;
    public static Boolean isRegis = null;
    public static String year = null;
    public static Boolean isProfileConsentGiven = false;
    public static int consentStatus = 0;
    public static String authToken = null;
    public static Object renewData = null;
    public static String renewMessage = null;
    public static boolean renewRequired = false;
    public static boolean isForeigner = false;
    /**
     * The encrypted register request, sent to Member/Register.
     */
    public static String jsonToEncode = "";
    /**
     * The encrypted member data, sent to Member/SaveInformationRegister.
     */
    public static String encodedModel = "";
    public static String navigationFlag = null;
    public static String selectedCategoryKey = "";
    public static boolean errorShown = false;
    public static boolean sessionValid = false;
    public static boolean resetPending = false;
    public static boolean rxBusTimeout = false;
    public static String paymentToken = null;
    public static String paymentReference = null;
    public static Integer orderAmount = null;
    public static Integer paymentType = null;
    public static Object pendingPayment = null;
    /**
     * The instance through which the methods below are called. They only touch static fields, so
     * any instance would behave the same.
     */
    public static final AppConfig INSTANCE = new AppConfig();

    /**
     * Formats the current time as two-digit day, two-digit month and four-digit year, joined by
     * hyphens, in the default locale and time zone. A new formatter is built on each call, so no
     * SimpleDateFormat is shared between threads.
     */
    public final String getCurrentDateText() {
        String format = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "sdf.format(Date())");
        return format;
    }

    /**
     * Returns "0" only while paymentNumber is null. An empty string is returned as it is.
     */
    public final String getPaymentNumberOrZero() {
        String str = paymentNumber;
        return str == null ? "0" : str;
    }

    public final void setOrdinalSuffix(String str) {
        // Kotlin's parameter check throws on null before ordinalSuffix is written.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        ordinalSuffix = str;
    }

    /**
     * The API base URL (api_url).
     */
    public final String getApiMainBase() {
        return apiUrl;
    }
}
