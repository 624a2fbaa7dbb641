package app.core.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.valvaria.mgen.R;

import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.common.AppConfig;
import app.core.base.selectable.ListItem;
import app.encrypt.model.DecryptionErrorLogin;
import app.encrypt.model.DecryptionMGenCardModel;
import app.encrypt.model.MemberIsMgenModel;
import app.encrypt.model.MemberProfile;
import app.encrypt.model.OrderPaymentModel;
import app.model.OtpModel;
import app.ui.widget.SafeClickLambda;
import app.ui.widget.SafeClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Static helpers shared by the screens: the payload cipher, language, number formatting, click
 * debounce and list conversion.
 */
public final class AppUtils {

    private AppUtils() {
    }

    // ---- Payload cipher ----------------------------------------------------------------------

    /**
     * Encrypts a request's JSON text for the "Data" field: AES/CBC/PKCS5Padding with the key
     * AppConfig.keyPass and the IV AppConfig.keyIv (their UTF-8 bytes, as the splash sets them),
     * then Base64. Returns null when the text cannot be encrypted.
     */
    public static String encrypt(String json) {
        try {
            byte[] encrypted = payloadCipher(Cipher.ENCRYPT_MODE).doFinal(json.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure gives null instead of throwing, so callers must check for it. This
            // includes a null json, a key whose UTF-8 length is not 16, 24 or 32 bytes, or an IV
            // that is not 16 bytes.
            return null;
        }
    }

    /**
     * The reverse of encrypt: the JSON text carried in a response's "Data" field, or null when it
     * cannot be decrypted.
     */
    public static String decrypt(String data) {
        try {
            // Bad Base64, a wrong key or bad padding all throw here and end in the catch.
            byte[] decrypted = payloadCipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A new Cipher per call, since a Cipher instance holds state between init and doFinal and so
     * cannot be shared across threads.
     */
    private static Cipher payloadCipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode,
                new SecretKeySpec(AppConfig.keyPass.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AppConfig.keyIv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    // The names callers use for encrypt.

    public static String encryptData(String json) {
        return encrypt(json);
    }

    public static String encryptModel(String json) {
        return encrypt(json);
    }

    public static String encryptPayloadString(String json) {
        return encrypt(json);
    }

    public static String encode(String json) {
        return encrypt(json);
    }

    public static String encodeString(String json) {
        return encrypt(json);
    }

    public static String encodeRequest(String json) {
        return encrypt(json);
    }

    // The names callers use for decrypt.

    public static String decryptString(String data) {
        return decrypt(data);
    }

    public static String decryptPayload(String data) {
        return decrypt(data);
    }

    public static String decodeData(String data) {
        return decrypt(data);
    }

    public static String decodeString(String data) {
        return decrypt(data);
    }

    public static String decodeBase64(String data) {
        return decrypt(data);
    }

    public static String toDataString(String data) {
        return decrypt(data);
    }

    public static String toTransactionResult(String data) {
        return decrypt(data);
    }

    // Decrypt a response's "Data" and parse it into a model.

    public static DecryptionMGenCardModel decryptCard(String data) {
        // When decrypt gives null, Gson.fromJson returns null, so a bad payload yields a null
        // model. Malformed decrypted JSON still throws JsonSyntaxException.
        return new Gson().fromJson(decrypt(data), DecryptionMGenCardModel.class);
    }

    public static DecryptionMGenCardModel parseDecryptionCard(String data) {
        return decryptCard(data);
    }

    public static MemberProfile parseMemberProfile(String data) {
        return new Gson().fromJson(decrypt(data), MemberProfile.class);
    }

    public static MemberProfile toMemberProfile(String data) {
        return parseMemberProfile(data);
    }

    public static OtpModel parseOtpModel(String data) {
        return new Gson().fromJson(decrypt(data), OtpModel.class);
    }

    public static OtpModel toOtpModel(String data) {
        return parseOtpModel(data);
    }

    /**
     * The login result.
     */
    public static MemberIsMgenModel parseMemberModel(String data) {
        return new Gson().fromJson(decrypt(data), MemberIsMgenModel.class);
    }

    public static OrderPaymentModel parseOrderPayment(String data) {
        return new Gson().fromJson(decrypt(data), OrderPaymentModel.class);
    }

    public static OrderPaymentModel toMgenModel(String data) {
        return parseOrderPayment(data);
    }

    /**
     * The link sent with a refused login.
     */
    public static DecryptionErrorLogin parseLinkModel(String data) {
        return new Gson().fromJson(decrypt(data), DecryptionErrorLogin.class);
    }

    // ---- Language ----------------------------------------------------------------------------

    /**
     * A context whose configuration uses the given language, for attachBaseContext.
     */
    public static ContextWrapper wrapContext(Context context, String language) {
        // Locale.setDefault changes the default for the whole process, not just the returned
        // context.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // A copy is edited, so the passed context keeps its own configuration.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return new ContextWrapper(context.createConfigurationContext(configuration));
    }

    /**
     * Sets the default locale and the context's resources to the given language.
     */
    public static void applyLanguage(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Unlike wrapContext, this edits the resources' live configuration object and pushes it
        // back into the same resources.
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void changeLanguage(Context context, String language) {
        applyLanguage(context, language);
    }

    public static void setLocale(Context context, String language) {
        applyLanguage(context, language);
    }

    public static void applyLocale(Context context, String language) {
        applyLanguage(context, language);
    }

    public static void updateLocale(Context context, String language) {
        applyLanguage(context, language);
    }

    // ---- Formatting --------------------------------------------------------------------------

    /**
     * The number with thousands separators, e.g. 12345.5 gives "12,345.5".
     */
    public static String formatNumber(Number number) {
        // Locale.US fixes the comma as grouping mark and the dot as decimal mark, whatever the
        // device language. The default instance keeps at most three fraction digits, e.g. 1.23456
        // gives "1.235".
        return NumberFormat.getNumberInstance(Locale.US).format(number);
    }

    public static String formatAmount(Number number) {
        return formatNumber(number);
    }

    public static String formatDecimal(Number number) {
        return formatNumber(number);
    }

    public static String formatMoney(Number number) {
        return formatNumber(number);
    }

    public static String formatPoints(Number number) {
        return formatNumber(number);
    }

    /**
     * The label of a gender id, as offered by the gender picker: 0 male, 1 female, 2 other.
     */
    public static String getGenderText(int gender, Context context) {
        switch (gender) {
            case 0:
                return context.getString(R.string.mgen_gender_male);
            case 1:
                return context.getString(R.string.mgen_gender_female);
            case 2:
                return context.getString(R.string.mgen_gender_other);
            // Any other id gives an empty label rather than an error.
            default:
                return "";
        }
    }

    /**
     * The window's width and height in pixels.
     */
    public static int[] getDisplayWindowWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Index 0 is the width, index 1 the height.
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    // ---- Clicks ------------------------------------------------------------------------------

    /**
     * Sets a click listener that drops repeated clicks (SafeClickListener).
     */
    public static void setSafeClickListener(View view, Function1<? super View, Unit> onSafeClick) {
        view.setOnClickListener(new SafeClickListener(0, new SafeClickLambda(onSafeClick), 1));
    }

    public static void setOnSingleClickListener(View view, Function1<? super View, Unit> onSafeClick) {
        setSafeClickListener(view, onSafeClick);
    }

    public static void setClickAction(View view, Function1<? super View, Unit> onSafeClick) {
        setSafeClickListener(view, onSafeClick);
    }

    // ---- Lists -------------------------------------------------------------------------------

    /**
     * A new list of the items, for the list adapters.
     */
    public static List<ListItem> toMutableList(Collection<? extends ListItem> items) {
        // A copy, so later changes to the returned list leave the passed collection as it is.
        return new ArrayList<>(items);
    }

    public static List<ListItem> toItemList(Collection<? extends ListItem> items) {
        return toMutableList(items);
    }

    public static List<ListItem> toItems(Collection<? extends ListItem> items) {
        return toMutableList(items);
    }

    public static List<ListItem> toListItems(Collection<? extends ListItem> items) {
        return toMutableList(items);
    }

    public static List<ListItem> toAdapterItems(Collection<? extends ListItem> items) {
        return toMutableList(items);
    }

    public static <T> List<T> listOf(T element) {
        // The list is immutable and holds exactly one element, which may be null.
        return Collections.singletonList(element);
    }

    public static int lastIndex(String[] array) {
        // Gives -1 for an empty array.
        return array.length - 1;
    }

    /**
     * The index of the first element equal to value, or -1.
     */
    public static int indexOfString(String[] array, String value) {
        for (int i = 0; i < array.length; i++) {
            // Objects.equals lets a null element match a null value without throwing.
            if (Objects.equals(array[i], value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The HashMap capacity that holds the given number of entries without rehashing.
     */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    // ---- Kotlin and Android helpers for Java callers -----------------------------------------

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /**
     * CoroutineScope.launch with its defaults: bit 0 of mask selects the empty context, bit 1
     * CoroutineStart.DEFAULT.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                             Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block,
                             int mask, Object marker) {
        // Each set bit means the passed argument is replaced by its default. For example, mask 3
        // replaces both and mask 0 keeps both.
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    // ---- In-app module (app.inapp) -------------------------------------------------------------

    /** The key under which a campaign's files are kept: its id, with characters a file name cannot hold replaced. */
    public static String getCampaignKey(String campaignId) {
        // Every character other than a letter, digit, dot, underscore or hyphen becomes "_", e.g.
        // "promo/x 1" gives "promo_x_1". So "a/b" and "a:b" share the key "a_b".
        return campaignId.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    /** The JSON with nested objects flattened into dotted keys: {"a":{"b":1}} gives {"a.b":1}. */
    public static JSONObject flattenJson(JSONObject json) {
        JSONObject flat = new JSONObject();
        flattenInto(flat, "", json);
        return flat;
    }

    private static void flattenInto(JSONObject flat, String prefix, JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // JSONObject.NULL is not a JSONObject, so it is copied as a value.
            Object value = json.opt(key);
            if (value instanceof JSONObject) {
                // Each nesting level adds one "key." segment, e.g. {"a":{"b":{"c":2}}} gives
                // "a.c"-style keys such as "a.b.c". JSONArray values are kept whole, not
                // flattened.
                flattenInto(flat, prefix + key + ".", (JSONObject) value);
            } else {
                try {
                    // A flattened key equal to one already put overwrites it. So
                    // {"a.b":1,"a":{"b":2}} keeps whichever comes last in iteration.
                    flat.put(prefix + key, value);
                } catch (JSONException e) {
                    // put throws here only for a NaN or infinite number, which is rethrown
                    // unchecked.
                    throw new IllegalArgumentException(e);
                }
            }
        }
    }

    // ---- Real-time triggers (app.rtt) ----------------------------------------------------------

    /** Event attributes as the RTT condition evaluator reads them: nested objects flattened to dotted keys. */
    public static JSONObject transformEventAttributes(JSONObject attributes) {
        // A null attributes object gives an empty result rather than an exception.
        return flattenJson(attributes != null ? attributes : new JSONObject());
    }

    /** The device's attributes that campaign requests carry: OS, SDK level, model, locale and app version. */
    public static app.sdk.core.internal.model.DeviceAttributes getDeviceAttributes(Context context) {
        JSONObject json = new JSONObject();
        // A failed step stops the rest, but keys put before it are still sent. app_version is put
        // last, so a missing package only drops that key.
        try {
            json.put("os", "ANDROID");
            json.put("os_version", android.os.Build.VERSION.SDK_INT);
            json.put("model", android.os.Build.MODEL);
            json.put("locale", Locale.getDefault().toString());
            json.put("app_version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            Log.w("AppUtils", "device attributes", e);
        }
        return new app.sdk.core.internal.model.DeviceAttributes(json);
    }
}
