package com.valvaria.mgen.moengage.inapp;

import app.log.queue.Logger;

import com.moengage.inapp.listeners.OnClickActionListener;
import com.moengage.inapp.model.ClickData;

/**
 * Told of clicks on in-app messages. The app handles none itself: it logs the click and returns
 * false, so the SDK carries out the campaign's own action.
 */
public class InAppClickListener implements OnClickActionListener {

    @Override
    public boolean onClick(ClickData clickData) {
        // The click is logged through its string form.
        Logger.log("InAppClickListener onClick() : " + clickData);
        return false;
    }
}
