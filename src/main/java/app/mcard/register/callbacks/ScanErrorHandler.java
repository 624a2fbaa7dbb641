/*
 * Takes the error as a Function1 argument; the message only reaches the debug log, while the user
 * sees the generic scan-failed dialog.
 */
package app.mcard.register.callbacks;

import app.core.base.BaseActivity;

import com.valvaria.mgen.ui.register.ScanCardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

/**
 * Logs the reported error, hides the progress and shows the scan-failed dialog
 */
public final class ScanErrorHandler extends Lambda implements Function1 {
    
    public ScanErrorHandler(ScanCardActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final ScanCardActivity activity;

    @Override
    public Object invoke(Object obj) {
        // A non-String argument throws ClassCastException; null passes and is logged as "setError
        // -> null".
        String message = (String) obj;
        Timber.d(Intrinsics.stringPlus("setError -> ", message));
        this.activity.showProgress(false, false);
        ScanCardActivity.showScanFailedDialog(this.activity);
        return Unit.INSTANCE;
    }
}
