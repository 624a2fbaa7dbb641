// Part of the backend stand-in: the member's coupons (the my-rewards tab). A coupon is a row of
// "my_rewards" in the shape of the app's MyRewardDetail, for the member in "MemberId"; redeeming a
// reward adds one, and using a digital coupon goes: UpdateStatusExpiry_MyReward (its expiry is
// brought up to date), Redeem/CheckKiosk, CheckTimeExpiry_MyReward, then InsertTimeExpiry_MyReward
// (which starts its use window: "TimeStart", "StatusUse" 1).
package standin.backend;

import static standin.backend.Backend.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CouponEndpoints {

    /** Coupons (MyRewardDetail): "HistoryId", "Barcode", "RewardTypeCode" digital or physical,
     *  "TypeCode" (kiosk: shown at a kiosk, app: used in the app), "ExpireDate", "StatusUse" (0 not
     *  used, 1 in use or used), "StatusExpired" (0/1), "TimeStart" and "UseMinutes" (the use window). */
    static final String MY_REWARDS = "my_rewards";

    /** The app opens the coupon at once on this code: its use window is already running. */
    static final int ERR_WINDOW_RUNNING = 11;
    /** The app shows the coupon without its Done button on this code: it is used at a kiosk. */
    static final int ERR_KIOSK_ONLY = -4;
    static final int ERR_NOT_FOUND = 404;
    static final int ERR_EXPIRED = 410;
    static final int DEFAULT_USE_MINUTES = 15;

    private CouponEndpoints() {
    }

    static void register(Backend b) {
        b.route("MyReward/MyRewardList", r -> list(b, r.data()));
        b.route("MyReward/UpdateStatusExpiry_MyReward", r -> updateStatusExpiry(b, r.data()));
        b.route("Redeem/CheckKiosk", r -> checkKiosk(b, r.data()));
        b.route("MyReward/CheckTimeExpiry_MyReward", r -> checkTimeExpiry(b, r.data()));
    }

    /** One page (pageno, from 1) of the member's coupons: "myreward" those still to use, "history" the rest. */
    private static JsonObject list(Backend b, JsonObject data) {
        String memberId = text(data, "memberId");
        boolean history = "history".equals(text(data, "MyRewardType"));
        List<JsonObject> rows = new ArrayList<>();
        synchronized (b.store) {
            for (JsonElement row : b.store.table(MY_REWARDS)) {
                JsonObject coupon = row.getAsJsonObject();
                if (memberId.equals(text(coupon, "MemberId")) && history == !current(coupon)) {
                    rows.add(coupon.deepCopy());
                }
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> text(o, "ModifyDate")).reversed());
        return Backend.list(Backend.page(rows, text(data, "pageno")));
    }

    /** Marks the coupon expired when its expiry date or its use window has passed. */
    private static JsonObject updateStatusExpiry(Backend b, JsonObject data) {
        synchronized (b.store) {
            JsonObject coupon = coupon(b, data);
            if (coupon == null) {
                return Backend.reply(false, ERR_NOT_FOUND, "This coupon was not found.");
            }
            LocalDateTime now = LocalDateTime.now();
            if (before(text(coupon, "ExpireDate"), now) || windowEnd(coupon) != null && windowEnd(coupon).isBefore(now)) {
                coupon.addProperty("StatusExpired", 1);
                coupon.addProperty("ModifyDate", now.withNano(0).toString());
            }
            return Backend.reply(true, 0, "");
        }
    }

    /** Whether the coupon can be used now: not expired nor used; -4 for a coupon used at a kiosk. */
    private static JsonObject checkKiosk(Backend b, JsonObject data) {
        synchronized (b.store) {
            JsonObject coupon = b.store.find(MY_REWARDS, "Barcode", text(data, "Barcode"));
            if (coupon == null || !text(coupon, "MemberId").equals(text(data, "MemberId"))
                    || coupon.get("HistoryId").getAsInt() != data.get("HistoryId").getAsInt()) {
                return Backend.reply(false, ERR_NOT_FOUND, "This coupon was not found.");
            }
            if (coupon.get("StatusExpired").getAsInt() != 0) {
                return Backend.reply(false, ERR_EXPIRED, "This coupon has expired.");
            }
            if (coupon.get("StatusUse").getAsInt() != 0) {
                return Backend.reply(false, ERR_EXPIRED, "This coupon has already been used.");
            }
            if ("kiosk".equals(text(data, "TypeCode"))) {
                return Backend.reply(false, ERR_KIOSK_ONLY, "Show this coupon at the kiosk.");
            }
            return Backend.reply(true, 0, "");
        }
    }

    /** Success while the use window has not started, 11 while it runs, an error once it has ended. */
    private static JsonObject checkTimeExpiry(Backend b, JsonObject data) {
        synchronized (b.store) {
            JsonObject coupon = coupon(b, data);
            if (coupon == null) {
                return Backend.reply(false, ERR_NOT_FOUND, "This coupon was not found.");
            }
            LocalDateTime end = windowEnd(coupon);
            if (end == null) {
                return coupon.get("StatusExpired").getAsInt() != 0
                        ? Backend.reply(false, ERR_EXPIRED, "This coupon has expired.")
                        : Backend.reply(true, 0, "");
            }
            if (end.isAfter(LocalDateTime.now())) {
                return Backend.reply(false, ERR_WINDOW_RUNNING, "This coupon is already open.");
            }
            return Backend.reply(false, ERR_EXPIRED, "The time to use this coupon is over.");
        }
    }

    /** The member's coupon of the request's Barcode and MemberId, or null. */
    static JsonObject coupon(Backend b, JsonObject data) {
        for (JsonElement row : b.store.table(MY_REWARDS)) {
            JsonObject coupon = row.getAsJsonObject();
            if (text(coupon, "Barcode").equals(text(data, "Barcode"))
                    && text(coupon, "MemberId").equals(text(data, "MemberId"))) {
                return coupon;
            }
        }
        return null;
    }

    private static boolean current(JsonObject coupon) {
        return coupon.get("StatusUse").getAsInt() == 0 && coupon.get("StatusExpired").getAsInt() == 0;
    }

    /** When the coupon's use window ends, or null while it has not started. */
    static LocalDateTime windowEnd(JsonObject coupon) {
        String start = text(coupon, "TimeStart");
        if (start.isEmpty()) {
            return null;
        }
        int minutes = coupon.has("UseMinutes") ? coupon.get("UseMinutes").getAsInt() : DEFAULT_USE_MINUTES;
        return LocalDateTime.parse(start).plusMinutes(minutes);
    }

    private static boolean before(String dateTime, LocalDateTime now) {
        try {
            return !dateTime.isEmpty() && LocalDateTime.parse(dateTime).isBefore(now);
        } catch (DateTimeParseException e) {
            return false;
        }
    }
}
