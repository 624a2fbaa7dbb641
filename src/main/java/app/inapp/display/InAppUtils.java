/*
 * Static helpers for the in-app display code. logCurrentState logs the current activity, the app
 * context list and the global delay state, creating the shared repository in ControllerHolder if
 * it is not set yet. The other helpers read screen size and status bar height from the Context
 * resources, and check whether the Glide GIF classes can be loaded. A fixed list of manufacturer
 * names is filled in the static initializer.
 */
package app.inapp.display;

import android.content.Context;
import android.util.DisplayMetrics;

import app.sdk.inapp.display.repository.InAppCache;
import app.sdk.inapp.display.repository.InAppRepository;
import app.sdk.inapp.display.repository.local.LocalRepository;
import app.sdk.inapp.display.repository.remote.RemoteRepository;
import app.sdk.inapp.display.model.GlobalDelayState;
import app.inapp.model.ScreenSize;
import app.log.queue.Logger;
import app.push.config.SdkConfig;
import app.util.AppIdValidator;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.inapp.internal.InAppController;

import java.util.ArrayList;
import java.util.List;

public class InAppUtils {

    public static void logCurrentState(Context context) {
        Logger.info("InApp_5.2.0_InAppUtils logCurrentInAppState() : Current Activity Name: " + InAppController.getInstance().getActivityName());

        List<String> contextList = MoEHelper.getInstance(context).appContext;
        if (contextList != null) {
            Logger.info("InApp_5.2.0_InAppUtils logCurrentInAppState() : Current context: " + contextList);
        } else {
            Logger.info("InApp_5.2.0_InAppUtils logCurrentInAppState() : No context set.");
        }

        SdkConfig sdkConfig = SdkConfig.getInstance();
        // Same double-checked pattern as the stats logger: it re-reads under the ControllerHolder
        // class lock, builds a repository from local, remote and cache parts only if the field is
        // still unset, then stores it for later callers.
        InAppRepository repository = ControllerHolder.repository;
        if (repository == null) {
            synchronized (ControllerHolder.class) {
                repository = ControllerHolder.repository;
                if (repository == null) {
                    repository = new InAppRepository(
                            new LocalRepository(context, sdkConfig),
                            new RemoteRepository(),
                            new InAppCache()
                    );
                }
                ControllerHolder.repository = repository;
            }
        }
        // The delay state comes from the shared repository, so this call depends on the
        // initialization above.
        GlobalDelayState globalDelayState = repository.getGlobalDelayState();

        Logger.info("InApp_5.2.0_InAppUtils logCurrentInAppState() : Global Delay: " + globalDelayState.delay
                + "\n Last campaign shown at: " + AppIdValidator.formatTime(globalDelayState.lastShownTime)
                + "\n Current time: " + AppIdValidator.formatTime(globalDelayState.currentTime));
    }

    public static ScreenSize getScreenSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Width and height are in pixels, taken from the resources' current display metrics.
        return new ScreenSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own status_bar_height dimension by name. getIdentifier returns 0
        // when it is absent, which leaves the result at 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int result = 0;
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns true only if every class in gifLibraryClasses loads.
     */
    public static boolean hasGifSupport2() {
        try {
            ClassLoader classLoader = InAppUtils.class.getClassLoader();
            for (String gifLibraryClass : gifLibraryClasses) {
                // Passing false loads each class without running its static initializer. A class
                // that is absent throws instead of returning.
                if (Class.forName(gifLibraryClass, false, classLoader) == null) {
                    return false;
                }
            }
            return true;
        } catch (Throwable e) {
            Logger.info("InApp_5.2.0_InAppUtils hasGifSupport() Glide library not found");
            return false;
        }
    }

    /**
     * Both the GIF drawable class and the core Glide class must be present for the check to pass.
     */
    public static final String[]
            gifLibraryClasses = { "com.bumptech.glide.load.resource.gif.GifDrawable",
            "com.bumptech.glide.Glide" };

    /**
     * This public list can be changed at runtime. It starts with the two names added in the static
     * block below.
     */
    public static final ArrayList<String> excludedManufacturers = new ArrayList<>();

    static {
        excludedManufacturers.add("HMD Global");
        excludedManufacturers.add("OnePlus");
    }
}
