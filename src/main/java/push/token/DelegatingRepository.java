package push.token;

import app.data.repository.TokenConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards every call to another repository so the backing store can be swapped without changing
 * callers.
 */
public final class DelegatingRepository implements TokenRepository {

    public final TokenRepository delegate;

    /**
     * Constructor to create the Delegating Repository with the source of the SDK repository
     *
     * @param localRepository Source of the SDK repository
     */
    public DelegatingRepository(TokenRepository localRepository) {
        // A null source fails here at construction rather than later on the first forwarded call.
        Intrinsics.checkNotNullParameter(localRepository, "localRepository");
        this.delegate = localRepository;
    }

    @Override
    public TokenConfig getConfig() {
        return delegate.getConfig();
    }

    @Override
    public boolean isEnabled() {
        return delegate.isEnabled();
    }

    /**
     * Method to save the token through the delegating SDK Repository
     *
     * @param token Token to be saved in the SDK Repository
     */
    @Override
    public void saveToken(String token) {
        // The null check runs before the delegate sees the token, so a delegate never receives
        // null from this class.
        Intrinsics.checkNotNullParameter(token, "token");
        delegate.saveToken(token);
    }

    /**
     * Method to retrieve the token from the Delegating SDK repository.
     *
     * @return stored token from the delegate.
     */
    @Override
    public String getToken() {
        return this.delegate.getToken();
    }

}
