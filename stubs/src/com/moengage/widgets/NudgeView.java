// Stand-in for the MoEngage SDK (InApp module 5.2.0), which is not served: com.moengage.widgets.NudgeView.
package com.moengage.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The slot in a layout where a nudge campaign is shown. The stand-in has no nudge campaigns, so
 * the slot stays empty and takes no space.
 */
public class NudgeView extends FrameLayout {

    public NudgeView(Context context) {
        super(context);
    }

    public NudgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NudgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initialiseNudgeView(Activity activity) {
        setVisibility(View.GONE);
        Log.i("MoEngageStandIn", "NudgeView initialiseNudgeView() : no nudge to show on "
                + (activity != null ? activity.getClass().getSimpleName() : null));
    }
}
