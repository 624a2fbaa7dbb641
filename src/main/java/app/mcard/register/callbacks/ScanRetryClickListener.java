/*
 * On click, empties five of ScanCardActivity's static card fields and forces foreigner mode. It
 * then launches RegisterMCardActivity with the type and the encrypted payment number; unlike the
 * OCR path, the scan screen is not finished.
 */
package app.mcard.register.callbacks;

import android.app.Activity;
import android.view.View;

import app.common.AppConfig;
import app.core.util.ModelEncodeKt;

import com.valvaria.mgen.ui.register.RegisterMCardActivity;
import com.valvaria.mgen.ui.register.ScanCardActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that clears the scanned card data, sets the foreigner flag and
 * opens the registration screen with the encrypted number.
 */
public final class ScanRetryClickListener implements View.OnClickListener {

    public ScanRetryClickListener(ScanCardActivity scanCardActivity) {
        super();
        this.activity = scanCardActivity;
    }

    public final ScanCardActivity activity;

    @Override
    public final void onClick(View view) {
        ScanCardActivity host = this.activity;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // idCardExpiryDate and idCardLastName are not cleared and keep any values from an earlier
        // successful scan.
        ScanCardActivity.idCardNumber = "";
        ScanCardActivity.idCardName = "";
        ScanCardActivity.idCardAddress = "";
        ScanCardActivity.idCardBirthDate = "";
        ScanCardActivity.idCardIssueDate = "";
        // Sets the flag, so repeated clicks always stay in foreigner mode.
        AppConfig.isForeigner = true;
        RegisterMCardActivity.ActivityLauncher activitylauncher = RegisterMCardActivity.launcher;
        Activity activity = host;
        String extraType = host.extraType;
        if (extraType == null) {
            // The default here is register, while the OCR path defaults to registermgen.
            extraType = "register";
        }
        String PaymentNumber = AppConfig.paymentNumber;
        String _encryptSimple = "";
        // A null payment number and a null encryption result both send an empty string.
        if (PaymentNumber != null) {
            String e = ModelEncodeKt.encryptSimple(PaymentNumber);
            if (e != null)
                _encryptSimple = e;
        }
        activitylauncher.launch(activity, extraType, _encryptSimple);
    }
}
