package app.sdk.rtt.internal.model;

/** The do-not-disturb window, start and end as HHMM in GMT; -1 for none. */
public final class DndTime {

    /**
     * HHMM as one number, for example 2230 for 22:30 GMT.
     */
    public final long startTime;
    public final long endTime;

    public DndTime(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
