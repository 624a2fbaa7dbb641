package app.inapp.display;

import app.inapp.model.ScreenSize;

/** What an in-app view is built for: the screen size and the status bar height (px). */
public final class ScreenInfo {
    public final ScreenSize screenSize;
    /**
     * Both values are set once in the constructor and never change.
     */
    public final int statusBarHeight;

    public ScreenInfo(ScreenSize screenSize, int statusBarHeight) {
        this.screenSize = screenSize;
        this.statusBarHeight = statusBarHeight;
    }
}
