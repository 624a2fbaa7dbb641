package com.valvaria.mgen.ui.payment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.valvaria.mgen.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import app.common.AppConfig;
import standin.backend.Backend;

/** What the payment tests share: the app's settings as the splash sets them, orders on the backend stand-in, waiting. */
final class PaymentTestSupport {

    private PaymentTestSupport() {
    }

    /** Starts the backend stand-in and sets the API address and payload key as the splash does. */
    static Backend startBackend() throws Exception {
        Backend backend = Backend.start();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.fetchAndActivate();
        AppConfig.apiUrl = config.getValue("api_url").asString();
        AppConfig.keyPass = config.getValue("encryption_key").asString();
        AppConfig.keyIv = config.getValue("encryption_iv").asString();
        return backend;
    }

    /** A new order on the backend ("register" or "renew"), unpaid; its order number. */
    static String newOrder(Backend backend, String kind, double price) {
        String number = "T-" + UUID.randomUUID();
        JsonObject order = new JsonObject();
        order.addProperty("OrderNumber", number);
        order.addProperty("OrderId", 9);
        order.addProperty("Kind", kind);
        order.addProperty("MemberId", "1000009");
        order.addProperty("CardClubId", 1);
        order.addProperty("CardClubName", "MGEN Card");
        order.addProperty("ItemId", "CARD-1Y");
        order.addProperty("FirstName", "Test");
        order.addProperty("LastName", "Member");
        order.addProperty("Email", "test@example.com");
        order.addProperty("PhoneNo", "0800000000");
        order.addProperty("Price", price);
        order.addProperty("Tax", 0.0);
        order.addProperty("IsByPass", price == 0);
        order.addProperty("CreateDate", "2024-02-01");
        order.addProperty("ModifyDate", "2024-02-01");
        order.addProperty("PaymentStatus", "unpaid");
        backend.store.table("payment_orders").add(order);
        return number;
    }

    static JsonObject order(Backend backend, String number) {
        return backend.store.find("payment_orders", "OrderNumber", number);
    }

    /** Runs the main looper until the condition holds, giving the HTTP calls time (at most 10 s). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The next screen the activity has started, or null (it is taken off the list). */
    static Intent nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The message of the latest dialog if it is showing, else null. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(R.id.actv_message);
        return message == null ? null : message.getText().toString();
    }
}
