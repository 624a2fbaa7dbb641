package app.sdk.inapp.display.model.meta;

/** What happened to a campaign on screen. */
public enum UpdateType {
    /**
     * Only these two updates; a click is not one of them.
     */
    SHOWN,
    DISMISSED
}
