package com.valvaria.mgen.ui.redeem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.valvaria.mgen.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.common.AppConfig;
import app.common.PrefsManager;
import app.redeem.dialog.RedeemConfirmDialog;
import app.redeem.dialog.RedeemFragment;
import standin.backend.Backend;

/** What the redeem tests share: the backend and settings, a logged-in member, the screens on the way. */
public final class RedeemTestSupport {

    private RedeemTestSupport() {
    }

    private static JsonObject seed;

    /** The backend started (its store as the test finds it is kept for restoreStore), and the app's server settings. */
    public static void start() throws Exception {
        Backend backend = Backend.start();
        synchronized (backend.store) {
            seed = backend.store.root.deepCopy();
        }
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.fetchAndActivate();
        AppConfig.apiUrl = config.getValue("api_url").asString();
        AppConfig.keyPass = config.getValue("encryption_key").asString();
        AppConfig.keyIv = config.getValue("encryption_iv").asString();
    }

    /** The server's store back as start() found it: redemptions of one test don't carry into the next. */
    public static void restoreStore() throws Exception {
        Backend backend = Backend.start();
        synchronized (backend.store) {
            new java.util.ArrayList<>(backend.store.root.keySet()).forEach(backend.store.root::remove);
            seed.entrySet().forEach(e -> backend.store.root.add(e.getKey(), e.getValue()));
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

    /** Runs the main looper (its clock too, for posted delays) until the condition holds. */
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

    /** The server's row of a table. */
    public static JsonObject row(String table, String field, String value) throws Exception {
        Backend backend = Backend.start();
        synchronized (backend.store) {
            return backend.store.find(table, field, value).deepCopy();
        }
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The message of the dialog on screen, or null. */
    public static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.actv_message);
        return message == null ? null : message.getText().toString();
    }

    public static void answerYes() {
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.acbtn_dialog_yes)).performClick();
    }

    /** The reward's detail screen, loaded. */
    public static RedeemDetailActivity detail(String rewardCode, String title) throws InterruptedException {
        Intent intent = launched("extra_reward", title, rewardCode);
        RedeemDetailActivity detail = Robolectric.buildActivity(RedeemDetailActivity.class, intent).setup().get();
        View header = detail.findCachedView(R.id.inc_redeem_header);
        waitUntil(() -> text(header.findViewById(R.id.tv_title)).equals(title));
        return detail;
    }

    /** The intent RedeemDetailActivity.Companion.launch starts from a screen (the app's callers are Activities). */
    public static Intent launched(String type, String title, String id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RedeemDetailActivity.Companion.launch(host, type, title, id);
        return shadowOf(host).getNextStartedActivity();
    }

    /** The detail's redeem button pressed: the redeem dialog once it shows the reward. */
    public static RedeemFragment redeemDialog(RedeemDetailActivity detail) throws InterruptedException {
        detail.findCachedView(R.id.btnRedeem).performClick();
        waitUntil(() -> detail.mGenRedeem != null && detail.mGenRedeem.redeemModel != null);
        return detail.mGenRedeem;
    }

    /** The redeem dialog's redeem button pressed: the confirm dialog once it shows. */
    public static RedeemConfirmDialog confirmDialog(RedeemFragment redeem) throws InterruptedException {
        redeem.findCachedView(R.id.btnRedeem).performClick();
        waitUntil(() -> redeem.dialog2 != null && redeem.dialog2.getView() != null);
        return redeem.dialog2;
    }

    public static void confirm(RedeemConfirmDialog confirm) {
        confirm.findCachedView(R.id.inc_bottom_redeem).findViewById(R.id.btn_confirm).performClick();
    }

    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
