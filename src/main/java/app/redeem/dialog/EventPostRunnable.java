/*
 * A shared, stateless Runnable whose run method posts a new MainPosition(3, "", "") event to the
 * app EventBus.
 */
package app.redeem.dialog;

import app.common.EventBus;
import app.encrypt.model.MainPosition;

public final class EventPostRunnable implements Runnable {
    public static final EventPostRunnable INSTANCE = new EventPostRunnable();

    @Override
    public final void run() {
        EventBus.post(new MainPosition(3, "", ""));
    }
}
