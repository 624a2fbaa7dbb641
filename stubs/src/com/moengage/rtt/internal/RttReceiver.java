// Stand-in for the MoEngage SDK (RTT module 1.2.00), which is not served: the receiver of scheduled RTT notifications.
package com.moengage.rtt.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;

import rtt.processor.RttPushProcessor;

/**
 * The receiver that rtt.processor.RttPushProcessor's alarm targets (action
 * MOE_ACTION_SHOW_NOTIFICATION, extras MOE_CAMPAIGN_ID, MOE_NOTIFICATION_PAYLOAD, isOffline).
 * Showing the notification is the app's own RTT code (RttPushProcessor.handleCampaignPayload).
 */
public class RttReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("MoEngageStandIn", "RttReceiver onReceive() : " + intent.getAction()
                + " campaign: " + intent.getStringExtra("MOE_CAMPAIGN_ID"));
        if (!"MOE_ACTION_SHOW_NOTIFICATION".equals(intent.getAction())) {
            return;
        }
        try {
            new RttPushProcessor().handleCampaignPayload(context,
                    intent.getStringExtra("MOE_CAMPAIGN_ID"), intent.getStringExtra("MOE_NOTIFICATION_PAYLOAD"),
                    intent.getBooleanExtra("isOffline", false));
        } catch (JSONException e) {
            Log.e("MoEngageStandIn", "RttReceiver onReceive() : malformed payload", e);
        }
    }
}
