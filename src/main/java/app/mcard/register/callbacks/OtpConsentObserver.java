/*
 * Reacts to an encrypted registration response on OtpMCardActivity. It Base64-decodes the data
 * into a RegisterEncryptionModel, launches the add-consent request with the member id and stores
 * that id in AppConfig.paymentNumber. It then derives the birth year, launches a save-image
 * request, and attaches OtpStartObserver, carrying that year, to the save-image result. Both view
 * models must be initialised before a value arrives, or UninitializedPropertyAccessException stops
 * the handler partway.
 */
package app.mcard.register.callbacks;

import com.valvaria.mgen.ui.register.OtpMCardActivity;
import com.valvaria.mgen.ui.register.TakePhotoWithIdCardActivity;
import com.google.gson.Gson;

import app.common.AppConfig;
import app.core.util.AppUtils;
import app.core.util.ModelEncodeKt;
import app.core.util.RegisterEncryptionModelTypeToken;
import app.core.base.selectable.BaseResponseDataModel;
import app.encrypt.model.EncryptionTermAndCondition;
import app.encrypt.model.RegisterEncryptionModel;
import app.register.viewmodel.AddConsentFormContinuationKt;
import app.register.viewmodel.ConsentViewModel;
import app.register.viewmodel.GetSaveImageCoroutineKt;
import app.register.viewmodel.RegisterViewModel;
import java.util.TimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import androidx.lifecycle.Observer;

public final class OtpConsentObserver implements Observer {
    public final OtpMCardActivity activity;

    @Override
    public void onChanged(Object obj) {
        OtpMCardActivity this$0 = this.activity;
        BaseResponseDataModel it = (BaseResponseDataModel) obj;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String res = it.getData();
        Intrinsics.checkNotNullParameter(res, "<this>");
        // The data string is decoded from Base64 first and then parsed as JSON. The type token
        // tells Gson to build a RegisterEncryptionModel.
        Object fromJson = new Gson().fromJson(AppUtils.decodeBase64(res), new RegisterEncryptionModelTypeToken().getType());
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(this.res…cryptionModel>() {}.type)");
        RegisterEncryptionModel data = (RegisterEncryptionModel) fromJson;
        ConsentViewModel consentViewModel = this$0.consentFormViewModel;
        // This check comes before any request is launched, so a missing consent view model stops
        // everything that follows.
        if (consentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentFormViewModel");
            throw null;
        }
        String valueOf = data.getMemberId().toString();
        Intrinsics.checkNotNullParameter(valueOf, "<this>");
        Gson gson = new Gson();
        // Only the last constructor argument, the member id as a string, is set. The three nulls
        // are left out of the JSON, because Gson skips null fields by default.
        String encode = gson.toJson(new EncryptionTermAndCondition(null, null, null, valueOf));
        Intrinsics.checkNotNullExpressionValue(encode, "encodeModel");
        String encryptPayloadString = AppUtils.encryptPayloadString(encode);
        Intrinsics.checkNotNull(encryptPayloadString);
        Intrinsics.checkNotNullParameter(encryptPayloadString, "encrypt");
        AddConsentFormContinuationKt.launchGetAddConsentForm(consentViewModel, encryptPayloadString);
        // Stored globally so ConsentFormDataHandler can retry the register-information request
        // with it when it gets error -11.
        AppConfig.paymentNumber = data.getMemberId();
        String birthDay = data.getBirthDay();
        Date parse;
        // The birthday is parsed as yyyy-MM-dd in UTC, and the year below is formatted in UTC too,
        // so the year cannot shift across a day boundary. Example: "1990-05-17" gives "1990",
        // while "17/05/1990" throws ParseException and gives a null year.
        if (birthDay != null) {
            Locale locale = Locale.getDefault();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", locale);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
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
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            str = format.format(parse);
        }
        String memberIdd = data.getMemberId().toString();
        RegisterViewModel registerViewModel = this$0.registerViewModel;
        if (registerViewModel != null) {
            TakePhotoWithIdCardActivity.Companion companion = TakePhotoWithIdCardActivity.Companion;
            // The ID-card image is encoded together with the member id. The second, identical call
            // below feeds only the debug log.
            String encode2 = ModelEncodeKt.encodeWithBase64(memberIdd, companion.getImage());
            Intrinsics.checkNotNull(encode2);
            Intrinsics.checkNotNullParameter(encode2, "encrypt");
            GetSaveImageCoroutineKt.launchGetSaveImage(registerViewModel, encode2);
            String str2 = this$0.getSimpleName();
            String encode3 = ModelEncodeKt.encodeWithBase64(memberIdd, companion.getImage());
            Intrinsics.checkNotNull(encode3);
            Timber.d(str2 + " -> " + encode3);
            RegisterViewModel registerViewModel2 = this$0.registerViewModel;
            if (registerViewModel2 != null) {
                // The year may be null and is passed to OtpStartObserver as is. If
                // registerViewModel is missing, the consent request has already been launched and
                // paymentNumber already set before the exception.
                registerViewModel2.getSaveImageLiveData().observe(this$0, new OtpStartObserver(this$0, str));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("registerViewModel");
            throw null;
        }
    }

    public OtpConsentObserver(OtpMCardActivity this$0) {
        this.activity = this$0;
    }
}
