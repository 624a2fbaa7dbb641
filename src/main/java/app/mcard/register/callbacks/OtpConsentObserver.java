package app.mcard.register.callbacks;

import com.valvaria.mgen.ui.register.OtpMCardActivity;
import com.valvaria.mgen.ui.register.TakePhotoWithIdCardActivity;

import app.common.AppConfig;
import app.core.util.AppUtils;
import app.core.util.ModelEncodeKt;
import app.core.util.E1TypeToken;
import app.core.base.selectable.BaseResponseDataModel;
import app.encrypt.model.EncryptionTermAndCondition;
import app.encrypt.model.RegisterEncryptionModel;
import app.register.viewmodel.AddConsentFormContinuation;
import app.register.viewmodel.ConsentViewModel;
import app.register.viewmodel.GetSaveImageCoroutine;
import app.register.viewmodel.RegisterViewModel;
import j$.util.DesugarTimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Handles the confirm response: decodes the member data, records consent, saves the image and
 * waits for confirmation.
 */
public final class OtpConsentObserver implements f.r.s {
    public final OtpMCardActivity activity;

    @Override
    public void a(Object obj) {
        OtpMCardActivity this$0 = this.activity;
        BaseResponseDataModel it = (BaseResponseDataModel) obj;
        int defaultFlag = OtpMCardActivity.DEFAULT_FLAG;

        k.r.b.g_2.g(this$0, "this$0");
        String res = it.getData();
        k.r.b.g_2.g(res, "<this>");
        // The response data is Base64 JSON; it is decoded before Gson maps it to
        // RegisterEncryptionModel.
        Object fromJson = new h.d.d.i_2().b(AppUtils.decodeBase64(res), new E1TypeToken().b);
        k.r.b.g_2.f(fromJson, "Gson().fromJson(this.res…cryptionModel>() {}.type)");
        RegisterEncryptionModel data = (RegisterEncryptionModel) fromJson;
        ConsentViewModel consentViewModel = this$0.consentFormViewModel;
        if (consentViewModel == null) {
            k.r.b.g_2.m("consentFormViewModel");
            throw null;
        }
        String valueOf = data.getMemberId().toString();
        k.r.b.g_2.g(valueOf, "<this>");
        h.d.d.i_2 gson = new h.d.d.i_2();
        AppConfig appConfig = AppConfig.INSTANCE;
        // Only the member id is filled in the consent payload; the other three fields are null.
        String encode = gson.f(new EncryptionTermAndCondition(null, null, null, valueOf));
        k.r.b.g_2.f(encode, "encodeModel");
        String encryptPayloadString = AppUtils.encryptPayloadString(encode);
        k.r.b.g_2.d(encryptPayloadString);
        k.r.b.g_2.g(encryptPayloadString, "encrypt");
        AppUtils.launchCoroutine(f.j.b.e_2.J(consentViewModel), null, null, new AddConsentFormContinuation(consentViewModel, encryptPayloadString, null), 3, null);
        // The member id is kept globally; ConsentFormDataHandler reads it back when the consent
        // lookup fails with -11.
        AppConfig.paymentNumber = data.getMemberId();
        String birthDay = data.getBirthDay();
        Date parse;
        // A missing or malformed birthday yields a null year instead of an error.
        if (birthDay != null) {
            Locale locale = Locale.getDefault();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", locale);
            // Parsing and formatting both use UTC so the day cannot shift; "1990-05-12" gives year
            // "1990".
            format.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
            try {
                parse = format.parse(birthDay);
            } catch (ParseException e) {
                e.printStackTrace();
                parse = null;
            }
        } else {
            parse = null;
        }
        String str;
        if (parse == null) {
            str = null;
        } else {
            Locale locale = Locale.getDefault();
            SimpleDateFormat format = new SimpleDateFormat("yyyy", locale);
            format.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
            str = format.format(parse);
        }
        String memberIdd = data.getMemberId().toString();
        RegisterViewModel registerViewModel = this$0.registerViewModel;
        if (registerViewModel != null) {
            TakePhotoWithIdCardActivity companion = TakePhotoWithIdCardActivity.Companion;
            TakePhotoWithIdCardActivity companion2 = TakePhotoWithIdCardActivity.Companion;
            // The id is encoded twice with the same input, once for the request and once for the
            // log line.
            String encode2 = ModelEncodeKt.encodeWithBase64(memberIdd, "null");
            k.r.b.g_2.d(encode2);
            k.r.b.g_2.g(encode2, "encrypt");
            AppUtils.launchCoroutine(f.j.b.e_2.J(registerViewModel), null, null, new GetSaveImageCoroutine(registerViewModel, encode2, null), 3, null);
            String str2 = this$0.tag;
            String encode3 = ModelEncodeKt.encodeWithBase64(memberIdd, "null");
            k.r.b.g_2.d(encode3);
            p.a.a_2.a(str2 + " -> " + encode3);
            RegisterViewModel registerViewModel2 = this$0.registerViewModel;
            if (registerViewModel2 != null) {
                // The birth year goes to OtpStartObserver, which passes it to the card-type web
                // view once confirmation succeeds.
                registerViewModel2.confirmLiveData.f(this$0, new OtpStartObserver(this$0, str));
            } else {
                k.r.b.g_2.m("registerViewModel");
                throw null;
            }
        } else {
            k.r.b.g_2.m("registerViewModel");
            throw null;
        }
    }

    public OtpConsentObserver(OtpMCardActivity this$0) {
        this.activity = this$0;
    }
}
