package com.valvaria.mgen.ui.register;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

/**
 * Takes one picture through the device's camera app (the app carries no camera library): the
 * camera app writes the photo to a file of this app, shared with it through the FileProvider, and
 * the callback gets the file on the executor once the camera app returns to the activity, which
 * hands its onActivityResult here.
 */
public final class CameraCapture {

    /** What becomes of a picture. */
    public interface Callback {
        void onCaptureSuccess(File photo);

        void onError(Exception exception);
    }

    /**
     * The activity passed in receives the camera app's result and must hand it to onActivityResult
     * below.
     */
    private final Activity activity;
    private final File file;
    private final int requestCode;
    private Executor executor;
    private Callback callback;

    public CameraCapture(Activity activity, File file, int requestCode) {
        this.activity = activity;
        this.file = file;
        this.requestCode = requestCode;
    }

    /** The file a picture of this name is written to, in the app's cache ("photos", file_paths.xml). */
    public static File photoFile(Context context, String name) {
        return new File(new File(context.getCacheDir(), "photos"), name);
    }

    /** The bytes of a photo file. */
    public static byte[] readBytes(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    public void takePicture(Executor executor, Callback callback) {
        this.executor = executor;
        this.callback = callback;
        // The "photos" directory may not exist on the first capture, and the camera app has to
        // write into it.
        file.getParentFile().mkdirs();
        // The old photo is removed so that a non-empty file in onActivityResult can only come from
        // this capture.
        file.delete();
        // The authority must match the FileProvider declared by the app, and the file must lie
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // With no camera app installed, the error still goes through the executor, so the
            // callback always runs on it.
            executor.execute(() -> callback.onError(e));
        }
    }

    /** True when the result was this capture's: the photo (or the error) then goes to the callback. */
    public boolean onActivityResult(int requestCode, int resultCode) {
        // A null callback means no capture is pending or its result was already delivered; false
        // lets the activity pass the result on.
        if (requestCode != this.requestCode || callback == null) {
            return false;
        }
        Callback done = callback;
        // The callback is cleared before delivery, so a repeated result for the same capture is
        // ignored.
        callback = null;
        // RESULT_OK with an empty or missing file still counts as no picture, because length() is
        // 0 for a missing file.
        if (resultCode == Activity.RESULT_OK && file.length() > 0) {
            executor.execute(() -> done.onCaptureSuccess(file));
        } else {
            executor.execute(() -> done.onError(new IOException("No picture was taken.")));
        }
        return true;
    }
}
