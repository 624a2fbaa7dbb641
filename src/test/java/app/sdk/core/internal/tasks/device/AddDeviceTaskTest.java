/*
 * Opens one activity under Robolectric and checks that the first activity start registers the
 * device with the service. Because that request is submitted in the background, the test polls up
 * to about 2 s for it. It then checks that exactly one request went out, carrying the configured
 * app id.
 */
package app.sdk.core.internal.tasks.device;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.data.repository.remote.HttpAdapter;
import app.push.config.SdkConfig;
import standin.AppReset;

/** The first app open registers the device with the data tracking service, under the app id. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTaskTest {

    @After
    public void tearDown() {
        AppReset.reset();
        // deviceAdds is static and outlives the test, so it is emptied here and before the
        // activity opens.
        HttpAdapter.deviceAdds.clear();
    }

    @Test
    public void appOpenAddsTheDevice() throws Exception {
        HttpAdapter.deviceAdds.clear();
        Robolectric.buildActivity(Activity.class).setup();
        for (int i = 0; i < 100 && HttpAdapter.deviceAdds.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(1, HttpAdapter.deviceAdds.size());
        assertEquals(SdkConfig.getInstance().appId, HttpAdapter.deviceAdds.get(0).appId);
    }
}
