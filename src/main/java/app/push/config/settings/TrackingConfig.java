/*
 * Holds GAID, Android id and device-attribute tracking switches, all on by default, plus an empty,
 * insertion-ordered set of opted-out activity names.
 */
package app.push.config.settings;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Tracking restrictions for sdk
 */
public final class TrackingConfig {

    public  boolean isGaidTrackingEnabled = true;
    public  boolean isAndroidIdTrackingEnabled = true;
    public  boolean isDeviceAttributeTrackingEnabled = true;
    public final Set<String> optedOutActivityNames = (Set) (new LinkedHashSet());

    @Override
    public String toString() {
        // Uses the same parenthesised key=value layout as the other settings, with carrier
        // tracking printed as a fixed true.
        StringBuilder builder = (new StringBuilder()).append('(');
        builder.append("isGaidTrackingEnabled=" + this.isGaidTrackingEnabled + ", ");
        builder.append("isAndroidIdTrackingEnabled=" + this.isAndroidIdTrackingEnabled + ", ");
        builder.append("isCarrierTrackingEnabled=" + true + ", ");
        builder.append("isDeviceAttributeTrackingEnabled=" + this.isDeviceAttributeTrackingEnabled + ", ");
        builder.append("optedOutActivityNames=" + this.optedOutActivityNames);
        builder.append(')');

        return builder.toString();
    }

}
