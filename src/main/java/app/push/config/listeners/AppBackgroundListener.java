package app.push.config.listeners;

import android.content.Context;

/** Told when the app goes to the background (its last started activity stopped). */
public interface AppBackgroundListener {
    /**
     * Gets only a Context; nothing else about the stopped activity is passed.
     */
    void onAppBackground(Context context);
}
