/*
 * Drives the OTP countdown labels on OtpMCardActivity. Each tick makes the time-out and seconds
 * labels visible and writes the remaining time as minutes and seconds. onFinish hides those labels
 * again. Like any CountDownTimer, nothing runs until the caller invokes start().
 */
package app.mcard.register.callbacks;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.register.OtpMCardActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

// Counts down 90 seconds for the OTP, ticking once per second.
public final class OtpCountdownTimer extends CountDownTimer {
    public final OtpMCardActivity $this_runTimer;

    public OtpCountdownTimer(OtpMCardActivity $this_runTimer) {
        // 90000 ms total with 1000 ms ticks, so the first display is about "01:30".
        super(90000L, 1000L);
        this.$this_runTimer = $this_runTimer;
    }

    /**
     * When time runs out, the resend row is shown and the timeout text takes over the counter.
     */
    @Override
    public void onFinish() {
        this.$this_runTimer.findCachedView(R.id.llResendOtp).setVisibility(View.VISIBLE);
        ((TextView) this.$this_runTimer.findCachedView(R.id.tv_time_count)).setText(this.$this_runTimer.getString(R.string.mgen_otp_time_out));
        this.$this_runTimer.findCachedView(R.id.tv_time_out).setVisibility(View.GONE);
        this.$this_runTimer.findCachedView(R.id.tv_second).setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Made visible again on every tick, so labels hidden by onFinish come back if the timer is
        // restarted.
        this.$this_runTimer.findCachedView(R.id.tv_time_out).setVisibility(View.VISIBLE);
        this.$this_runTimer.findCachedView(R.id.tv_second).setVisibility(View.VISIBLE);
        String text = "%02d:%02d";
        Object[] objArr = new Object[2];
        objArr[0] = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
        // Seconds within the current minute: total seconds minus whole minutes in seconds. For
        // example, 75400 ms gives 1 minute and 75 - 60 = 15 seconds, shown as "01:15".
        objArr[1] = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
        // %02d pads each part to two digits, so 9 seconds prints as "09".
        String format = String.format(text, Arrays.copyOf(objArr, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        ((TextView) this.$this_runTimer.findCachedView(R.id.tv_time_count)).setText(format);
    }
}
