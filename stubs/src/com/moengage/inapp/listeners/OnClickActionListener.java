// Stand-in for the MoEngage SDK (InApp module 5.2.0), which is not served: the in-app click listener.
package com.moengage.inapp.listeners;

import com.moengage.inapp.model.ClickData;

/** Told of a click on an in-app; returns true when the app has handled it itself. */
public interface OnClickActionListener {
    boolean onClick(ClickData clickData);
}
