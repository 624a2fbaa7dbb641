package app.status;

import java.util.HashSet;
import java.util.Set;

/**
 * The marketing SDK's app status (its remote config): feature switches and tracking rules. The
 * marketing service that sends it is not rebuilt, so the values are the SDK's defaults unless set.
 */
public final class AppStatus {

    /**
     * Volatile, so a change on one thread is seen by the others. Each field is read on its own,
     * never as a consistent set.
     */
    public volatile boolean isAppEnabled = true;
    public volatile boolean inAppEnabled = true;
    public volatile boolean isRttEnabled = true;
    /** Install/update tracking allowed. */
    public volatile boolean isTracked = true;
    /** Delay of the background RTT campaign fetch, ms. */
    public volatile long rttSyncDelay = 3 * 60 * 60 * 1000L;
    /** Inactivity after which the next interaction starts a new session, ms. */
    public volatile long sessionTimeout = 30 * 60 * 1000L;
    /** Number of cached events at which they are flushed. */
    public volatile int batchSize = 30;
    /** Query/extra keys that carry a traffic source. */
    public final Set<String> sourceIdentifiers = new HashSet<>();
    /** With data tracking opted out, only these events are tracked. */
    public final Set<String> whitelistEvents = new HashSet<>();
    /** Events never tracked. */
    public final Set<String> blacklistEvents = new HashSet<>();
    /** Events sent at once. */
    public final Set<String> flushEvents = new HashSet<>();

    public AppStatus() {
        // These four keys are the default traffic-source keys, and more can be added to the set.
        sourceIdentifiers.add("utm_source");
        sourceIdentifiers.add("utm_medium");
        sourceIdentifiers.add("utm_campaign");
        sourceIdentifiers.add("source");
    }

    public boolean getEnabled() {
        return isAppEnabled;
    }

    public boolean getInAppEnabled() {
        return inAppEnabled;
    }
}
