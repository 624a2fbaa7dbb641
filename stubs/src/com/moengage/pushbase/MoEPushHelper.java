// Stand-in for the MoEngage SDK (PushBase module 5.3.00), which is not served: com.moengage.pushbase.MoEPushHelper.
package com.moengage.pushbase;

import com.moengage.pushbase.push.PushMessageListener;

/** Holds the listener that builds and shows the SDK's push notifications (the default one unless the app sets its own). */
public final class MoEPushHelper {

    private static MoEPushHelper instance;

    private PushMessageListener messageListener;

    private MoEPushHelper() {
    }

    public static synchronized MoEPushHelper getInstance() {
        if (instance == null) {
            instance = new MoEPushHelper();
        }
        return instance;
    }

    public synchronized PushMessageListener getMessageListener() {
        if (messageListener == null) {
            messageListener = new PushMessageListener();
        }
        return messageListener;
    }

    public synchronized void setMessageListener(PushMessageListener listener) {
        this.messageListener = listener;
    }
}
