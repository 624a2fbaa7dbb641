// Part of the backend stand-in: the card payment endpoints (an order, its 2C2P JWT and payment token,
// and the card's activation once the gateway stand-in holds the order as paid).
package standin.backend;

import static standin.backend.Backend.text;

import com.google.gson.JsonObject;

import java.time.LocalDate;

final class PaymentEndpoints {

    /** Orders of a new card ("Kind": "register") or of renewing an expired one ("renew"). */
    static final String ORDERS = "payment_orders";
    /** The JWTs issued for an order's payment request. */
    static final String JWTS = "payment_jwts";
    /** The members' cards (kept with the member endpoints). */

    private static final int ERR_NOT_FOUND = 404;
    private static final int ERR_REQUEST = 400;
    private static final int ERR_UNPAID = 402;
    /** Renew/CheckCallBack_2C2P: the gateway has not settled the payment yet; ask again. */
    private static final int ERR_PENDING = 66;

    private PaymentEndpoints() {
    }

    static void register(Backend b) {
        PaymentGateway.register(b);
        b.route("Member/GetDataOrder", r -> order(b, r.data(), "register"));
        b.route("Renew/GetDataOrderExpire", r -> order(b, r.data(), "renew"));
        b.route("Member/GennarateJWT2C2P", r -> jwt(b, r.data()));
        b.route("Member/PaymentToken", r -> paymentToken(b, r.data()));
        b.route("Member/InQueryAndActive", r -> activate(b, r.data(), "register"));
        b.route("Renew/ActiveMemberExpire", r -> activate(b, r.data(), "renew"));
        b.route("Renew/CheckCallBack_2C2P", r -> checkCallBack(b, r.json.getAsJsonObject()));
    }

    /** The order with its amount, in the shape of the app's OrderPaymentModel. */
    private static JsonObject order(Backend b, JsonObject data, String kind) {
        JsonObject order = findOrder(b.store, text(data, "OrderNumber"), kind);
        if (order == null) {
            return Backend.reply(false, ERR_NOT_FOUND, "Order not found.");
        }
        return b.data(orderModel(order));
    }

    /** Issues a JWT for the payment of an order; the invoice is the order number, the amount its price. */
    private static JsonObject jwt(Backend b, JsonObject data) {
        JsonObject order = findOrder(b.store, text(data, "invoiceNo"), null);
        if (order == null) {
            return Backend.reply(false, ERR_NOT_FOUND, "Order not found.");
        }
        if (!data.has("amount") || data.get("amount").getAsDouble() != total(order)) {
            return Backend.reply(false, ERR_REQUEST, "The amount does not match the order.");
        }
        JsonObject jwt = new JsonObject();
        jwt.addProperty("Token", PaymentGateway.newToken());
        jwt.addProperty("OrderNumber", order.get("OrderNumber").getAsString());
        b.store.table(JWTS).add(jwt);
        JsonObject reply = new JsonObject();
        reply.addProperty("merchantSecretKey", text(data, "merchantSecretKey"));
        reply.addProperty("Token", jwt.get("Token").getAsString());
        return b.data(reply);
    }

    /** Exchanges a JWT for the gateway's payment token of the order (an unpaid transaction). */
    private static JsonObject paymentToken(Backend b, JsonObject data) {
        JsonObject jwt = b.store.find(JWTS, "Token", text(data, "payload"));
        if (jwt == null) {
            return Backend.reply(false, ERR_REQUEST, "Invalid payment request.");
        }
        JsonObject transaction = new JsonObject();
        transaction.addProperty("PaymentToken", PaymentGateway.newToken());
        transaction.addProperty("OrderNumber", jwt.get("OrderNumber").getAsString());
        transaction.addProperty("Status", "unpaid");
        b.store.table(PaymentGateway.TRANSACTIONS).add(transaction);
        JsonObject token = new JsonObject();
        token.addProperty("paymentToken", transaction.get("PaymentToken").getAsString());
        token.addProperty("respCode", "0000");
        token.addProperty("respDesc", "Success");
        token.addProperty("webPaymentUrl", PaymentGateway.gatewayUrl());
        // The app reads this Data as a JSON string holding the token's JSON.
        return b.data(Backend.GSON.toJson(token));
    }

    /**
     * Activates the card of an order that needs no payment, or whose payment the gateway holds as
     * paid; any other order is answered unpaid.
     */
    private static JsonObject activate(Backend b, JsonObject data, String kind) {
        JsonObject order = findOrder(b.store, text(data, "OrderNumber"), kind);
        if (order == null) {
            order = findOrder(b.store, text(data, "invoiceNo"), kind);
        }
        if (order == null) {
            return Backend.reply(false, ERR_NOT_FOUND, "Order not found.");
        }
        if (!isPaid(order)) {
            return Backend.reply(false, ERR_UNPAID, "The order is not paid.");
        }
        return b.data(activated(b.store, order));
    }

    /** Reports the gateway's state of a renew order: paid (the card renewed), pending, or unpaid. */
    private static JsonObject checkCallBack(Backend b, JsonObject body) {
        JsonObject order = findOrder(b.store, text(body, "OrderNumber"), "renew");
        JsonObject reply;
        if (order == null) {
            reply = Backend.reply(false, ERR_NOT_FOUND, "Order not found.");
        } else if (isPaid(order)) {
            reply = b.data(activated(b.store, order));
        } else if (PaymentGateway.PENDING.equals(text(order, "PaymentStatus"))) {
            reply = Backend.reply(false, ERR_PENDING, "The payment is not settled yet.");
        } else {
            reply = Backend.reply(false, ERR_UNPAID, "The order is not paid.");
        }
        reply.addProperty("respCode", reply.get("IsSuccess").getAsBoolean() ? "0000" : String.valueOf(reply.get("ErrCode").getAsInt()));
        reply.addProperty("respDesc", reply.get("ErrMsg").getAsString());
        return reply;
    }

    private static boolean isPaid(JsonObject order) {
        return order.get("IsByPass").getAsBoolean() || PaymentGateway.PAID.equals(text(order, "PaymentStatus"));
    }

    /**
     * Marks the order's card active (once) for a year, on the order and on the member's card (a new
     * member's first order makes it), and gives the result the app shows.
     */
    private static JsonObject activated(Store store, JsonObject order) {
        synchronized (store) {
            if (!order.has("ActivatedDate")) {
                order.addProperty("ActivatedDate", LocalDate.now().toString());
                order.addProperty("ExpireDate", LocalDate.now().plusYears(1).toString());
                String memberId = String.valueOf(text(order, "MemberId"));
                JsonObject card = store.find(HomeEndpoints.CARDS, "MemberId", memberId);
                if (card == null) {
                    card = new JsonObject();
                    card.addProperty("MemberId", memberId);
                    card.addProperty("CardName", text(order, "CardClubName"));
                    card.addProperty("CardNumber", "MG" + memberId);
                    store.table(HomeEndpoints.CARDS).add(card);
                }
                card.addProperty("ExpiredDate", order.get("ExpireDate").getAsString());
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("OrderNumber", order.get("OrderNumber").getAsString());
        result.addProperty("MemberId", text(order, "MemberId"));
        result.addProperty("CardClubName", text(order, "CardClubName"));
        result.addProperty("Amount", total(order));
        result.addProperty("Status", "Active");
        result.addProperty("ActivatedDate", order.get("ActivatedDate").getAsString());
        result.addProperty("ExpireDate", order.get("ExpireDate").getAsString());
        return result;
    }

    private static JsonObject orderModel(JsonObject order) {
        JsonObject model = order.deepCopy();
        model.remove("Kind");
        model.remove("PaymentStatus");
        model.remove("ActivatedDate");
        model.remove("ExpireDate");
        return model;
    }

    private static JsonObject findOrder(Store store, String orderNumber, String kind) {
        JsonObject order = orderNumber == null ? null : store.find(ORDERS, "OrderNumber", orderNumber);
        return order != null && (kind == null || kind.equals(text(order, "Kind"))) ? order : null;
    }

    private static double total(JsonObject order) {
        return order.get("Price").getAsDouble();
    }
}
