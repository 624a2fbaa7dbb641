package push;

import android.content.Context;
import android.os.Bundle;

import app.log.queue.Logger;

import com.moengage.pushbase.MoEPushHelper;

/**
 * Holds the push module's handler, which turns a push payload into a notification through the
 * marketing SDK's message listener (the app's CustomPushMessageListener once MainApplication has
 * set it).
 */
public final class PushDispatcher {

    private static PushDispatcher instance;

    public final PushHandler pushHandler = new PushHandler();

    private PushDispatcher() {
    }

    /**
     * Synchronized, so threads calling at the same time get the one instance.
     */
    public static synchronized PushDispatcher getInstance() {
        if (instance == null) {
            instance = new PushDispatcher();
        }
        return instance;
    }

    public static final class PushHandler {

        /** Builds and shows the notification of the payload; runs off the main thread. */
        public void handlePushPayloadInternal(Context context, Bundle payload) {
            // Logs the whole payload bundle.
            Logger.log("PushBase_5.3.00_PushHandler handlePushPayloadInternal() : " + payload);
            // Whichever message listener is set at this moment builds the notification.
            MoEPushHelper.getInstance().getMessageListener().onMessageReceived(context, payload);
        }
    }
}
