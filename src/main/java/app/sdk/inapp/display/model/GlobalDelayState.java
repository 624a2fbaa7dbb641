package app.sdk.inapp.display.model;

/** The minimum time between two in-apps of any campaign (ms), when one was last shown, and now. */
public class GlobalDelayState {
    public final long lastShownTime;
    public final long delay;
    public final long currentTime;

    /**
     * Times in ms; currentTime is passed in, not read from the clock here.
     */
    public GlobalDelayState(long lastShownTime, long delay, long currentTime) {
        this.lastShownTime = lastShownTime;
        this.delay = delay;
        this.currentTime = currentTime;
    }
}
