/*
 * Process-wide entry point for asking the SDK to show an in-app message. Both show methods follow
 * the same path: lazily create the shared InAppRepository in ControllerHolder, stop if it reports
 * the module disabled, then ask the InAppController singleton whether campaigns are synced. When
 * they are synced, a normal in-app is shown through the controller and a self-handled one is
 * queued as a job on TaskManager. When they are not, a pending flag is set on the controller
 * instead. Exceptions raised inside either path are logged, not rethrown.
 */
package inapp;

import android.content.Context;

import app.push.config.SdkConfig;
import app.task.Job;
import app.task.TaskManager;
import app.log.queue.Logger;
import app.inapp.display.ControllerHolder;
import app.inapp.display.SelfHandledInAppTask;
import app.sdk.inapp.display.repository.InAppCache;
import app.sdk.inapp.display.repository.InAppRepository;
import app.sdk.inapp.display.repository.local.LocalRepository;
import app.sdk.inapp.display.repository.remote.RemoteRepository;
import inapp.store.InAppListener;
import inapp.store.InAppStore;

import com.moengage.inapp.internal.InAppController;

import app.core.util.Strings;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Helper class to show and watch in-app messages.
 */
public final class InAppHelper {

    /**
     * Singleton slot, filled on the first getInstance call and returned on later ones.
     */
    public static InAppHelper instance;
    public final String tag = "InApp_5.2.0_MoEInAppHelper";

    /**
     * Store that CampaignTrackingTask sends its events to through getInstance().
     */
    public InAppStore store = new InAppStore();
    /**
     * LinkedHashSet keeps listeners in insertion order and ignores a listener that is added twice.
     */
    public final Set<InAppListener> listeners = new LinkedHashSet();

    public InAppHelper(DefaultConstructorMarker marker) {

    }

    public static final InAppHelper getInstance() {
        // The unsynchronized test skips the lock once the instance exists; the second test inside
        // the lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (InAppHelper.class) {
                if (instance == null) {
                    instance = new InAppHelper(null);
                }
            }
        }
        return instance;
    }

    /**
     * Method to show a self-handled in-app messaging.
     *
     * @param context Context used to load the campaign
     */

    public final void showSelfHandledInApp(Context context) {
        // This check sits outside the try, so a null context throws to the caller instead of being
        // logged by the catch below.
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            Logger.e(this.tag + " getSelfHandledInApp() : Inside getSelfHandledInApp() will try to return in-app if possible.");
            SdkConfig sdkConfig = SdkConfig.getInstance();
            Intrinsics.checkNotNullExpressionValue(sdkConfig, "SdkConfig.getConfig()");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
            // Lazy, double-checked creation shared with showInApp: the first caller's context and
            // config build the repository, and later calls reuse it whatever context they pass.
            InAppRepository inAppRepository = ControllerHolder.repository;
            if (inAppRepository == null) {
                synchronized (ControllerHolder.class) {
                    inAppRepository = ControllerHolder.repository;
                    if (inAppRepository == null) {
                        InAppRepository dataSource = new InAppRepository(new LocalRepository(
                                context, sdkConfig), new RemoteRepository(), new InAppCache());
                        ControllerHolder.repository = dataSource;
                        inAppRepository = dataSource;
                    }
                }
            }
            // A disabled module only logs; no pending flag is set, so the request is not kept for
            // later.
            if (!inAppRepository.isEnabled()) {
                Logger.e(this.tag + " getSelfHandledInApp() : InApp Module is disabled. Cannot show in-app.");
            } else {
                InAppController inAppController = InAppController.getInstance();
                Intrinsics.checkNotNullExpressionValue(inAppController, "InAppController.getInstance()");
                // When the controller is not ready, isSelfHandledPending is set so the request can be acted on
                // later instead of being dropped.
                if (!inAppController.isInAppSynced()) {
                    Logger.e(this.tag + " getSelfHandledInApp() : Either campaign sync is pending or campaign cannot be shown because of global delay.");
                    InAppController.getInstance().isSelfHandledPending = true;
                } else {
                    Logger.e(this.tag + " getSelfHandledInApp() : Will try to return self handled in-app.");
                    InAppController.getInstance();
                    TaskManager instance = TaskManager.getInstance();
                    Intrinsics.checkNotNullParameter(context, "context");
                    // The self-handled case is queued as a job rather than shown here; the task
                    // receives only the context.
                    instance.executeJob(new Job("INAPP_SHOW_SELF_HANDLED_TASk", true,
                            new SelfHandledInAppTask(context)
                    ));
                }
            }
        } catch (Exception e) {
            // Any exception inside the try, including one from repository creation or the
            // controller, is logged with the tag and not rethrown.
            Strings.logError(new StringBuilder(), this.tag, " getSelfHandledInApp() : ", e);
        }
    }

    /**
     * Method to show a in-app messaging.
     *
     * @param context Context used to show the campaign
     */

    public final void showInApp(Context context) {
        // As in showSelfHandledInApp, a null context throws here, before the try.
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            Logger.e(this.tag + " showInApp() : Inside showInApp() will try to show in-app if possible.");
            SdkConfig sdkConfig = SdkConfig.getInstance();
            Intrinsics.checkNotNullExpressionValue(sdkConfig, "SdkConfig.getConfig()");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
            InAppRepository inAppRepository = ControllerHolder.repository;
            if (inAppRepository == null) {
                synchronized (ControllerHolder.class) {
                    inAppRepository = ControllerHolder.repository;
                    if (inAppRepository == null) {
                        InAppRepository dataSource = new InAppRepository(new LocalRepository(
                                context, sdkConfig), new RemoteRepository(), new InAppCache());
                        ControllerHolder.repository = dataSource;
                        inAppRepository = dataSource;
                    }
                }
            }
            if (!inAppRepository.isEnabled()) {
                Logger.e(this.tag + " showInApp() : InApp Module is disabled. Cannot show in-app.");
            } else {
                InAppController inAppController = InAppController.getInstance();
                Intrinsics.checkNotNullExpressionValue(inAppController, "InAppController.getInstance()");
                if (!inAppController.isInAppSynced()) {
                    Logger.e(this.tag + " showInApp() : Either campaign sync is pending or campaign cannot be shown because of global delay.");
                    // Same readiness check as the self-handled path, but it sets isShowInAppPending for a normal
                    // in-app.
                    InAppController.getInstance().isShowInAppPending = true;
                } else {
                    Logger.e(this.tag + " showInApp() : Will try to show in-app");
                    // Unlike the self-handled path, the controller is called directly instead of
                    // through a TaskManager job.
                    InAppController.getInstance().showInAppIfPossible(context);
                }
            }
        } catch (Exception e) {
            Strings.logError(new StringBuilder(), this.tag, " showInApp() : ", e);
        }
    }

    /**
     * No-argument constructor; like the marker one, it gives the new object its own store and an
     * empty listener set, separate from the singleton.
     */
    public InAppHelper() {

    }
}
