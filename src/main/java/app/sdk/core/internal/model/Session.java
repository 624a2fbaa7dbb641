package app.sdk.core.internal.model;

/** A user session: id, ISO start time, traffic source and time of the last interaction (ms). */
public final class Session {

    public final String sessionId;
    /**
     * Text, not ms: it must be parsed before any arithmetic.
     */
    public final String startTime;
    public TrafficSource source;
    /**
     * Mutable, unlike the id and start time, so it can be updated in place.
     */
    public long lastInteractionTime;

    public Session(String sessionId, String startTime, TrafficSource source, long lastInteractionTime) {
        this.sessionId = sessionId;
        this.startTime = startTime;
        this.source = source;
        this.lastInteractionTime = lastInteractionTime;
    }

    @Override
    public String toString() {
        return "Session(id=" + sessionId + ", start=" + startTime + ", source=" + source
                + ", lastInteractionTime=" + lastInteractionTime + ")";
    }
}
