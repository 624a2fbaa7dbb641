/*
 * Holds a numeric log level, default 3, and a release-build logging flag, default false; the
 * no-argument constructor keeps both defaults.
 */
package app.push.config.settings;

/**
 * Logging configurations for SDK
 *
 */
public class LogConfig {
    public int level = 3;
    public boolean releaseBuildLoggingEnabled = false;

    public LogConfig() {
    }

    public LogConfig(int level, boolean releaseBuildLoggingEnabled) {
        this.level = level;
        this.releaseBuildLoggingEnabled = releaseBuildLoggingEnabled;
    }


    @Override
    public String toString() {
        return "(level=" + this.level + ", isEnabledForReleaseBuild=" + this.releaseBuildLoggingEnabled + ')';
    }
}
