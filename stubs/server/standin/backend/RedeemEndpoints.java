// Part of the backend stand-in: redeeming a reward. The checks (the reward open for redemption, its
// stock, the member's points, the reward's limit per member), the redemption itself (points taken
// off the member, stock lowered, the coupon or the physical order written to CouponEndpoints'
// "my_rewards" with its branch or address), a coupon's detail, a physical order's summary, starting
// a digital coupon's use window, and the payment channels.
package standin.backend;

import static standin.backend.Backend.list;
import static standin.backend.Backend.rows;
import static standin.backend.Backend.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;

final class RedeemEndpoints {

    /** Payment channels (the app's PaymentChannel): "Name", "Title", "Items" ("Code", "Title", "ImageUrl"). */
    static final String PAYMENT_CHANNELS = "payment_channels";

    static final int ERR_REQUEST = 400;
    static final int ERR_NOT_FOUND = 404;
    static final int ERR_POINTS = 402;
    static final int ERR_STOCK = 409;
    static final int ERR_LIMIT = 429;
    static final int ERR_CLOSED = 403;

    private RedeemEndpoints() {
    }

    static void register(Backend b) {
        b.route("Redeem/CheckRedeemTime", r -> checkRedeemTime(b, r.data()));
        b.route("Redeem/CheckRedeem", r -> checkRedeem(b, r.data()));
        b.route("Redeem/RedeemReward", r -> redeemReward(b, r.data()));
        b.route("MyReward/MyRewardDetail", r -> myRewardDetail(b, r.data()));
        b.route("MyReward/SummaryOfReward", r -> summary(b, r.data()));
        b.route("MyReward/InsertTimeExpiry_MyReward", r -> insertTimeExpiry(b, r.data()));
        b.route("Member/PaymentChanel", r -> list(rows(b, PAYMENT_CHANNELS)));
    }

    /** Whether the logged-in member may redeem RewardCode now. */
    private static JsonObject checkRedeemTime(Backend b, JsonObject data) {
        synchronized (b.store) {
            if (HomeEndpoints.member(b, data) == null) {
                return HomeEndpoints.expired();
            }
            JsonObject reward = b.store.find(HomeEndpoints.REWARDS, "RewardCode", text(data, "RewardCode"));
            if (reward == null) {
                return Backend.reply(false, ERR_NOT_FOUND, "This reward was not found.");
            }
            JsonObject options = RewardEndpoints.options(b, text(reward, "RewardCode"));
            if (!RewardEndpoints.redeemableNow(reward, options, LocalDateTime.now())) {
                return Backend.reply(false, ERR_CLOSED, "This reward cannot be redeemed at this time.");
            }
            return Backend.reply(true, 0, "");
        }
    }

    /** The checks of a redemption of Quantity units of RewardCode (the variant of StockCode) by MemberId. */
    private static JsonObject checkRedeem(Backend b, JsonObject data) {
        synchronized (b.store) {
            JsonObject member = b.store.find(HomeEndpoints.MEMBERS, "MemberId", text(data, "MemberId"));
            if (member == null) {
                return HomeEndpoints.expired();
            }
            Order order = new Order(b, data, member);
            return order.refusal != null ? order.refusal : Backend.reply(true, 0, "");
        }
    }

    /** Redeems: the same checks, then takes the points, lowers the stock and writes the coupon or order. */
    private static JsonObject redeemReward(Backend b, JsonObject data) {
        synchronized (b.store) {
            JsonObject member = HomeEndpoints.member(b, data);
            if (member == null) {
                return HomeEndpoints.expired();
            }
            Order order = new Order(b, data, member);
            if (order.refusal != null) {
                return order.refusal;
            }
            boolean physical = "physical".equals(order.type);
            int sendOption = data.has("SendOption") ? data.get("SendOption").getAsInt() : 0;
            JsonObject branch = null;
            if (physical && sendOption == 1) {
                branch = b.store.find(RewardEndpoints.BRANCHES, "BranchId", text(data, "BranchCode"));
                if (branch == null || !RewardEndpoints.holds(branch.getAsJsonArray("RewardCodes"), order.code)) {
                    return Backend.reply(false, ERR_REQUEST, "Please choose a pick-up branch.");
                }
            } else if (physical && (sendOption != 2 || text(data, "Address").trim().isEmpty() || text(data, "Receiver").isEmpty())) {
                return Backend.reply(false, ERR_REQUEST, "Please enter the shipping address.");
            }
            member.addProperty("Point", member.get("Point").getAsDouble() - order.cost);
            order.reward.addProperty("Quantity", order.reward.get("Quantity").getAsInt() - order.quantity);
            if (order.variant != null) {
                order.variant.addProperty("Quantity", order.variant.get("Quantity").getAsInt() - order.quantity);
            }
            JsonObject coupon = coupon(b, member, order, data, branch, physical, sendOption);
            b.store.table(CouponEndpoints.MY_REWARDS).add(coupon);
            Backend.LOG.info("Redeem/RedeemReward: " + order.quantity + " x " + order.code + " for member "
                    + text(member, "MemberId") + ", " + order.cost + " points, coupon " + text(coupon, "Barcode"));
            JsonObject answer = new JsonObject();
            answer.add("Barcode", coupon.get("Barcode"));
            answer.add("HistoryId", coupon.get("HistoryId"));
            answer.add("MemberId", coupon.get("MemberId"));
            return b.data(answer);
        }
    }

    /** A coupon (digital) or an order (physical) in the shape of the app's MyRewardDetail plus the summary's fields. */
    private static JsonObject coupon(Backend b, JsonObject member, Order order, JsonObject data, JsonObject branch,
                                     boolean physical, int sendOption) {
        int historyId = 1;
        for (JsonElement row : b.store.table(CouponEndpoints.MY_REWARDS)) {
            historyId = Math.max(historyId, row.getAsJsonObject().get("HistoryId").getAsInt() + 1);
        }
        String now = LocalDateTime.now().withNano(0).toString();
        JsonObject coupon = new JsonObject();
        coupon.addProperty("HistoryId", historyId);
        coupon.addProperty("MemberId", text(member, "MemberId"));
        coupon.addProperty("Barcode", (physical ? "CP-PHY-" : "CP-DIG-") + String.format("%04d", historyId));
        coupon.addProperty("RewardId", text(order.reward, "RewardId"));
        for (String field : new String[] {"RewardCode", "RewardKey", "Title", "Description", "Image", "ActiveDate"}) {
            coupon.addProperty(field, text(order.reward, field));
        }
        coupon.addProperty("RewardTypeCode", order.type);
        coupon.addProperty("TypeCode", branch != null ? "branch" : physical ? "delivery" : "app");
        coupon.addProperty("Point", order.unitPoints);
        coupon.addProperty("Cash", 0);
        coupon.addProperty("TypeBurn", text(order.reward, "TypeBurn"));
        coupon.addProperty("ExpireDate", text(order.reward, "ExpireDate"));
        coupon.addProperty("ValidUntil", text(order.reward, "ExpireDate"));
        coupon.addProperty("OpenTime", "00:00");
        coupon.addProperty("CloseTime", "23:59");
        coupon.addProperty("StatusUse", 0);
        coupon.addProperty("StatusExpired", 0);
        coupon.addProperty("StatusMyReward", "active");
        coupon.addProperty("UseMinutes", CouponEndpoints.DEFAULT_USE_MINUTES);
        coupon.addProperty("ModifyDate", now);
        coupon.addProperty("TransactionDate", now);
        coupon.addProperty("TransactionId", "TX" + String.format("%06d", historyId));
        coupon.addProperty("Quantity", order.quantity);
        coupon.addProperty("StockCode", order.variant != null ? text(order.variant, "AttributeLabel") : "");
        coupon.addProperty("Attribute", order.variant != null ? text(order.variant, "AttributeLabel") : "");
        coupon.addProperty("Properties", order.group != null ? text(order.group, "Title") : "");
        coupon.addProperty("SendOption", sendOption);
        coupon.addProperty("DeliveryinProgress", "");
        coupon.addProperty("EstimatedDate", text(order.options, "EstimatedDate"));
        if (branch != null) {
            coupon.addProperty("BranchCode", text(branch, "BranchId"));
            coupon.addProperty("TitleBranch", text(branch, "Title"));
            coupon.addProperty("Address", text(branch, "Address"));
            coupon.addProperty("Receiver", text(member, "FirstName") + " " + text(member, "LastName"));
        } else if (physical) {
            coupon.addProperty("TitleBranch", "");
            coupon.addProperty("Receiver", text(data, "Receiver"));
            coupon.addProperty("Address", (text(data, "Address").trim() + " " + text(data, "ZipCode")).trim());
            coupon.addProperty("PhoneNoReceiver", text(data, "PhoneNoReceiver"));
        }
        return coupon;
    }

    /** The member's coupon of HistoryId in the shape of the app's DeMyRewardsDetailModel. */
    private static JsonObject myRewardDetail(Backend b, JsonObject data) {
        synchronized (b.store) {
            JsonObject coupon = null;
            for (JsonElement row : b.store.table(CouponEndpoints.MY_REWARDS)) {
                JsonObject candidate = row.getAsJsonObject();
                if (text(candidate, "HistoryId").equals(text(data, "HistoryId"))
                        && text(candidate, "MemberId").equals(text(data, "MemberId"))) {
                    coupon = candidate;
                }
            }
            if (coupon == null) {
                return Backend.reply(false, ERR_NOT_FOUND, "This coupon was not found.");
            }
            JsonObject detail = new JsonObject();
            for (String field : new String[] {"ActiveDate", "Barcode", "CloseTime", "Description", "ExpireDate", "HistoryId",
                    "RewardId", "Image", "MemberId", "OpenTime", "Point", "RewardCode", "RewardTypeCode", "StockCode",
                    "Title", "TypeBurn", "Cash"}) {
                if (coupon.has(field)) {
                    detail.add(field, coupon.get(field));
                }
            }
            detail.addProperty("TimeCountDown", timeLeft(coupon, LocalDateTime.now()));
            return b.data(detail);
        }
    }

    /** What is left of the coupon's use window as HH:mm:ss (the whole window while it has not started). */
    static String timeLeft(JsonObject coupon, LocalDateTime now) {
        int minutes = coupon.has("UseMinutes") ? coupon.get("UseMinutes").getAsInt() : CouponEndpoints.DEFAULT_USE_MINUTES;
        LocalDateTime end = CouponEndpoints.windowEnd(coupon);
        long seconds = end == null ? minutes * 60L : Math.max(0, Duration.between(now, end).getSeconds());
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** The member's order of Barcode in the shape of the app's DecryptionSummaryOfReward. */
    private static JsonObject summary(Backend b, JsonObject data) {
        synchronized (b.store) {
            JsonObject coupon = CouponEndpoints.coupon(b, data);
            if (coupon == null) {
                return Backend.reply(false, ERR_NOT_FOUND, "This reward was not found.");
            }
            JsonObject member = b.store.find(HomeEndpoints.MEMBERS, "MemberId", text(coupon, "MemberId"));
            JsonObject summary = new JsonObject();
            for (String field : new String[] {"Receiver", "Address", "Attribute", "DeliveryinProgress", "EstimatedDate",
                    "Image", "TitleBranch", "TransactionDate", "TransactionId", "Properties", "TypeBurn", "RewardCode"}) {
                summary.addProperty(field, text(coupon, field));
            }
            summary.addProperty("MemberName", member == null ? "" : text(member, "FirstName") + " " + text(member, "LastName"));
            summary.addProperty("Point", coupon.get("Point").getAsInt());
            summary.addProperty("Quantity", coupon.has("Quantity") ? coupon.get("Quantity").getAsInt() : 1);
            summary.addProperty("RewardId", coupon.get("RewardId").getAsInt());
            summary.addProperty("RewardActiveDate", text(coupon, "ActiveDate"));
            summary.addProperty("RewardExpireDate", text(coupon, "ExpireDate"));
            summary.addProperty("TitleReward", text(coupon, "Title"));
            // 0: picked up at a branch, 1: delivered.
            summary.addProperty("TypeSummaryOfReward", "branch".equals(text(coupon, "TypeCode")) ? 0 : 1);
            summary.addProperty("Cash", coupon.has("Cash") ? coupon.get("Cash").getAsInt() : 0);
            return b.data(summary);
        }
    }

    /** Starts the use window of the member's digital coupon of Barcode. */
    private static JsonObject insertTimeExpiry(Backend b, JsonObject data) {
        synchronized (b.store) {
            JsonObject coupon = CouponEndpoints.coupon(b, data);
            if (coupon == null) {
                return Backend.reply(false, ERR_NOT_FOUND, "This coupon was not found.");
            }
            if (coupon.get("StatusExpired").getAsInt() != 0) {
                return Backend.reply(false, CouponEndpoints.ERR_EXPIRED, "This coupon has expired.");
            }
            if (text(coupon, "TimeStart").isEmpty()) {
                String now = LocalDateTime.now().withNano(0).toString();
                coupon.addProperty("TimeStart", now);
                coupon.addProperty("StatusUse", 1);
                coupon.addProperty("ModifyDate", now);
            }
            return Backend.reply(true, 0, "");
        }
    }

    /** One redemption request checked against the store; refusal is the answer when it can't be made. */
    private static final class Order {
        JsonObject reward;
        JsonObject options;
        JsonObject group;
        JsonObject variant;
        String code;
        String type;
        int quantity;
        int unitPoints;
        double cost;
        JsonObject refusal;

        Order(Backend b, JsonObject data, JsonObject member) {
            code = text(data, "RewardCode");
            quantity = data.has("Quantity") ? data.get("Quantity").getAsInt() : 0;
            reward = b.store.find(HomeEndpoints.REWARDS, "RewardCode", code);
            if (reward == null) {
                refusal = Backend.reply(false, ERR_NOT_FOUND, "This reward was not found.");
                return;
            }
            options = RewardEndpoints.options(b, code);
            type = RewardEndpoints.typeOf(options);
            if (quantity < 1) {
                refusal = Backend.reply(false, ERR_REQUEST, "Please choose a quantity.");
                return;
            }
            if (!RewardEndpoints.redeemableNow(reward, options, LocalDateTime.now())) {
                refusal = Backend.reply(false, ERR_CLOSED, "This reward cannot be redeemed at this time.");
                return;
            }
            findVariant(data);
            if (options.has("Item") && options.getAsJsonArray("Item").size() > 0 && variant == null) {
                refusal = Backend.reply(false, ERR_REQUEST, "Please choose an option of this reward.");
                return;
            }
            int stock = Math.min(reward.get("Quantity").getAsInt(),
                    variant != null ? variant.get("Quantity").getAsInt() : Integer.MAX_VALUE);
            if (stock < quantity) {
                refusal = Backend.reply(false, ERR_STOCK, "This reward is out of stock.");
                return;
            }
            if (options.has("LimitPerMember")) {
                int owned = 0;
                for (JsonElement row : b.store.table(CouponEndpoints.MY_REWARDS)) {
                    JsonObject coupon = row.getAsJsonObject();
                    if (text(coupon, "MemberId").equals(text(member, "MemberId")) && code.equals(text(coupon, "RewardCode"))) {
                        owned += coupon.has("Quantity") ? coupon.get("Quantity").getAsInt() : 1;
                    }
                }
                if (owned + quantity > options.get("LimitPerMember").getAsInt()) {
                    refusal = Backend.reply(false, ERR_LIMIT, "You have reached the limit for this reward.");
                    return;
                }
            }
            unitPoints = reward.get("Pointdefault").getAsInt();
            cost = (double) unitPoints * quantity;
            if (member.get("Point").getAsDouble() < cost) {
                refusal = Backend.reply(false, ERR_POINTS, "Your points are not enough for this reward.");
            }
        }

        /** The variant of AttributesId (the redemption) or of StockCode, its label (the check). */
        private void findVariant(JsonObject data) {
            if (!options.has("Item")) {
                return;
            }
            int attributeId = data.has("AttributesId") && !data.get("AttributesId").isJsonNull() ? data.get("AttributesId").getAsInt() : 0;
            String label = text(data, "StockCode");
            for (JsonElement groupRow : options.getAsJsonArray("Item")) {
                JsonObject candidateGroup = groupRow.getAsJsonObject();
                for (JsonElement variantRow : candidateGroup.getAsJsonArray("Attribute")) {
                    JsonObject candidate = variantRow.getAsJsonObject();
                    if (attributeId != 0 ? candidate.get("VariantId").getAsInt() == attributeId
                            : !label.isEmpty() && label.equals(text(candidate, "AttributeLabel"))) {
                        group = candidateGroup;
                        variant = candidate;
                        return;
                    }
                }
            }
        }
    }
}
