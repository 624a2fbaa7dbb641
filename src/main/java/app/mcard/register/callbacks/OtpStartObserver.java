package app.mcard.register.callbacks;

import com.valvaria.mgen.ui.register.OtpMCardActivity;

import app.core.base.BaseActivity;
import app.core.base.selectable.BaseResponse;

/**
 * Handles the final confirmation, opening the card-type web view for the birth year it captured.
 */
public final class OtpStartObserver implements f.r.s {
    public final OtpMCardActivity activity;
    public final String year;

    @Override
    public void a(Object obj) {
        OtpMCardActivity this$0 = this.activity;
        String str = this.year;
        BaseResponse it = (BaseResponse) obj;

        int defaultFlag = OtpMCardActivity.DEFAULT_FLAG;
        k.r.b.g_2.g(this$0, "this$0");
        if (it.isSuccess()) {
            // The year can be null when the birthday was missing or not parseable.
            this$0.openCardTypeWebView(str);
        } else {
            BaseActivity.showErrorDialog$default(this$0, it.getErrMsg(), null, 2, null);
        }
    }

    public OtpStartObserver(OtpMCardActivity this$0, String str) {
        this.activity = this$0;
        this.year = str;
    }
}
