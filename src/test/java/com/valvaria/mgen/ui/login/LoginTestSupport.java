package com.valvaria.mgen.ui.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.valvaria.mgen.R;

import org.robolectric.shadows.ShadowDialog;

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
import standin.AppReset;
import standin.backend.Backend;

/** What the login and forgotten-password tests share: the backend, its log (the SMS), the screens' fields and dialogs. */
public final class LoginTestSupport {

    public final Backend backend;
    public final List<String> serverLog = new ArrayList<>();
    private final JsonObject seed;
    private final Handler logHandler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            serverLog.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    public LoginTestSupport() throws Exception {
        backend = Backend.start();
        seed = backend.store.root.deepCopy();
        Logger.getLogger("standin.backend").addHandler(logHandler);
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.fetchAndActivate();
        AppConfig.apiUrl = config.getValue("api_url").asString();
        AppConfig.baseUrl = config.getValue("web_url").asString();
        AppConfig.keyPass = config.getValue("encryption_key").asString();
        AppConfig.keyIv = config.getValue("encryption_iv").asString();
    }

    public void tearDown() {
        Logger.getLogger("standin.backend").removeHandler(logHandler);
        synchronized (backend.store) {
            new ArrayList<>(backend.store.root.keySet()).forEach(backend.store.root::remove);
            seed.entrySet().forEach(e -> backend.store.root.add(e.getKey(), e.getValue()));
        }
        AppConfig.paymentNumber = null;
        AppConfig.memberToken = null;
        AppConfig.memberIsMgenModel = null;
        AppConfig.username = "";
        AppConfig.loggedIn = false;
        AppReset.reset();
    }

    /** Runs the main looper (its clock too) until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The next screen the activity starts, once it does. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The message of the dialog on screen, once there is one. */
    public static String dialogMessage() throws InterruptedException {
        waitUntil(() -> message() != null);
        return message();
    }

    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.actv_message);
        return message == null ? null : message.getText().toString();
    }

    /** Types into an UltimateEditText's field. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id).findViewById(R.id.editText)).setText(text);
    }

    /** The code of the last SMS the server sent, read from its log. */
    public String lastOtp() {
        for (int i = serverLog.size() - 1; i >= 0; i--) {
            Matcher code = Pattern.compile("OTP is (\\d{6})").matcher(serverLog.get(i));
            if (code.find()) {
                return code.group(1);
            }
        }
        throw new AssertionError("no OTP in the server log: " + serverLog);
    }

    public JsonObject row(String table, String field, String value) {
        synchronized (backend.store) {
            JsonObject row = backend.store.find(table, field, value);
            return row == null ? null : row.deepCopy();
        }
    }
}
