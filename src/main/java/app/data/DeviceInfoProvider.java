/*
 * Gives, through one shared instance, the app's own version code and name from the package
 * manager. A failed lookup falls back to code 0 and a null name.
 */
package app.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The app's own package info (version code and name), as the marketing SDK reports it. */
public final class DeviceInfoProvider {

    private static final DeviceInfoProvider instance = new DeviceInfoProvider();

    public static DeviceInfoProvider getInstance() {
        return instance;
    }

    public AppInfo getAppInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode puts the major version in its upper 32 bits. The int cast keeps
            // only the lower 32 bits, which hold the plain version code.
            return new AppInfo((int) info.getLongVersionCode(), info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return new AppInfo(0, null);
        }
    }

    public static final class AppInfo {
        public final int versionCode;
        public final String versionName;

        public AppInfo(int versionCode, String versionName) {
            this.versionCode = versionCode;
            this.versionName = versionName;
        }
    }
}
