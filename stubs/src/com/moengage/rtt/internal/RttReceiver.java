// Stand-in for the MoEngage SDK (RTT module 1.2.00), which is not served: the receiver of scheduled RTT notifications.
package com.moengage.rtt.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * The receiver that rtt.processor.RttPushProcessor's alarm targets (action
 * MOE_ACTION_SHOW_NOTIFICATION, extras MOE_CAMPAIGN_ID, MOE_NOTIFICATION_PAYLOAD, isOffline).
 * Showing the notification is the app's own RTT code; the stand-in logs what arrived.
 */
public class RttReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("MoEngageStandIn", "RttReceiver onReceive() : " + intent.getAction()
                + " campaign: " + intent.getStringExtra("MOE_CAMPAIGN_ID"));
    }
}
