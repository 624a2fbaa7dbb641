/*
 * Handles an auth-token consent response for ConsentFormActivity. On success it stores the access
 * token in the activity's authToken and then calls checkProfileConsent; otherwise it shows the
 * response's error message in a dialog.
 */
package app.mcard.register.callbacks;

import com.valvaria.mgen.ui.register.ConsentFormActivity;

import app.core.base.BaseActivity;
import app.model.ResponseAuthTokenConsent;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConsentFormResultHandler extends Lambda implements Function1 {
    public final ConsentFormActivity activity;

    @Override
    public Object invoke(Object obj) {
        ResponseAuthTokenConsent it = (ResponseAuthTokenConsent) obj;

        if (it.isSuccess()) {
            ConsentFormActivity this$02 = this.activity;
            String authToken = it.getData().getAccessToken();
            Objects.requireNonNull(this$02);
            Intrinsics.checkNotNullParameter(authToken, "<set-?>");
            // The token is assigned before checkProfileConsent, so the check runs with it. A null
            // token throws above, and the check is never reached.
            this$02.authToken = authToken;
            this.activity.checkProfileConsent();
        } else {
            this.activity.showErrorDialog(it.getErrMsg(), null);
        }
        return Unit.INSTANCE;
    }

    public ConsentFormResultHandler(ConsentFormActivity this$0) {
        super(1);
        this.activity = this$0;
    }
}
