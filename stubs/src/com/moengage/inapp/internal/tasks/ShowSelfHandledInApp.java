// Stand-in for the MoEngage SDK (InApp module 5.2.0), which is not served: the task to return a self-handled in-app.
package com.moengage.inapp.internal.tasks;

import android.content.Context;

/** The tag and context of the task; its work is done by the app's own copy of it (app.inapp.display). */
public class ShowSelfHandledInApp {

    public final String tag = "InApp_5.2.0_ShowSelfHandledInApp";

    public final Context context;

    public ShowSelfHandledInApp(Context context) {
        this.context = context;
    }
}
