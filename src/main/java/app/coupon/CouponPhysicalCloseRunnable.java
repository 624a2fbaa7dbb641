/*
 * When run, posts a MainPosition event built from 3 and two empty strings on EventBus, the same as
 * the digital close runnable; one shared instance is exposed.
 */
package app.coupon;

import app.encrypt.model.MainPosition;
import app.common.EventBus;

import com.valvaria.mgen.ui.coupon.CouponPhysicalActivity;

public final class CouponPhysicalCloseRunnable implements Runnable {

    public static final CouponPhysicalCloseRunnable instance = new CouponPhysicalCloseRunnable();

    @Override
    public final void run() {
        EventBus.post(new MainPosition(3, "", ""));
    }
}
