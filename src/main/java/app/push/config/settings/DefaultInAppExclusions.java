package app.push.config.settings;

import java.util.LinkedHashSet;
import java.util.Set;

import app.core.util.AppUtils;

/**
 * The set is built once, when the class loads, and is shared by every InAppConfig.
 */
public final class DefaultInAppExclusions {
//    Set with list of activity names with fully qualified class name,
    // that must be excluded by default for displaying in-app messages.
    public static final Set<String> defaultActivityNames;

    static {
        String[] activityNames = new String[]{"com.moengage.pushbase.activities.PushTracker", "com.moengage.pushbase.activities.SnoozeTracker", "com.moengage.integrationverifier.internal.IntegrationVerificationActivity"};

        Set result;
        Set names;
        int index;
        int count;

            // The capacity is sized from the array length, 3 entries, so that filling the set
            // should not trigger a rehash.
            names = (Set) (new LinkedHashSet(AppUtils.mapCapacity(activityNames.length)));
            count = activityNames.length;
            for (index = 0; index < count; ++index) {
                Object element = activityNames[index];
                names.add(element);
            }

            result = names;

        defaultActivityNames = (Set) result;
    }
}
