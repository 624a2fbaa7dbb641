/*
 * Checks that the app start tracks INSTALL exactly once and that a later upgrade tracks UPDATE
 * with the old and new version codes. The start's own tracking runs in the background, so each
 * test first polls shared state in 20 ms steps: the event record or the local store. Only then
 * does it change the store, run the task on the test thread and read the record.
 */
package app.sdk.core.internal.tasks;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.model.AppStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.ComponentHolder;
import app.data.DeviceInfoProvider;
import app.push.config.SdkConfig;
import standin.AppReset;

/** Install and update tracking: INSTALL once on the first start, UPDATE after an upgrade. */
@RunWith(RobolectricTestRunner.class)
public class TrackInstallUpdateTaskTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppReset.reset();
    }

    /**
     * Polls at most 100 times at 20 ms each (about 2 s) for a first event of this name, then
     * counts every event with that name. When none ever arrives, it returns 0 only after the full
     * wait.
     */
    private int count(String name) throws InterruptedException {
        for (int i = 0; i < 100 && MoEHelper.record.lastEvent(name) == null; i++) {
            Thread.sleep(20);
        }
        int count = 0;
        for (MoEHelper.TrackedEvent event : MoEHelper.record.events) {
            count += event.name.equals(name) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void firstStartTracksInstallOnce() throws Exception {
        assertEquals(1, count("INSTALL"));
        // The repeat run must come after the background run has stored the install flag; otherwise
        // both could find the install untracked.
        for (int i = 0; i < 100 && !ComponentHolder.getComponent(context, SdkConfig.getInstance()).localStore.isInstallTracked(); i++) {
            Thread.sleep(20);
        }
        new TrackInstallUpdateTask(context, AppStatus.INSTALL).execute();
        assertEquals(1, count("INSTALL"));
        assertEquals(0, count("UPDATE"));
    }

    @Test
    public void upgradeTracksUpdateFromTheStoredVersion() throws Exception {
        int version = DeviceInfoProvider.getInstance().getAppInfo(context).versionCode;
        // The start's own install tracking runs in the background and stores the version last.
        for (int i = 0; i < 100 && ComponentHolder.getComponent(context, SdkConfig.getInstance()).localStore.getAppVersion() != version; i++) {
            Thread.sleep(20);
        }
        // Simulates an upgrade. With versionCode 7, the store now holds 6, so the UPDATE should
        // carry VERSION_FROM 6 and VERSION_TO 7.
        ComponentHolder.getComponent(context, SdkConfig.getInstance()).localStore.storeAppVersion(version - 1);

        new TrackInstallUpdateTask(context, AppStatus.UPDATE).execute();
        // Read with no polling, so execute is expected to track on the calling thread.
        MoEHelper.TrackedEvent update = MoEHelper.record.lastEvent("UPDATE");
        assertEquals(version - 1, update.attributes.get("VERSION_FROM"));
        assertEquals(version, update.attributes.get("VERSION_TO"));
        // The first run should have stored the current version, so this run finds nothing to
        // update.
        new TrackInstallUpdateTask(context, AppStatus.UPDATE).execute();
        assertEquals(1, count("UPDATE"));
    }
}
