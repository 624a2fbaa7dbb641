// Stand-in for the MoEngage SDK (InApp module 5.2.0), which is not served: the task to show a general in-app.
package com.moengage.inapp.internal.tasks;

import android.content.Context;

/** The tag and context of the task; its work is done by the app's own copy of it (app.inapp.display). */
public class ShowGeneralInApp {

    public final String tag = "InApp_5.2.0_ShowGeneralInApp";

    public final Context context;

    public ShowGeneralInApp(Context context) {
        this.context = context;
    }
}
