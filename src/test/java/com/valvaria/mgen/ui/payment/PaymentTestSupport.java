package com.valvaria.mgen.ui.payment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import java.util.UUID;

import standin.backend.Backend;

/** What the payment tests share: orders on the backend stand-in, the next screen. */
public final class PaymentTestSupport {

    private PaymentTestSupport() {
    }

    /** A new order on the backend ("register" or "renew"), unpaid; its order number. */
    public static String newOrder(Backend backend, String kind, double price) {
        // A random UUID keeps order numbers distinct, so a lookup by OrderNumber matches a single
        // row.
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
        // IsByPass follows the price, and only a price of exactly 0 sets it.
        order.addProperty("IsByPass", price == 0);
        order.addProperty("CreateDate", "2024-02-01");
        order.addProperty("ModifyDate", "2024-02-01");
        // Every order starts unpaid, and the tests compare later statuses against this.
        order.addProperty("PaymentStatus", "unpaid");
        backend.store.table("payment_orders").add(order);
        return number;
    }

    static JsonObject order(Backend backend, String number) {
        return backend.store.find("payment_orders", "OrderNumber", number);
    }

    /** The next screen the activity has started, or null (it is taken off the list). */
    static Intent nextScreen(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the screen
        // after it. Use peek to look without taking.
        return shadowOf(activity).getNextStartedActivity();
    }

}
