// Stand-in for the card payment gateway that the payment SDK (com.garrovo.pgw.sdk.android) talks to,
// which can't be had here; served by the backend stand-in on this machine under /pgw/ (the SDK
// stand-in finds it through production_url in pgw-sdk.properties). It pays nothing: a payment is
// answered as declined (unpaid) unless a test has set the answer for it with answerNextPayment
// (paid, or a redirect page that settles it paid). Nothing in the app or the start sets it.
package standin.backend;

import com.google.gson.JsonObject;

import java.io.InputStream;
import java.util.Properties;
import java.util.UUID;

public final class PaymentGateway {

    /** What the gateway answers to a payment, when a test asks for more than a decline. */
    public enum Answer {
        /** Paid at once (response code 2000). */
        PAID,
        /** A redirect page to open (1001); the payment is paid once the page has finished. */
        REDIRECT
    }

    static final String TRANSACTIONS = "payment_transactions";
    static final String PAID = "paid";
    static final String PENDING = "pending";
    static final String DECLINED = "declined";

    private static Answer nextAnswer;

    private PaymentGateway() {
    }

    /** For tests only: the answer to the next payment the gateway receives (used once). */
    public static synchronized void answerNextPayment(Answer answer) {
        nextAnswer = answer;
    }

    private static synchronized Answer takeAnswer() {
        Answer answer = nextAnswer;
        nextAnswer = null;
        return answer;
    }

    static void register(Backend backend) {
        backend.route("/pgw/transaction/result", request -> pay(backend.store, request));
        backend.route("/pgw/transaction/status", request -> status(backend.store, request));
        backend.route("/pgw/redirect", request -> redirectPage(backend.store, request));
    }

    private static JsonObject pay(Store store, Backend.Request request) {
        String token = request.json.getAsJsonObject().get("paymentToken").getAsString();
        JsonObject transaction = store.find(TRANSACTIONS, "PaymentToken", token);
        if (transaction == null) {
            return answer("4910", "Invalid payment token.", null);
        }
        if (!"unpaid".equals(transaction.get("Status").getAsString())) {
            return answer("4920", "Payment token already used.", null);
        }
        Answer answer = takeAnswer();
        String orderNumber = transaction.get("OrderNumber").getAsString();
        JsonObject reply;
        if (answer == Answer.PAID) {
            settle(store, transaction, PAID);
            reply = answer("2000", "Transaction is completed.", orderNumber);
        } else if (answer == Answer.REDIRECT) {
            settle(store, transaction, PENDING);
            reply = answer("1001", "Redirect to authenticate the payment.", orderNumber);
            reply.addProperty("data", gatewayUrl() + "redirect?paymentToken=" + token);
        } else {
            settle(store, transaction, DECLINED);
            reply = answer("4900", "Transaction is declined.", orderNumber);
        }
        return reply;
    }

    /** The status after the redirect page: a pending payment is settled paid once asked about. */
    private static JsonObject status(Store store, Backend.Request request) {
        String token = request.json.getAsJsonObject().get("paymentToken").getAsString();
        JsonObject transaction = store.find(TRANSACTIONS, "PaymentToken", token);
        if (transaction == null) {
            return answer("4910", "Invalid payment token.", null);
        }
        if (PENDING.equals(transaction.get("Status").getAsString())) {
            settle(store, transaction, PAID);
        }
        String orderNumber = transaction.get("OrderNumber").getAsString();
        return PAID.equals(transaction.get("Status").getAsString())
                ? answer("2000", "Transaction is completed.", orderNumber)
                : answer("4900", "Transaction is declined.", orderNumber);
    }

    private static JsonObject redirectPage(Store store, Backend.Request request) {
        JsonObject transaction = store.find(TRANSACTIONS, "PaymentToken", String.valueOf(request.param("paymentToken")));
        JsonObject page = new JsonObject();
        page.addProperty("page", "Payment authentication (gateway stand-in)");
        page.addProperty("status", transaction == null ? "unknown" : transaction.get("Status").getAsString());
        return page;
    }

    /** Records the state on the transaction and on its order, which the activation endpoints read. */
    private static void settle(Store store, JsonObject transaction, String status) {
        synchronized (store) {
            transaction.addProperty("Status", status);
            JsonObject order = store.find(PaymentEndpoints.ORDERS, "OrderNumber", transaction.get("OrderNumber").getAsString());
            if (order != null) {
                order.addProperty("PaymentStatus", status);
            }
        }
    }

    private static JsonObject answer(String code, String description, String invoiceNo) {
        JsonObject reply = new JsonObject();
        reply.addProperty("responseCode", code);
        reply.addProperty("responseDescription", description);
        reply.addProperty("data", "");
        reply.addProperty("invoiceNo", invoiceNo == null ? "" : invoiceNo);
        reply.addProperty("expiryDescription", "");
        return reply;
    }

    /** The gateway's own address: the SDK stand-in's setting, which points at this machine. */
    static String gatewayUrl() {
        Properties settings = new Properties();
        try (InputStream in = PaymentGateway.class.getResourceAsStream("/pgw-sdk.properties")) {
            settings.load(in);
        } catch (Exception e) {
            throw new IllegalStateException("pgw-sdk.properties not found", e);
        }
        return settings.getProperty("production_url");
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
