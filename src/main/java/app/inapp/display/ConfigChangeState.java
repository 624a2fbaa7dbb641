package app.inapp.display;

import app.sdk.inapp.display.model.CampaignPayload;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The in-app on screen and the orientation it was shown in, so that it can be shown again after
 * the screen rotates (ConfigChangeInAppTask).
 */
public final class ConfigChangeState {
    public static ConfigChangeState instance;

    public final String tag = "InApp_5.2.0_ConfigurationChangeHandler";
    public CampaignPayload campaign;
    /**
     * Configuration.ORIENTATION_* value the in-app was shown in.
     */
    public int orientation;
    /** Set when the in-app was dropped because the new orientation is not supported. */
    public boolean isUnsupported;

    public ConfigChangeState(DefaultConstructorMarker marker) {
    }

    /**
     * Created lazily under the class lock so concurrent callers get one instance; direct reads of
     * instance may still see null.
     */
    public static ConfigChangeState getInstance() {
        synchronized (ConfigChangeState.class) {
            if (instance == null) {
                instance = new ConfigChangeState(null);
            }
            return instance;
        }
    }
}
