package inapp.store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import inapp.InAppHelper;
import inapp.tracking.CampaignEvent;

/** Keeps the campaign events tracked in this process and tells InAppHelper's listeners of each. */
public final class InAppStore {
    public final List<CampaignEvent> events = Collections.synchronizedList(new ArrayList<CampaignEvent>());

    public void track(CampaignEvent event) {
        events.add(event);
        List<InAppListener> listeners;
        synchronized (InAppHelper.getInstance().listeners) {
            listeners = new ArrayList<>(InAppHelper.getInstance().listeners);
        }
        for (InAppListener listener : listeners) {
            listener.onCampaignEvent(event);
        }
    }
}
