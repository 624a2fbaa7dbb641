/*
 * Handles a consent-information response for ConsentFormActivity as a one-argument Kotlin
 * function. On success it copies three data fields into the activity's memberId, mobileNo and
 * idCard and then calls observeConsent. On error code -11, if AppConfig.paymentNumber is stored,
 * it requests the register information again and observes the result. Every other failure shows
 * the response's error message in a dialog.
 */
package app.mcard.register.callbacks;

import com.valvaria.mgen.ui.register.ConsentFormActivity;

import app.common.AppConfig;
import app.core.base.BaseActivity;
import app.core.util.ModelEncodeKt;
import app.model.ConsentInformationResponse;
import app.register.viewmodel.ConsentViewModel;
import app.common.SingleLiveEvent;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Lambda with arity 1 so an observer can hold it as a Function1 and call invoke with each
 * emitted value.
 */
public final class ConsentFormDataHandler extends Lambda implements Function1 {
    public final ConsentFormActivity activity;

    @Override
    public Object invoke(Object obj) {
        ConsentViewModel consentViewModel;
        ConsentInformationResponse it = (ConsentInformationResponse) obj;

        // The three fields are assigned before observeConsent runs, so that call sees this
        // response's values. A null value throws at its checkNotNullParameter, and any fields
        // assigned before it keep their new values.
        if (it.getIsSuccess()) {
            ConsentFormActivity this$02 = this.activity;
            String memberId = it.getData().getFirstName();
            Objects.requireNonNull(this$02);
            Intrinsics.checkNotNullParameter(memberId, "<set-?>");
            this$02.memberId = memberId;
            ConsentFormActivity this$03 = this.activity;
            String mobileNo = it.getData().getLastName();
            Objects.requireNonNull(this$03);
            Intrinsics.checkNotNullParameter(mobileNo, "<set-?>");
            this$03.mobileNo = mobileNo;
            ConsentFormActivity this$04 = this.activity;
            String idCard = it.getData().getIdNo();
            Objects.requireNonNull(this$04);
            Intrinsics.checkNotNullParameter(idCard, "<set-?>");
            this$04.idCard = idCard;
            ConsentFormActivity.observeConsent(this.activity);
        } else if (it.getErrCode() == -11) {
            String str2 = AppConfig.paymentNumber;
            if (str2 != null) {
                consentViewModel = this.activity.consentViewModel;
                if (consentViewModel != null) {
                    // The payment number is encrypted before it is sent. A null encryption result
                    // is replaced by an empty string instead of being passed on.
                    String encrypted = ModelEncodeKt.encryptSimple(str2);
                    consentViewModel.getInformationRegister(encrypted == null ? "" : encrypted);
                    ConsentViewModel consentViewModel2 = this.activity.consentViewModel;
                    if (consentViewModel2 != null) {
                        // Each -11 response attaches another observer to the repository's register
                        // event, bound to the activity's lifecycle. Its values reach
                        // ConsentFormLoadLambda through ConsentFormFlowObserver.
                        SingleLiveEvent consentEvent = consentViewModel2.getRepository().getInformationRegister();
                        ConsentFormLoadLambda consentFormLoadLambda = new ConsentFormLoadLambda(this.activity);
                        ConsentFormFlowObserver consentFormFlowObserver = new ConsentFormFlowObserver(consentFormLoadLambda);
                        consentEvent.observe(this.activity, consentFormFlowObserver);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("consentViewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("consentViewModel");
                    throw null;
                }
            } else {
                this.activity.showErrorDialog(it.getErrMessage(), null);
            }
        } else {
            ConsentFormActivity this$05 = this.activity;
            this$05.showErrorDialog(it.getErrMessage(), null);
        }
        return Unit.INSTANCE;
    }

    public ConsentFormDataHandler(ConsentFormActivity this$0) {
        super(1);
        this.activity = this$0;
    }
}
