package app.common;

import app.core.util.AppUtils;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EventBus {
    public static final EventBus instance = null;

    /**
     * One shared subject carries events of every type, and subscribers filter by class.
     */
    public static final i.a.g.a_2<Object> bus;

    /**
     * The event is delivered to every current subscriber whose type matches it.
     */
    public static final void post(Object event) {
        bus.e(event);
    }

    /**
     * Keeps only events that are instances of eventType, casts them and passes them to the
     * consumer; errors are logged, and the subscription is never disposed here.
     */
    public static final <T> void subscribe(Class<T> eventType, final Consumer<T> onNextConsumer) {
        i.a.a_2 source = bus;
        Functions.b typeFilter = new Functions.b<>(eventType);
        Functions.a_3 typeCast = new Functions.a_3<>(eventType);
        final class OnNextFunction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object event) {
                onNextConsumer.accept((T) event);
                return Unit.INSTANCE;
            }

            public OnNextFunction() {
                super(1);
            }
        }
        OnNextFunction onNextFunction = new OnNextFunction();
        NextConsumerAdapter nextConsumer = new NextConsumerAdapter(onNextFunction);
        EventErrorLogger errorLogger = EventErrorLogger.instance;
        ErrorConsumerAdapter errorConsumer = new ErrorConsumerAdapter(errorLogger);
        Action onComplete = Functions.a;
        Consumer onSubscribe = Functions.b;
        LambdaObserver observer = new LambdaObserver<>(nextConsumer, errorConsumer, onComplete, onSubscribe);
        try {
            i.a.f.e.a.b castObserver = new i.a.f.e.a.b<>(observer, typeCast);
            try {
                source.a(new i.a.f.e.a.a_2<>(castObserver, typeFilter));
                return;
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                AppUtils.throwIfFatal(e);
                AppUtils.onError(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(e);
                throw npe;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            AppUtils.throwIfFatal(e);
            AppUtils.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

    static {
        i.a.g.a_2<Object> subject = new i.a.g.a_2<>();
        bus = subject;
    }
}
