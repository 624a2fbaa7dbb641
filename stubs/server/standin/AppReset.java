// Part of the stand-ins' test side: what a Robolectric run must reset between two starts of the app
// in one JVM. Robolectric makes a new MainApplication for every test, but static state stays:
// Koin's global context (startKoin would refuse a second start), the PrefsManager instance (it
// would keep the previous test's preferences), the default FirebaseApp (it would stay bound to the
// previous test's application), the values a test set on the Remote Config stand-in, and what the MoEngage
// stand-in recorded and the listeners each start registers with it.
package standin;

import app.common.PrefsManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.MoECoreHelper;
import com.moengage.firebase.MoEFireBaseHelper;

import org.koin.core.context.GlobalContextExtKt;

public final class AppReset {

    private AppReset() {
    }

    /** Call from a test's @After. */
    public static void reset() {
        GlobalContextExtKt.stopKoin();
        PrefsManager.instance = null;
        FirebaseApp.clearInstancesForTest();
        FirebaseRemoteConfig.clearServerValues();
        MoEHelper.record.clear();
        MoEFireBaseHelper.getInstance().listeners.clear();
        MoECoreHelper.getInstance().logoutListeners.clear();
        app.data.SdkTestState.reset();
    }
}
