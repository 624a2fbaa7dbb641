package app.repository;

/** The push module's storage of received campaigns, behind a CampaignDataStore. */
public interface Repository {
}
