/*
 * Groups the external storage read and write and the camera permission names in one array.
 */
package app.common;

import android.Manifest;

public final class Permissions {

    public static final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
}
