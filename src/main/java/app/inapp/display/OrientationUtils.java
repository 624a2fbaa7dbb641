package app.inapp.display;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Set;

import app.inapp.InAppManager;
import app.sdk.inapp.display.repository.InAppRepository;

/** Orientation and device checks of the in-app module. */
public final class OrientationUtils {

    private OrientationUtils() {
    }

    /** Whether the supported orientations (PORTRAIT, LANDSCAPE) hold the current one (Configuration.ORIENTATION_*). */
    public static boolean isOrientationSupported(int currentOrientation, Set<String> supportedOrientations) {
        // Orientation names are matched exactly, including case.
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            return supportedOrientations.contains("PORTRAIT");
        }
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            return supportedOrientations.contains("LANDSCAPE");
        }
        // Any other value, such as ORIENTATION_UNDEFINED, counts as unsupported.
        return false;
    }

    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /** The in-app module runs on API 16 and up. */
    public static boolean isDeviceSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /** In-apps may show: the device is supported and the SDK allows in-apps now (InAppManager). */
    public static boolean canShowInApp(Context context) {
        // The device check comes first, so InAppManager is not asked on unsupported devices.
        return isDeviceSupported(context) && InAppManager.getInstance().canShowInApp(context);
    }

    /** Stats may be uploaded: the device is supported and the in-app module is enabled. */
    public static boolean canUploadStats(Context context) {
        InAppRepository repository = ControllerHolder.repository;
        // False until the in-app repository exists.
        return isDeviceSupported(context) && repository != null && repository.isEnabled();
    }
}
