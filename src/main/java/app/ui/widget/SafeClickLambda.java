/*
 * Adapts a View callback to a one-argument Kotlin Lambda whose invoke casts, null-checks and
 * forwards the view.
 */
package app.ui.widget;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SafeClickLambda extends Lambda implements Function1 {
    public final Function1<View, Unit> onClick;

    public SafeClickLambda(Function1<? super View, Unit> function1) {
        super(1);
        this.onClick = (Function1<View, Unit>) function1;
    }

    @Override
    public Object invoke(Object p1) {
        View it = (View) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        this.onClick.invoke(it);
        // Kotlin callers expect Unit rather than null as the result.
        return Unit.INSTANCE;
    }
}
