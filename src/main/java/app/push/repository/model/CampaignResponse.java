/*
 * Result of a campaign fetch: a success flag and, optionally, a list of message payloads as string
 * maps.
 */
package app.push.repository.model;

import java.util.List;
import java.util.Map;

public class CampaignResponse {
    public final boolean success;
    public final List<Map<String, String>> messages;

    /**
     * Leaves messages null; PushAmpController uses this form when sync is disallowed and when the
     * fetch throws.
     */
    public CampaignResponse(boolean success) {
        this.success = success;
        this.messages = null;
    }

    public CampaignResponse(boolean success, List<Map<String, String>> messages) {
        this.success = success;
        this.messages = messages;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CampaignResponse response = (CampaignResponse) o;

        if (success != response.success) return false;
        // Null-safe comparison: two responses with the same flag and null messages are equal.
        return messages != null ? messages.equals(response.messages) : response.messages == null;
    }
}
