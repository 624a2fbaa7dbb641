/*
 * Receives the save-image result for OtpMCardActivity. On success it sets AppConfig.paymentType to
 * 0 and opens the card-type web view with the year given at construction; otherwise it shows the
 * error dialog.
 */
package app.mcard.register.callbacks;

import com.valvaria.mgen.ui.register.OtpMCardActivity;

import app.common.AppConfig;
import app.core.base.BaseActivity;
import app.core.base.selectable.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class OtpStartObserver implements Observer {
    public final OtpMCardActivity activity;
    /**
     * Birth year formatted with yyyy by OtpConsentObserver, or null when the birthday was missing
     * or could not be parsed.
     */
    public final String year;

    @Override
    public void onChanged(Object obj) {
        OtpMCardActivity this$0 = this.activity;
        String str = this.year;
        BaseResponse it = (BaseResponse) obj;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it.isSuccess()) {
            // The card page's order is a new member's first card (GetDataOrder).
            AppConfig.paymentType = 0;
            this$0.openCardTypeWebView(str);
        } else {
            this$0.showErrorDialog(it.getErrMsg(), null);
        }
    }

    public OtpStartObserver(OtpMCardActivity this$0, String str) {
        this.activity = this$0;
        this.year = str;
    }
}
