// Part of the stand-ins' test side: what a Robolectric run must reset between two starts of the app
// in one JVM. Robolectric makes a new MainApplication for every test, but static state stays:
// Koin's global context (startKoin would refuse a second start), the PrefsManager instance (it
// would keep the previous test's preferences), the default FirebaseApp (it would stay bound to the
// previous test's application), the values a test set on the Remote Config stand-in, and what the MoEngage
// stand-in recorded and the listeners each start registers with it, the subscribers of the app's
// EventBus (the screens of an ended test would still act on the next test's events), and the state
// of the app's in-app module (its background work is let finish first).
package standin;

import app.common.PrefsManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.MoECoreHelper;
import com.moengage.firebase.MoEFireBaseHelper;

import org.koin.core.context.GlobalContextExtKt;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import app.common.EventBus;
import app.inapp.InAppHandlerImpl;
import app.inapp.display.ConfigChangeState;
import app.inapp.display.ControllerHolder;
import app.inapp.display.StatsHolder;
import app.sdk.inapp.display.repository.remote.RemoteRepository;
import com.moengage.inapp.internal.InAppController;
import inapp.InAppHelper;
import io.reactivex.subjects.PublishSubject;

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
        clearSubscribers(EventBus.bus);
        resetInApp();
    }

    /** The bus has no public way to drop its subscribers: its subscriber list is emptied. */
    @SuppressWarnings("unchecked")
    private static void clearSubscribers(PublishSubject<Object> bus) {
        try {
            Field subscribers = PublishSubject.class.getDeclaredField("subscribers");
            Field empty = PublishSubject.class.getDeclaredField("EMPTY");
            subscribers.setAccessible(true);
            empty.setAccessible(true);
            ((AtomicReference<Object>) subscribers.get(bus)).set(empty.get(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void resetInApp() {
        InAppController controller = InAppController.getInstance();
        try {
            InAppHandlerImpl.executor.submit(() -> { }).get();
            controller.executor.submit(() -> { }).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ControllerHolder.repository = null;
        StatsHolder.instance = null;
        ConfigChangeState.instance = null;
        controller.shownCampaignIds.clear();
        controller.selfHandledCampaignIds.clear();
        controller.isInAppShowing = false;
        controller.isShowInAppPending = false;
        controller.isSelfHandledPending = false;
        controller.autoDismissRunnable = null;
        InAppHelper.getInstance().listeners.clear();
        RemoteRepository.useData(null);
        RemoteRepository.uploadedStats.clear();
    }
}
