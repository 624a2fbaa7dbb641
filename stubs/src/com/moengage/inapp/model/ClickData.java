// Stand-in for the MoEngage SDK (InApp module 5.2.0), which is not served: the data of a click on an in-app.
package com.moengage.inapp.model;

/** Which campaign was clicked. */
public class ClickData {

    public final String campaignId;

    public ClickData(String campaignId) {
        this.campaignId = campaignId;
    }

    @Override
    public String toString() {
        return "ClickData(campaignId=" + campaignId + ")";
    }
}
