/*
 * Dialog button handler whose positive button clears the stored member data through the activity's
 * service and then starts MainActivity. The negative button only checks its argument and does
 * nothing else.
 */
package app.mcard.register.callbacks;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.valvaria.mgen.ui.main.MainActivity;
import com.valvaria.mgen.ui.register.OtpMCardActivity;

import app.common.DialogButtonListener;

import kotlin.jvm.internal.Intrinsics;

public final class OtpDialogListener implements DialogButtonListener {
    public final OtpMCardActivity $activity;

    @Override
    public void onNegative(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
    }

    public OtpDialogListener(OtpMCardActivity otpMCardActivity) {
        this.$activity = otpMCardActivity;
    }

    @Override
    public void onPositive(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        // Member data is cleared before MainActivity is launched, so the new screen starts after
        // that data is gone.
        this.$activity.getService().clearMemberData();
        this.$activity.startActivity(new Intent(this.$activity, MainActivity.class));
    }
}
