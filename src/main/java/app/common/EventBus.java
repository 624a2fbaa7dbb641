package app.common;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

public final class EventBus {
    public static final EventBus instance = null;

    /**
     * One shared subject carries events of every type, and subscribers filter by class.
     */
    public static final PublishSubject<Object> bus;

    /**
     * The event is delivered to every current subscriber whose type matches it.
     */
    public static final void post(Object event) {
        bus.onNext(event);
    }

    /**
     * Keeps only events that are instances of eventType, casts them and passes them to the
     * consumer; errors are logged, and the caller disposes the returned subscription.
     */
    public static final <T> Disposable subscribe(Class<T> eventType, final Consumer<T> onNextConsumer) {
        EventErrorLogger errorLogger = EventErrorLogger.instance;
        FunctionConsumerBridge errorConsumer = new FunctionConsumerBridge(errorLogger);
        return bus.ofType(eventType).subscribe(onNextConsumer, errorConsumer);
    }

    static {
        PublishSubject<Object> subject = PublishSubject.create();
        bus = subject;
    }
}
