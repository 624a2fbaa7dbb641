/*
 * Receives the OcrIdCardModel of a scanned card and hides the progress on every path. Only code
 * "0" with a confidence of at least 0.9 continues: it launches RegisterMCardActivity with the type
 * and the encrypted payment number and finishes the scan screen. It then copies seven OCR fields
 * into ScanCardActivity's static fields; the other cases show the scan-failed dialog.
 */
package app.mcard.register.callbacks;

import app.common.AppConfig;
import app.core.base.BaseActivity;
import app.core.util.ModelEncodeKt;
import app.model.OcrIdCardModel;

import com.valvaria.mgen.ui.register.RegisterMCardActivity;
import com.valvaria.mgen.ui.register.ScanCardActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

/**
 * Handles the OCR result of the scanned ID card. If the request succeeded and the confidence
 * is at least 90%, it opens the registration screen and keeps the expiry date, otherwise it
 * shows that the scan was not successful
 */
public final class ScanOcrResultHandler extends Lambda implements Function1 {

    public ScanOcrResultHandler(ScanCardActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final ScanCardActivity activity;

    @Override
    public Object invoke(Object obj) {
        String string;
        OcrIdCardModel ocrIdCardModel = (OcrIdCardModel) obj;
        // Any other code, null included, fails the scan without looking at the confidence.
        if (Intrinsics.areEqual(ocrIdCardModel.getCode(), "0")) {
            this.activity.showProgress(false, false);
            // The float comparison means 0.89 fails and 0.90 passes; getResult() must be non-null
            // to reach this check.
            if (ocrIdCardModel.getResult().getConfidence() >= 0.9f) {
                Timber.d(Intrinsics.stringPlus("getOcrIdCard -> ", ocrIdCardModel.getResult()));
                ScanCardActivity host = this.activity;
                Objects.requireNonNull(host);
                RegisterMCardActivity.ActivityLauncher activitylauncher =
                        RegisterMCardActivity.launcher;
                ScanCardActivity activity = host;
                String str = AppConfig.paymentNumber;
                String p2 = "";
                // A null payment number and a null encryption result both leave p2 as an empty
                // string.
                if (str != null && (string = ModelEncodeKt.encryptSimple(str)) != null) {
                    p2 = string;
                }
                // A missing type defaults to registermgen.
                activitylauncher.launch(activity, host.extraType == null ? "registermgen" : host.extraType, p2);
                host.finish();
                // The card's fields are kept for the registration form, which fills itself from
                // them.
                ScanCardActivity.idCardExpiryDate =
                        ocrIdCardModel.getResult().getExpiryDate();
                // Each success overwrites all seven fields, while ScanRetryClickListener clears
                // only five and leaves the expiry date and last name.
                ScanCardActivity.idCardAddress = ocrIdCardModel.getResult().getAddress();
                ScanCardActivity.idCardBirthDate = ocrIdCardModel.getResult().getBirthDate();
                ScanCardActivity.idCardIssueDate = ocrIdCardModel.getResult().getIssueDate();
                ScanCardActivity.idCardNumber = ocrIdCardModel.getResult().getIdNumber();
                ScanCardActivity.idCardName = ocrIdCardModel.getResult().getFirstName();
                ScanCardActivity.idCardLastName = ocrIdCardModel.getResult().getLastName();
            } else {
                this.activity.showProgress(false, false);
                ScanCardActivity.showScanFailedDialog(this.activity);
            }
        } else {
            this.activity.showProgress(false, false);
            ScanCardActivity.showScanFailedDialog(this.activity);
        }
        return Unit.INSTANCE;
    }
}
