package app.mcard.register.callbacks;

import com.valvaria.mgen.ui.register.ConsentFormActivity;

import app.common.AppConfig;
import app.core.base.BaseActivity;
import app.core.util.ModelEncodeKt;
import app.model.ConsentInformationResponse;
import app.register.viewmodel.ConsentViewModel;
import app.common.SingleLiveEvent;

import java.util.Objects;

/**
 * Handles the consent information lookup: stores member details on success, or retries by member
 * id for error -11.
 */
public final class ConsentFormDataHandler extends k.r.b.h_2 implements k.r.a.l_2 {
    public final ConsentFormActivity activity;

    @Override
    public Object i(Object obj) {
        ConsentViewModel consentViewModel;
        ConsentInformationResponse it = (ConsentInformationResponse) obj;

        // All three fields are set before observeConsent, which may rely on them.
        if (it.getIsSuccess()) {
            ConsentFormActivity this$02 = this.activity;
            String memberId = it.getData().getMemberId();
            Objects.requireNonNull(this$02);
            k.r.b.g_2.g(memberId, "<set-?>");
            this$02.memberId = memberId;
            ConsentFormActivity this$03 = this.activity;
            String mobileNo = it.getData().getMobileNo();
            Objects.requireNonNull(this$03);
            k.r.b.g_2.g(mobileNo, "<set-?>");
            this$03.mobileNo = mobileNo;
            ConsentFormActivity this$04 = this.activity;
            String idCard = it.getData().getIdCard();
            Objects.requireNonNull(this$04);
            k.r.b.g_2.g(idCard, "<set-?>");
            this$04.idCard = idCard;
            ConsentFormActivity.observeConsent(this.activity);
        } else if (it.getErrCode() == -11) {
            AppConfig appConfig = AppConfig.INSTANCE;
            String str2 = AppConfig.paymentNumber;
            // With no saved member id, the -11 error is shown like any other.
            if (str2 != null) {
                consentViewModel = this.activity.consentViewModel;
                if (consentViewModel != null) {
                    String encrypted = ModelEncodeKt.encryptSimple(str2);
                    // A failed encryption sends an empty string instead of null.
                    consentViewModel.getInformationRegister(encrypted == null ? "" : encrypted);
                    ConsentViewModel consentViewModel2 = this.activity.consentViewModel;
                    if (consentViewModel2 != null) {
                        SingleLiveEvent consentEvent = consentViewModel2.repository.consentEvent;
                        ConsentFormLoadLambda consentFormLoadLambda = new ConsentFormLoadLambda(this.activity);
                        ConsentFormFlowObserver consentFormFlowObserver = new ConsentFormFlowObserver(consentFormLoadLambda);
                        // The observer is registered after the request; SingleLiveEvent delivers
                        // each result once.
                        consentEvent.f(this.activity, consentFormFlowObserver);
                    } else {
                        k.r.b.g_2.m("consentViewModel");
                        throw null;
                    }
                } else {
                    k.r.b.g_2.m("consentViewModel");
                    throw null;
                }
            } else {
                BaseActivity.showErrorDialog$default(this.activity, it.getErrMessage(), null, 2, null);
            }
        } else {
            ConsentFormActivity this$05 = this.activity;
            BaseActivity.showErrorDialog$default(this$05, it.getErrMessage(), null, 2, null);
        }
        return k.l_2.a;
    }

    public ConsentFormDataHandler(ConsentFormActivity this$0) {
        super(1);
        this.activity = this$0;
    }
}
