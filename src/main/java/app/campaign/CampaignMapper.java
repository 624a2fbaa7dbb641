/*
 * Turns a campaign payload into a campaign entity. Every bundle entry is copied into a JSON
 * object, whose string form is stored with the id, tag, received time and expiry.
 */
package app.campaign;

import android.os.Bundle;

import app.log.queue.Logger;
import app.model.CampaignEntity;
import app.payload.CampaignPayload;

import java.util.Set;

import org.json.JSONObject;

public final class CampaignMapper {

	
	public final CampaignEntity toCampaign(CampaignPayload campaignPayload) {
		String campaignId = campaignPayload.campaignId;
		String campaignTag = campaignPayload.campaignTag;
		// Read from the bundle itself, so a bundle without this key yields Bundle.getLong's
		// default of 0.
		long receivedTime = campaignPayload.payload.getLong("MOE_MSG_RECEIVED_TIME");
		long expiry = campaignPayload.expiry;
		Bundle payload = campaignPayload.payload;
		Set<String> keys = payload.keySet();
		// Copy every bundle entry into a JSON object
		JSONObject jsonObject = new JSONObject();
		for (String str : keys) {
			try {
				// A value that put rejects is logged and skipped, so the JSON can hold fewer keys
				// than the bundle.
				jsonObject.put(str, payload.get(str));
			} catch (Exception e) {
				Logger.error("PushBase_5.3.00_MoEngageNotificationUtils convertBundleToJsonString() : ", e);
			}
		}
		String json = jsonObject.toString();
		// Every mapped entity gets -1 as its first argument and 0 as its third.
		return new CampaignEntity(-1L, campaignId, 0, campaignTag, receivedTime, expiry, json);
	}
}
