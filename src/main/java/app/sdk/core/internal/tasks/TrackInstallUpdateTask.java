/*
 * Records app install and update events and then remembers the current app version code. execute
 * returns early unless the shared app status is marked as tracked. It then reads the version code
 * from the device info provider and dispatches on the status ordinal to the install path or the
 * update path. trackInstall sends INSTALL once, guarded by a persisted flag, while trackUpdate
 * sends UPDATE only when the version differs from the last tracked one. After either path, and
 * also for any other status value, the current version is stored through a shared analytics
 * component that is created on first use.
 */
package app.sdk.core.internal.tasks;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.internal.executor.SDKTask;

import app.push.config.EventProperties;
import app.push.config.SdkConfig;
import app.log.queue.Logger;
import app.data.ComponentHolder;
import app.data.DeviceInfoProvider;
import app.data.repository.AnalyticsComponent;
import app.data.repository.local.LocalDataStore;
import app.data.repository.remote.DataSourceWrapper;
import app.data.repository.remote.HttpAdapter;
import app.task.TaskResult;
import app.status.AppStatusHolder;
import com.moengage.core.model.AppStatus;

import java.util.Date;

public class TrackInstallUpdateTask extends SDKTask {
    private final String TAG = "Core_TrackInstallUpdateTask";
    public final AppStatus appStatus;

    @Override
    public TaskResult execute() {
        try {
            Logger.debug(TAG + " execute() : executing task.");
            if (!AppStatusHolder.status.isTracked) {
                return taskResult;
            }
            Logger.debug(TAG + " execute() : Tracked App Status: " + appStatus);

            int currentVersion = DeviceInfoProvider.getInstance().getAppInfo(context).versionCode;
            // ordinal 0 is an install, ordinal 1 an update
            switch (appStatus.ordinal()) {
                case 0:
                    trackInstall(currentVersion);
                    break;
                case 1:
                    trackUpdate(currentVersion);
                    break;
            }
            SdkConfig config = SdkConfig.getInstance();
            // lazily creates the shared component
            AnalyticsComponent analyticsComponent = ComponentHolder.component;
            if (analyticsComponent == null) {
                synchronized (ComponentHolder.class) {
                    analyticsComponent = ComponentHolder.component;
                    if (analyticsComponent == null) {
                        analyticsComponent = new AnalyticsComponent(new DataSourceWrapper(new HttpAdapter()),
                                new LocalDataStore(context, config), config);
                    }
                    ComponentHolder.component = analyticsComponent;
                }
            }
            // Storing the version after the switch keeps it current for later runs, whether or not
            // an event was sent.
            analyticsComponent.localStore.storeAppVersion(currentVersion);
            Logger.debug(TAG + " execute() : completed task.");
        } catch (Exception e) {
            // Failures are only logged, and an exception in either tracking path also skips
            // storing the version.
            Logger.error(TAG + " execute() : ", e);
        }

        return taskResult;
    }

    /**
     * tracks the install event from user.
     *
     * @param currentVersion version of app which will be sent with INSTALL event.
     */
    public final void trackInstall(int currentVersion) {
        // The persisted install flag is set after the event below is sent, which keeps INSTALL
        // from being sent more than once across runs.
        boolean isInstallTracked = ComponentHolder.getComponent(context, SdkConfig.getInstance()).localStore.isInstallTracked();
        if (isInstallTracked) {
            Logger.warn(TAG + " execute() : Install event is already tracked will not track again.");
            return;
        }
        Logger.debug(TAG + " execute() : Will track install.");
        EventProperties eventProperties = new EventProperties();
        eventProperties.addProperty("VERSION", currentVersion);
        eventProperties.addProperty("sdk_ver", 11400);
        eventProperties.addProperty("INSTALLED_TIME", System.currentTimeMillis());
        eventProperties.addProperty("os", "ANDROID");
        MoEHelper.getInstance(context).trackEvent("INSTALL", eventProperties);
        // Setting the flag after trackEvent means a failure while sending leaves it unset, so the
        // next run retries.
        ComponentHolder.getComponent(context, SdkConfig.getInstance()).localStore.setInstallTracked(true);
        taskResult.success = true;
    }

    /**
     * tracks the update event on updating version of application.
     *
     * @param versionCode version of app which will be sent with UPDATE event.
     */
    public final void trackUpdate(int versionCode) {
        SdkConfig config = SdkConfig.getInstance();
        // lazily creates the shared component
        AnalyticsComponent component = ComponentHolder.component;
        if (component == null) {
            synchronized (ComponentHolder.class) {
                component = ComponentHolder.component;
                if (component == null) {
                    component = new AnalyticsComponent(new DataSourceWrapper(new HttpAdapter()),
                            new LocalDataStore(context, config), config);
                }
                ComponentHolder.component = component;
            }
        }
        int lastTrackedVersion = component.getLastTrackedVersion();

        // For example, a last tracked version of 5 and a current one of 6 sends UPDATE with
        // VERSION_FROM 5 and VERSION_TO 6, while equal values return without an event and without
        // setting success.
        if (versionCode == lastTrackedVersion) {
            Logger.warn(TAG + " trackUpdateEventIfRequired() : Update is already tracked for this version.");
            return;
        }
        Logger.debug(TAG + " trackUpdateEventIfRequired() : Will track update.");

        EventProperties eventProperties = new EventProperties();
        eventProperties.addProperty("VERSION_FROM", lastTrackedVersion);
        eventProperties.addProperty("VERSION_TO", versionCode);
        eventProperties.addProperty("UPDATED_ON", new Date());
        MoEHelper.getInstance(context).trackEvent("UPDATE", eventProperties);

        // No version is stored here; execute stores it after this method returns.
        taskResult.success = true;
    }

    @Override
    public String getTaskTag() {
        return "INSTALL_UPDATE_TASK";
    }

    @Override
    public boolean isUnique() {
        // Returns true, unlike the device attribute and device add tasks, which return false.
        return true;
    }

    public TrackInstallUpdateTask(Context context, AppStatus appStatus) {
        super(context);
        this.appStatus = appStatus;
    }
}
