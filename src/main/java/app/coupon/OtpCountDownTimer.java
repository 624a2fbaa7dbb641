/*
 * Counts down the OTP validity for CouponDigitalActivity. Once per second it writes the remaining
 * time as mm:ss into the barcode panel's time view. At zero it replaces that text with the
 * time-out string and shows a message dialog that uses the activity's dialogListener.
 */
package app.coupon;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.coupon.CouponDigitalActivity;

import app.common.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class OtpCountDownTimer extends CountDownTimer {
    public final CouponDigitalActivity activity;

    public OtpCountDownTimer(long millisInFuture, CouponDigitalActivity activity) {
        // The countdown interval is fixed at 1000 ms, so onTick runs about once per second.
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        ((TextView) this.activity.findCachedView(R.id.inc_barcode).findViewById(R.id.tv_time)).setText(this.activity.getString(R.string.mgen_otp_time_out));
        DialogHelper.Dialogs companion = DialogHelper.dialogs;
        Activity currentActivity = this.activity;
        DialogHelper.Dialogs.showMessageDialog(companion, currentActivity, currentActivity.getString(R.string.mgen_otp_time_out), this.activity.dialogListener, false, false, null, false, false, 248);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Minutes are the whole minutes left. Seconds are the total seconds minus those minutes.
        // Example: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as 02:05.
        String time = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))}, 2));
        Intrinsics.checkNotNullExpressionValue(time, "format(format, *args)");
        ((TextView) this.activity.findCachedView(R.id.inc_barcode).findViewById(R.id.tv_time)).setText(time);
    }
}
