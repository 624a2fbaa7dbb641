/*
 * Holds notification icon resource ids, an accent color, a tone and two display flags; icons and
 * color default to -1.
 */
package app.push.config.settings;

/**
 * Notification meta settings
 */
public final class NotificationConfig {
//        Small icon resId for the notifications

    public int smallIcon = -1;
    /**
     * Large icon resId for the notifications
     */
    public int largeIcon = -1;
    /**
     * Accent color for the notifications
     */
    public int notificationColor = -1;
    /**
     * Sound to play for notification
     */
    public String tone = null;
    public boolean isMultipleNotificationInDrawerEnabled = false;
    public boolean isBuildingBackStackEnabled = true;


    @Override
    public String toString() {
        // Large-icon display is always printed as true, since no field stores it.
        return "NotificationConfig(smallIcon=" + this.smallIcon + ", largeIcon=" + this.largeIcon + ", notificationColor=" + this.notificationColor + ", tone=" + this.tone + ", isMultipleNotificationInDrawerEnabled=" + this.isMultipleNotificationInDrawerEnabled + ", isBuildingBackStackEnabled=" + this.isBuildingBackStackEnabled + ", isLargeIconDisplayEnabled=" + true + ')';
    }

    public NotificationConfig(int smallIcon, int largeIcon, int notificationColor, String tone, boolean isMultipleNotificationInDrawerEnabled, boolean isBuildingBackStackEnabled, boolean isLargeIconDisplayEnabled) {
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
        this.notificationColor = notificationColor;
        this.tone = null;
        this.isMultipleNotificationInDrawerEnabled = isMultipleNotificationInDrawerEnabled;
        this.isBuildingBackStackEnabled = isBuildingBackStackEnabled;
    }


    /**
     * Leaves every field at its initializer: icons and color -1, tone null, multiple-in-drawer
     * off, back-stack building on.
     */
    public NotificationConfig() {
    }
}
