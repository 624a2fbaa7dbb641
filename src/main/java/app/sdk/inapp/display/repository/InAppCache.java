package app.sdk.inapp.display.repository;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.sdk.inapp.display.model.campaign.Campaign;

/** The synced campaigns sorted for the tasks, in the server's order (highest priority first). */
public class InAppCache {
    /** Campaigns the app shows on request (InAppHelper.showInApp). */
    public List<Campaign> generalCampaigns = new ArrayList<>();
    /** Campaigns whose payload goes to the app (InAppHelper.showSelfHandledInApp). */
    public List<Campaign> selfHandledCampaigns = new ArrayList<>();
    /** Names of the events that trigger a campaign. */
    public Set<String> triggerEvents = new LinkedHashSet<>();

    /**
     * Builds new collections and swaps them in at the end, so a reader never sees a half-sorted
     * cache. Input order is kept, so the lists stay in priority order.
     */
    public void update(List<Campaign> campaigns) {
        List<Campaign> general = new ArrayList<>();
        List<Campaign> selfHandled = new ArrayList<>();
        Set<String> events = new LinkedHashSet<>();
        for (Campaign campaign : campaigns) {
            // This check comes first. A campaign with a trigger event only adds its event name and
            // goes into neither list, even if it is self-handled.
            if (campaign.campaignMeta.triggerEvent != null) {
                events.add(campaign.campaignMeta.triggerEvent);
            } else if ("SELF_HANDLED".equals(campaign.campaignMeta.inAppType)) {
                selfHandled.add(campaign);
            } else {
                general.add(campaign);
            }
        }
        generalCampaigns = general;
        selfHandledCampaigns = selfHandled;
        triggerEvents = events;
    }
}
