package app.push.config.settings;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * The exclusion rules for in-app messaging
 *
 */
public final class InAppConfig {
    public Set<? extends Class<?>> optOutActivities;
//    List of activity names with fully qualified class name
    public final Set<String> activityNames;


    /**
     * Only optOutActivities is stored; the two boolean flags are dropped, and toString prints
     * fixed true values for them.
     */
    public InAppConfig(boolean shouldHideInAppOnBackPress, Set<? extends Class<?>> optOutActivities, boolean isJavascriptEnabled) {

        this.optOutActivities = optOutActivities;
        this.activityNames = (Set) (new LinkedHashSet());
        // set unique activity names from classes specified as optOutActivities
        if (this.optOutActivities != null) {
            Iterator iterator = this.optOutActivities.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                Class it = (Class) element;
                String name = it.getName();
                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                // The LinkedHashSet drops duplicate names and keeps the order in which they were
                // added, so caller classes come before the defaults.
                this.activityNames.add(name);
            }
        }

        // set default activity names
        this.activityNames.addAll(DefaultInAppExclusions.defaultActivityNames);
    }


    @Override
    public String toString() {
        return "(shouldHideStatusBar=true, optOutActivities=" + this.optOutActivities + ", activityNames=" + this.activityNames + ", isJavascriptEnabled=" + true + ')';
    }
}
