// Stand-in for the MoEngage SDK (core 11.4.0), which is not served: com.moengage.core.model.AppStatus.
package com.moengage.core.model;

/** Whether the app was newly installed or updated over an earlier version. */
public enum AppStatus {
    INSTALL,
    UPDATE
}
