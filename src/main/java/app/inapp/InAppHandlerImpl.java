/*
 * Turns the core's lifecycle and event callbacks into in-app work. Event evaluation, stats upload
 * and campaign meta sync are queued on one shared single-thread executor, so they run one at a
 * time in submission order. Rotation re-display is posted to the main thread, and test campaigns
 * run on the calling thread. Shared state comes from ConfigChangeState.instance, InAppController
 * and ControllerHolder.repository; the state and the repository are null-checked before use.
 */
package app.inapp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.inapp.display.ConfigChangeInAppTask;
import app.inapp.display.ConfigChangeState;
import app.inapp.display.ControllerHolder;
import app.inapp.display.OrientationUtils;
import app.inapp.display.TestInAppTask;
import app.inapp.display.TriggerInAppTask;
import app.inapp.display.UploadStatsTask;
import app.log.queue.Logger;
import app.model.InAppResult;
import app.model.OnWheelValueChangedListener;
import app.sdk.core.internal.model.DataEvent;
import app.sdk.inapp.display.repository.InAppRepository;
import com.moengage.inapp.internal.InAppController;
import inapp.InAppHelper;

/**
 * The app's in-app module as the core sees it (InAppManager.handler): tracked events go to
 * TriggerInAppTask, activity starts re-show an in-app after rotation or one asked for too early,
 * the app going to the background uploads the stats, app open syncs the campaigns, logout clears
 * the in-app data, and a test-in-app push shows the test campaign.
 */
public final class InAppHandlerImpl implements InAppHandler {
    private static final String TAG = "InApp_5.2.0_InAppHandlerImpl";
    /** Push extra holding the campaign id of a test in-app. */
    private static final String KEY_TEST_CAMPAIGN_ID = "moe_inapp_cid";

    /** The in-app module's background thread. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void initialise(Context context, DataEvent dataEvent) {
        Logger.info(TAG + " initialise() : event: " + dataEvent.name);
        // The task is queued rather than run inline, so evaluation happens off the caller's thread
        // and after earlier in-app tasks.
        executor.execute(new TriggerInAppTask(context, dataEvent));
    }

    @Override
    public InAppResult showInApp(@NonNull OnWheelValueChangedListener wheelValueChangedListener) {
        return null;
    }

    @Override
    public void onActivityStop(@NonNull Activity activity) {
        Logger.info(TAG + " onActivityStop() : " + activity.getClass().getName());
    }

    @Override
    public void onActivityStart(@NonNull Activity activity) {
        ConfigChangeState state = ConfigChangeState.instance;
        int orientation = OrientationUtils.getScreenOrientation(activity);
        // A rotation counts only when ConfigChangeState holds a campaign and its stored
        // orientation differs from the current one; for example, stored ORIENTATION_PORTRAIT (1)
        // and current ORIENTATION_LANDSCAPE (2) re-shows it.
        if (state != null && state.campaign != null && state.orientation != orientation) {
            // The new orientation is stored before posting, so a later start in the same
            // orientation does not re-show the campaign again.
            state.orientation = orientation;
            new Handler(Looper.getMainLooper()).post(new ConfigChangeInAppTask(activity));
            // Returning here skips the pending checks below, so one start never both re-shows
            // after rotation and releases a pending in-app.
            return;
        }
        InAppController controller = InAppController.getInstance();
        // A show requested before sync stays pending until a start where isInAppSynced holds; the
        // flag is cleared first so it fires once.
        if (controller.isShowInAppPending && controller.isInAppSynced()) {
            controller.isShowInAppPending = false;
            InAppHelper.getInstance().showInApp(activity);
        }
        // Checked separately from the block above, so one start can release both a normal and a
        // self-handled in-app.
        if (controller.isSelfHandledPending && controller.isInAppSynced()) {
            controller.isSelfHandledPending = false;
            InAppHelper.getInstance().showSelfHandledInApp(activity);
        }
    }

    @Override
    public void onLogout(@NonNull Context context) {
        InAppRepository repository = ControllerHolder.repository;
        if (repository != null) {
            repository.campaignStore.clearData();
        }
    }

    @Override
    public void onBackground(@NonNull Context context) {
        executor.execute(new UploadStatsTask(context));
    }

    @Override
    public void onAppOpen(@NonNull final Context context) {
        // Read once into a final local, so the queued runnable syncs the repository seen at app
        // open; with no repository nothing is queued.
        final InAppRepository repository = ControllerHolder.repository;
        if (repository != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    repository.syncMeta();
                }
            });
        }
    }

    @Override
    public void onNotification(@NonNull Context context, @NonNull Bundle bundle) {
        // Only bundles carrying the test campaign id are handled; every other notification is
        // ignored.
        String campaignId = bundle.getString(KEY_TEST_CAMPAIGN_ID);
        if (campaignId != null) {
            // run() is called directly, so the test task executes on the caller's thread, not on
            // the executor.
            new TestInAppTask(true, context, campaignId).run();
        }
    }
}
