package rtt.processor;

import android.content.Context;

import app.log.queue.Logger;
import app.rtt.campaign.model.UisData;
import app.rtt.campaign.repository.CampaignRepository;
import app.sdk.core.internal.model.DataEvent;
import app.sdk.rtt.internal.model.Campaign;

import com.moengage.core.internal.model.Event;
import com.moengage.core.internal.rtt.RttManager;

/**
 * The RTT module's handler of tracked events (created by the SDK core's RttManager): an event that
 * triggers a campaign picks the campaign, asks the RTT service whether the user is in its
 * segment, and shows (or schedules) its notification with the payload the service returns. When
 * the service cannot be reached, a campaign that may be shown offline is shown offline.
 */
public final class RttTriggerHandler implements RttManager.RttHandler {

    private static final String TAG = "RTT_1.2.00_RttTriggerHandler";

    private final RttPushProcessor processor = new RttPushProcessor();

    @Override
    public void showTrigger(Context context, Event event) {
        // Every exception is logged and dropped here, so the caller never sees a failure.
        try {
            CampaignRepository repository = CampaignStore.getRepository(context);
            // Nothing happens while RTT is disabled or for events outside the trigger list.
            if (!repository.isRttEnabled() || !repository.getTriggerEvents().contains(event.name)) {
                return;
            }
            DataEvent dataEvent = new DataEvent(event.name, event.attributes);
            Campaign campaign = repository.getCampaignToShow(dataEvent);
            if (campaign == null) {
                return;
            }
            Logger.debug(TAG + " showTrigger() : Campaign to show " + campaign);
            UisData uisData = repository.fetchUisDataForEvent(campaign, dataEvent);
            // A null answer is the service-unreachable case. Whether an offline display happens is
            // left to the processor.
            if (uisData == null) {
                processor.processOfflineNotification(context, campaign);
            } else if (uisData.isUserInSegment && uisData.shouldShowNotification) {
                campaign.payload = uisData.notificationPayload;
                processor.showNotification(context, campaign, false);
            }
        } catch (Exception e) {
            Logger.error(TAG + " showTrigger() : ", e);
        }
    }
}
