package app.data;

import app.push.config.ListenerRegistry;
import app.push.controller.PushAmpController;
import app.push.controller.PushAmpControllerHolder;
import app.push.data.DataTrackingProvider;
import app.session.SessionManager;
import rtt.processor.CampaignStore;

/**
 * The marketing SDK's static state that must not outlive one start of the app in a test JVM (each
 * Robolectric test starts a new application with new preferences): the shared component, the
 * data tracking handler, the session, the RTT repository and the push amplification controller.
 */
public final class SdkTestState {

    private SdkTestState() {
    }

    /**
     * Each holder is nulled so its next getter builds again against the new application's
     * preferences.
     */
    public static void reset() {
        ComponentHolder.component = null;
        ComponentHolder.preferenceStore = null;
        DataTrackingProvider.handler = null;
        SessionManager.instance = null;
        CampaignStore.instance = null;
        PushAmpControllerHolder.instance = null;
        // The registry itself survives, so only the push amplification controllers are removed and
        // other listeners stay.
        ListenerRegistry.getInstance().listeners.removeIf(listener -> listener instanceof PushAmpController);
    }
}
