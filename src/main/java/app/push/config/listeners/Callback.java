package app.push.config.listeners;

/** A callback kept in the SDK's listener registry. */
public interface Callback {
}
