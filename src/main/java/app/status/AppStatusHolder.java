package app.status;

import app.sdk.core.internal.status.SyncSettings;

/**
 * Holds the one app status of the marketing SDK; appStatus, status and config are the same
 * object under the names its users give it.
 */
public final class AppStatusHolder {

    public static final AppStatusHolder INSTANCE = new AppStatusHolder();

    /**
     * These are final, so appStatus, status and config can never point to different objects. A
     * change made through any one name shows through all of them.
     */
    public static final AppStatus appStatus = new AppStatus();
    public static final AppStatus status = appStatus;
    public static final AppStatus config = appStatus;

    public static final SyncSettings settings = new SyncSettings();

    private AppStatusHolder() {
    }

    public static AppStatusHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the static appStatus, the same object for every caller.
     */
    public AppStatus getAppStatus() {
        return appStatus;
    }
}
