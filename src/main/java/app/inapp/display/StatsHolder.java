/*
 * Static slot for the shared CampaignStateLogger, filled lazily by UploadStatsTask.
 */
package app.inapp.display;

public final class StatsHolder {
    public static CampaignStateLogger instance;
}
