// Part of the backend stand-in: the API endpoints, each computing its answer from the request and the store.
package standin.backend;

final class Endpoints {

    private Endpoints() {
    }

    static void register(Backend backend) {
        StartEndpoints.register(backend);
        LoginEndpoints.register(backend);
        PaymentEndpoints.register(backend);
        HomeEndpoints.register(backend);
        CouponEndpoints.register(backend);
        AccountEndpoints.register(backend);
        RewardEndpoints.register(backend);
        RedeemEndpoints.register(backend);
        RegisterEndpoints.register(backend);
    }
}
