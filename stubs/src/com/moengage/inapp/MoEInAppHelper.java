// Stand-in for the MoEngage SDK (InApp module 5.2.0), which is not served: com.moengage.inapp.MoEInAppHelper.
package com.moengage.inapp;

import com.moengage.inapp.listeners.OnClickActionListener;

/** Holds the app's listener for clicks on in-app messages. */
public final class MoEInAppHelper {

    private static MoEInAppHelper instance;

    public OnClickActionListener clickActionListener;

    private MoEInAppHelper() {
    }

    public static synchronized MoEInAppHelper getInstance() {
        if (instance == null) {
            instance = new MoEInAppHelper();
        }
        return instance;
    }

    public void setClickActionListener(OnClickActionListener listener) {
        this.clickActionListener = listener;
    }
}
