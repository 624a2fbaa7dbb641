// Stand-in for the MoEngage SDK (InApp module 5.2.0), which is not served: the in-app file manager.
package com.moengage.inapp.internal.repository;

import android.content.Context;
import android.util.Log;

import java.io.File;

/** Keeps the files (images, HTML assets) of each campaign under the app's files, one folder a campaign. */
public class InAppFileManager {

    private final File baseDirectory;

    public InAppFileManager(Context context) {
        this.baseDirectory = new File(context.getFilesDir(), "moengage/inapp");
    }

    /** Deletes the files kept for the campaign of this key, if any. */
    public void deleteImagesForCampaign(String campaignKey) {
        File directory = new File(baseDirectory, campaignKey);
        delete(directory);
        Log.i("MoEngageStandIn", "InAppFileManager deleteImagesForCampaign() : " + campaignKey);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
