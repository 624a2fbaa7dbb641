/*
 * Stateless shared observer that turns each integer value into a BadgeModel posted on the
 * EventBus; a null value fails the not-null check before unboxing.
 */
package app.membership.home;

import androidx.lifecycle.Observer;

import app.common.EventBus;
import app.encrypt.model.BadgeModel;

import kotlin.jvm.internal.Intrinsics;

public final class PointsObserver implements Observer {
    public static final PointsObserver INSTANCE = new PointsObserver();

    @Override
    public final void onChanged(Object value) {
        Integer it = (Integer) value;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        int count = it;
        EventBus.post(new BadgeModel(count));
    }
}
