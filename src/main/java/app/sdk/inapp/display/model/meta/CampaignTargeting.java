package app.sdk.inapp.display.model.meta;

import java.util.Set;

/** Where a campaign may show: one screen (activity class name) and/or screen contexts; null: any. */
public class CampaignTargeting {
    public final String screenName;
    public final Set<String> contexts;

    public CampaignTargeting(String screenName, Set<String> contexts) {
        this.screenName = screenName;
        // Kept by reference; the set is neither copied nor checked for being empty.
        this.contexts = contexts;
    }

    @Override
    public String toString() {
        return "CampaignTargeting(screenName=" + screenName + ", contexts=" + contexts + ")";
    }
}
