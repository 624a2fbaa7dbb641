package app.mcard.register.callbacks;

import com.valvaria.mgen.ui.register.OtpMCardActivity;

/**
 * Forwards each observed value unchanged to the wrapped one-argument callback.
 */
public final class FunctionObserver implements f.r.s {
    public final k.r.a.l_2 callback;

    @Override
    public void a(Object obj) {
        k.r.a.l_2 callback2 = this.callback;
        int defaultFlag = OtpMCardActivity.DEFAULT_FLAG;
        k.r.b.g_2.g(callback2, "$tmp0");
        callback2.i(obj);
    }

    public FunctionObserver(k.r.a.l_2 callback2) {
        this.callback = callback2;
    }
}
