/*
 * Receives values from an RxJava stream and finishes the register screen when the event's isFinish
 * flag is set. The cast requires each value to be RxBusFinishRenewInMyCard, and any other type
 * throws ClassCastException.
 */
package app.mcard.register.callbacks;

import app.encrypt.model.RxBusFinishRenewInMyCard;
import com.valvaria.mgen.ui.register.RegisterMCardActivity;

import io.reactivex.functions.Consumer;

public final class RegisterDismissObserver implements Consumer {
	public final RegisterMCardActivity activity;

	public RegisterDismissObserver(final RegisterMCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void accept(final Object obj) {
		RxBusFinishRenewInMyCard event = (RxBusFinishRenewInMyCard) obj;
		if (event.isFinish) {
			this.activity.finish();
		}
	}
}
