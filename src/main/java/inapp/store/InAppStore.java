/*
 * Passes each tracked campaign event to every listener in InAppHelper's shared list.
 */
package inapp.store;

import java.util.ArrayList;
import java.util.List;

import inapp.InAppHelper;
import inapp.tracking.CampaignEvent;

/** Tells InAppHelper's listeners of each campaign event tracked. */
public final class InAppStore {
    public void track(CampaignEvent event) {
        List<InAppListener> listeners;
        synchronized (InAppHelper.getInstance().listeners) {
            // Copied under the list's lock, so callbacks run unlocked and changes to the list
            // cannot disturb the loop.
            listeners = new ArrayList<>(InAppHelper.getInstance().listeners);
        }
        for (InAppListener listener : listeners) {
            listener.onCampaignEvent(event);
        }
    }
}
