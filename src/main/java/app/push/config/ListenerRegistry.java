/*
 * Keeps one shared registry holding a set of callbacks and a set of background listeners, created
 * lazily on the first getInstance call.
 */
package app.push.config;

import java.util.HashSet;

import app.push.config.listeners.AppBackgroundListener;
import app.push.config.listeners.Callback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ListenerRegistry {
    public static ListenerRegistry instance;
    public final HashSet<Callback> callbacks = new HashSet<>();
    public final HashSet<AppBackgroundListener> listeners = new HashSet<>();

    public ListenerRegistry(DefaultConstructorMarker marker) {
    }

    /**
     * Double-checked creation: the unlocked null test skips the lock once the registry exists, and
     * the second test under the class lock stops two racing first callers from each building one.
     */
    public static final ListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (ListenerRegistry.class) {
                ListenerRegistry registry = instance;
                if (instance == null) {
                    registry = new ListenerRegistry(null);
                }

                instance = registry;
            }
        }

        return instance;
    }

    public ListenerRegistry() {
    }

    public final void addListener(AppBackgroundListener listener) {
        // A null listener throws before insertion; because the set is a HashSet, adding an equal
        // listener again changes nothing.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.add(listener);
    }
}
