/*
 * Campaign fetch request: the base request passed to the superclass constructor, plus a timestamp
 * and an enabled flag.
 */
package app.push.repository.model;

import app.sdk.core.internal.network.BaseRequest;

public class CampaignRequest extends BaseRequest {
    public final long timestamp;
    public final boolean enabled;

    public CampaignRequest(BaseRequest request, long timestamp, boolean enabled) {
        super(request);
        this.timestamp = timestamp;
        this.enabled = enabled;
    }
}
