package inapp.store;

import inapp.tracking.CampaignEvent;

/** Told of each campaign event the in-app store tracks. */
public interface InAppListener {
    /**
     * Called on the thread that called InAppStore.track, once per event.
     */
    void onCampaignEvent(CampaignEvent event);
}
