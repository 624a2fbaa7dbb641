/*
 * Holds the shared repository that InAppUtils.logCurrentState lazily creates.
 */
package app.inapp.display;

import app.sdk.inapp.display.repository.InAppRepository;

public final class ControllerHolder {

    public static InAppRepository repository;
}
