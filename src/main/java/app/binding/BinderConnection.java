/*
 * Passes a bound service's IBinder from the connection callback to any thread waiting on
 * binderQueue; disconnection does nothing.
 */
package app.binding;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class BinderConnection implements ServiceConnection {

    public boolean connected;

    public final LinkedBlockingQueue<IBinder> binderQueue;

    public BinderConnection(final BindingPlaceholder placeholder) {
        connected = false;
        // With capacity one, a second binder delivered before the first is taken makes put block.
        binderQueue = new LinkedBlockingQueue<>(1);
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {
        try {
            binderQueue.put(service);
        } catch (Exception e) {
            // swallow exception.
        }
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
        // empty
    }
}
