package app.sdk.core.internal;

/** Decides whether a session has expired: no interaction for longer than the timeout. */
public final class SessionTimer {

    public boolean hasSessionExpired(long lastInteractionTime, long sessionTimeout, long currentTime) {
        // Strictly greater: last 1000, timeout 500 and now 1500 is still not expired.
        return currentTime - lastInteractionTime > sessionTimeout;
    }
}
