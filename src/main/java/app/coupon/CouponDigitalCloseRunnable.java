/*
 * Posts a MainPosition event built from 3 and two empty strings on EventBus when run; the single
 * shared instance holds no state.
 */
package app.coupon;

import app.encrypt.model.MainPosition;
import app.common.EventBus;

import com.valvaria.mgen.ui.coupon.CouponDigitalActivity;

public final class CouponDigitalCloseRunnable implements Runnable {

    public static final CouponDigitalCloseRunnable instance = new CouponDigitalCloseRunnable();

    @Override
    public final void run() {
        EventBus.post(new MainPosition(Integer.valueOf(3), "", ""));
    }
}
