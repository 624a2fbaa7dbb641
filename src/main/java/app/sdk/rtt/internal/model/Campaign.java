/*
 * Holds one real-time-trigger campaign and converts it to and from the JSON kept on the device.
 * fromJson reads the required keys strictly and fills a default for every optional part. toJson
 * writes the same keys back, so a stored campaign reads back with the same values. Payload and
 * stats are the only fields that are not final, which lets storage code put saved display stats
 * onto a freshly synced campaign.
 */
package app.sdk.rtt.internal.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A real-time-trigger campaign: the event that triggers it, the condition on the event's
 * attributes, the notification payload, when to show it, how often, and its display stats.
 */
public final class Campaign {

    public final String campaignId;
    /** The campaign id, as the push processor names it. */
    public final String id;
    public final String triggerEvent;
    public final String status;
    public final long expiryTime;
    public final Condition condition;
    public final Schedule schedule;
    public final DeliveryControls deliveryControls;
    /**
     * Not final, so the payload can be replaced after construction; fromJson leaves it null when
     * the JSON has no payload object.
     */
    public JSONObject payload;
    /**
     * Not final, so storage can carry the saved display stats over to a newly synced campaign, as
     * saveCampaigns in LocalRepositoryImpl does.
     */
    public Stats stats;

    public Campaign(String campaignId, String triggerEvent, String status, long expiryTime, Condition condition,
                    Schedule schedule, DeliveryControls deliveryControls, JSONObject payload, Stats stats) {
        this.campaignId = campaignId;
        // id always gets the same value as campaignId, and both are final, so the two never differ
        // for an object built here.
        this.id = campaignId;
        this.triggerEvent = triggerEvent;
        this.status = status;
        this.expiryTime = expiryTime;
        this.condition = condition;
        this.schedule = schedule;
        this.deliveryControls = deliveryControls;
        this.payload = payload;
        this.stats = stats;
    }

    /**
     * campaign_id, trigger_event and expiry_time are required and throw JSONException when they
     * are missing or cannot be read as their type. Every other value falls back to a default:
     * status "active", an empty condition, delay 0 with no offline display, max_count -1 (no
     * limit), min_delay 0, a null payload, and stats 0/0. For example,
     * {"campaign_id":"c1","trigger_event":"e","expiry_time":5} gives Schedule(0, false) and
     * DeliveryControls(-1, 0).
     */
    public static Campaign fromJson(JSONObject json) throws JSONException {
        JSONObject schedule = json.optJSONObject("schedule");
        JSONObject delivery = json.optJSONObject("delivery");
        JSONObject stats = json.optJSONObject("stats");
        return new Campaign(json.getString("campaign_id"), json.getString("trigger_event"),
                json.optString("status", "active"), json.getLong("expiry_time"),
                new Condition(json.optJSONObject("condition") != null ? json.getJSONObject("condition") : new JSONObject()),
                new Schedule(schedule != null ? schedule.optLong("delay", 0L) : 0L,
                        schedule != null && schedule.optBoolean("show_offline", false)),
                new DeliveryControls(delivery != null ? delivery.optInt("max_count", -1) : -1,
                        delivery != null ? delivery.optLong("min_delay", 0L) : 0L),
                json.optJSONObject("payload"),
                new Stats(stats != null ? stats.optLong("last_shown", 0L) : 0L, stats != null ? stats.optInt("count", 0) : 0));
    }

    /**
     * Writes the keys that fromJson reads, with the condition as its raw expression. When payload
     * is null, org.json's put removes the key, so fromJson reads null back.
     */
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("campaign_id", campaignId)
                .put("trigger_event", triggerEvent)
                .put("status", status)
                .put("expiry_time", expiryTime)
                .put("condition", condition.expression)
                .put("schedule", new JSONObject().put("delay", schedule.delay).put("show_offline", schedule.shouldShowOffline))
                .put("delivery", new JSONObject().put("max_count", deliveryControls.maxCount).put("min_delay", deliveryControls.minimumDelay))
                .put("payload", payload)
                .put("stats", new JSONObject().put("last_shown", stats.lastShownTime).put("count", stats.impressionCount));
    }

    @Override
    public String toString() {
        // Shows only the id, the trigger event and the schedule delay, not the payload or the
        // stats.
        return "Campaign(" + campaignId + ", trigger=" + triggerEvent + ", delay=" + schedule.delay + ")";
    }

    /** Condition on the trigger event's attributes (see ConditionEvaluator). */
    public static final class Condition {
        public final JSONObject expression;

        public Condition(JSONObject expression) {
            this.expression = expression;
        }
    }

    /** Delay before the notification is shown (ms), and whether it may be shown offline. */
    public static final class Schedule {
        public final long delay;
        public final boolean shouldShowOffline;

        public Schedule(long delay, boolean shouldShowOffline) {
            this.delay = delay;
            this.shouldShowOffline = shouldShowOffline;
        }
    }

    /** At most maxCount displays (-1: no limit), at least minimumDelay ms apart. */
    public static final class DeliveryControls {
        public final int maxCount;
        public final long minimumDelay;

        public DeliveryControls(int maxCount, long minimumDelay) {
            this.maxCount = maxCount;
            this.minimumDelay = minimumDelay;
        }
    }

    /** When the campaign was last shown and how many times. */
    public static final class Stats {
        public long lastShownTime;
        public int impressionCount;

        public Stats(long lastShownTime, int impressionCount) {
            this.lastShownTime = lastShownTime;
            this.impressionCount = impressionCount;
        }
    }
}
