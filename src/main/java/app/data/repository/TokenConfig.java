package app.data.repository;

/** The SDK configuration the push token handling works with: the app id. */
public final class TokenConfig {

    public final String appId;

    /**
     * The app id is kept as given; no validation happens here.
     */
    public TokenConfig(String appId) {
        this.appId = appId;
    }
}
