/*
 * Finishes the register screen when the observed Boolean is true and logs the value either way.
 * Unboxing means a null value throws before it is logged.
 */
package app.mcard.register.callbacks;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.ui.register.RegisterMCardActivity;
import timber.log.Timber;

public final class RegisterFinishObserver implements Observer<Boolean> {
	public final RegisterMCardActivity activity;

	public RegisterFinishObserver(final RegisterMCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(final Boolean isFinish) {
		if (isFinish) {
			this.activity.finish();
		}
		Timber.d(String.valueOf(isFinish));
	}
}
