package app.mcard.register.callbacks;

import com.valvaria.mgen.ui.register.ConsentFormActivity;

import app.core.base.BaseActivity;
import app.model.ResponseAuthTokenConsent;

import java.util.Objects;

/**
 * Stores the consent auth token on success and continues to the profile consent check.
 */
public final class ConsentFormResultHandler extends k.r.b.h_2 implements k.r.a.l_2 {
    public final ConsentFormActivity activity;

    @Override
    public Object i(Object obj) {
        ResponseAuthTokenConsent it = (ResponseAuthTokenConsent) obj;

        if (it.isSuccess()) {
            ConsentFormActivity this$02 = this.activity;
            String authToken = it.getData().getAuthToken();
            Objects.requireNonNull(this$02);
            k.r.b.g_2.g(authToken, "<set-?>");
            // The token must be set before checkProfileConsent, which runs straight after.
            this$02.authToken = authToken;
            this.activity.checkProfileConsent();
        } else {
            BaseActivity.showErrorDialog$default(this.activity, it.getErrMsg(), null, 2, null);
        }
        return k.l_2.a;
    }

    public ConsentFormResultHandler(ConsentFormActivity this$0) {
        super(1);
        this.activity = this$0;
    }
}
