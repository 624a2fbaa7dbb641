/*
 * Logs event bus errors: invoke takes a Throwable, writes its localized message to the error log
 * and returns Unit. One shared instance is created when the class loads.
 */
package app.common;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EventErrorLogger extends Lambda implements Function1 {
    public static final EventErrorLogger instance;

    @Override
    public Object invoke(Object value) {
        // The cast throws ClassCastException for any argument that is not a Throwable.
        Throwable it = (Throwable) value;
        Log.e("event bus error", new StringBuilder("the message is: ").append(it.getLocalizedMessage()).toString());
        return Unit.INSTANCE;
    }

    public EventErrorLogger() {
        super(1);
    }

    static {
        EventErrorLogger logger = new EventErrorLogger();
        instance = logger;
    }
}
