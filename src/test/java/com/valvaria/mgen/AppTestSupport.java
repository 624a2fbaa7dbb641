package com.valvaria.mgen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.AppConfig;
import app.common.PrefsManager;
import standin.backend.Backend;

/** What the screen tests share: the backend stand-in and the settings the splash reads, a logged-in member, waiting on the main looper, the screens' fields and dialogs. */
public final class AppTestSupport {

    private static Backend backend;
    private static JsonObject seed;

    private AppTestSupport() {
    }

    /** Starts the backend stand-in (its store as found is kept for restoreStore) and sets the API address and payload key as the splash does. */
    public static Backend startBackend() throws Exception {
        // A device's clock has run since boot; the test's starts near 0, where the one-second
        // guard of a safe click (SafeClickListener) would drop the first tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        backend = Backend.start();
        synchronized (backend.store) {
            seed = backend.store.root.deepCopy();
        }
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.fetchAndActivate();
        AppConfig.apiUrl = config.getValue("api_url").asString();
        AppConfig.keyPass = config.getValue("encryption_key").asString();
        AppConfig.keyIv = config.getValue("encryption_iv").asString();
        return backend;
    }

    /** The server's store back as startBackend() found it: what one test changes doesn't carry into the next. */
    public static void restoreStore() {
        synchronized (backend.store) {
            new ArrayList<>(backend.store.root.keySet()).forEach(backend.store.root::remove);
            seed.entrySet().forEach(e -> backend.store.root.add(e.getKey(), e.getValue()));
        }
    }

    /** A copy of the server's row of a table, or null. */
    public static JsonObject row(String table, String field, String value) {
        synchronized (backend.store) {
            JsonObject row = backend.store.find(table, field, value);
            return row == null ? null : row.deepCopy();
        }
    }

    /** A member as the login leaves one (preferences) and the splash reads it back (AppConfig). */
    public static void loggedIn(String memberId, String token) {
        PrefsManager prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.setLoggedIn(true);
        prefs.setMemberId(memberId);
        prefs.setMemberToken(token);
        AppConfig.paymentNumber = memberId;
        AppConfig.memberToken = token;
    }

    public static void loggedOut() {
        AppConfig.paymentNumber = null;
        AppConfig.memberToken = null;
        AppConfig.cardModel = null;
        AppConfig.memberProfile = null;
    }

    /** Runs the main looper until the condition holds, giving the HTTP calls time (at most 10 s). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        waitUntil(condition, Duration.ZERO);
    }

    /** Runs the main looper, its clock too (for posted delays), until the condition holds. */
    public static void waitUntilWithClock(BooleanSupplier condition) throws InterruptedException {
        waitUntil(condition, Duration.ofMillis(20));
    }

    private static void waitUntil(BooleanSupplier condition, Duration step) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The next screen the activity starts, once it does. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        waitUntilWithClock(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The message of the dialog on screen, or null. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.actv_message);
        return message == null ? null : message.getText().toString();
    }

    /** Types into an UltimateEditText's field. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id).findViewById(R.id.editText)).setText(text);
    }

    /** The backend stand-in's log from when it is made until close(): the SMS it sends, with their codes, are among it. */
    public static final class ServerLog extends Handler {

        public final List<String> lines = new ArrayList<>();

        public ServerLog() {
            Logger.getLogger("standin.backend").addHandler(this);
        }

        @Override
        public void publish(LogRecord record) {
            lines.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
            Logger.getLogger("standin.backend").removeHandler(this);
        }

        /** The code of the last SMS the server sent. */
        public String lastOtp() {
            for (int i = lines.size() - 1; i >= 0; i--) {
                Matcher code = Pattern.compile("OTP is (\\d{6})").matcher(lines.get(i));
                if (code.find()) {
                    return code.group(1);
                }
            }
            throw new AssertionError("no OTP in the server log: " + lines);
        }
    }
}
