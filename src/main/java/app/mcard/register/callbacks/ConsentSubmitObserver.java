/*
 * Handles the consent submission response in two stages. The confirm button is disabled first. On
 * success, AppConfig.paymentNumber is encoded with encryptWithOffset, using memberType as the
 * offset, and passed to RegisterViewModel.setRegisterConfirm. A ConsentConfirmObserver is then
 * attached to the confirm LiveData to handle the second response. On failure, only the server's
 * error message is shown.
 */
package app.mcard.register.callbacks;

import android.widget.Button;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.register.ConsentFormActivity;

import app.core.base.BaseActivity;
import app.core.base.selectable.BaseResponseDataModel;
import app.common.AppConfig;
import app.register.viewmodel.RegisterViewModel;
import app.core.util.ModelEncodeKt;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentSubmitObserver implements Observer {
    public final ConsentFormActivity activity;

    public ConsentSubmitObserver(ConsentFormActivity consentFormActivity) {
        this.activity = consentFormActivity;
    }

    @Override
    public final void onChanged(Object p0) {
        ConsentFormActivity activity = this.activity;
        BaseResponseDataModel result = (BaseResponseDataModel) p0;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Button button = (Button) activity.findCachedView(R.id.btnConfirm);
        int defaultValue = 0;
        // Disabled on both outcomes, so the button stays disabled after an error dialog too.
        button.setEnabled(false);
        if (result.isSuccess()) {
            RegisterViewModel registerViewModel = activity.registerViewModel;
            // registerViewModel is a late-initialised field. If it is unset, an
            // UninitializedPropertyAccessException is thrown, and the following throw is never
            // reached.
            if (registerViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
                throw null;
            }
            String memberCode = AppConfig.paymentNumber;
            String encoded;
            if (memberCode != null) {
                Integer memberSeq = AppConfig.memberType;
                // A null memberType falls back to an offset of 0 via defaultValue.
                encoded = ModelEncodeKt.encryptWithOffset(memberCode, memberSeq != null ? memberSeq.intValue() : defaultValue);
            } else {
                encoded = null;
            }
            // When paymentNumber is null, encoded stays null and this throws before
            // setRegisterConfirm is called.
            Intrinsics.checkNotNull(encoded);
            registerViewModel.setRegisterConfirm(encoded);
            RegisterViewModel registerViewModel2 = activity.registerViewModel;
            if (registerViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
                throw null;
            }
            // The observer is bound to the activity's lifecycle, so LiveData removes it when the
            // activity is destroyed.
            registerViewModel2.getRegisterConfirmLiveData().observe(activity, new ConsentConfirmObserver(activity));
        } else {
            activity.showErrorDialog(result.getErrMsg(), null);
        }
    }
}
