package app.mcard.register.callbacks;

import com.valvaria.mgen.ui.register.ScanCardActivity;

/**
 * Forwards each observed value unchanged to the wrapped one-argument callback.
 */
public final class ScanCardObserver implements f.r.s {
    public final k.r.a.l_2 callback;

    @Override
    public void a(Object obj) {
        k.r.a.l_2 callback2 = this.callback;
        ScanCardActivity.Companion companion = ScanCardActivity.companion;
        k.r.b.g_2.g(callback2, "$tmp0");
        callback2.i(obj);
    }

    public ScanCardObserver(k.r.a.l_2 callback2) {
        this.callback = callback2;
    }
}
