/*
 * Turns push notifications on or off from a switch in MyAccountFragment. Each change sends encoded
 * device info carrying the new on or off value to the view model's getSwitchNotification. It also
 * saves the same value in the service's shared preferences.
 */
package app.myaccount;

import android.content.Context;
import android.widget.CompoundButton;

import app.core.util.ModelEncodeKt;
import app.myaccount.viewmodel.MyAccountViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final MyAccountFragment owner;

    public NotificationToggleListener(MyAccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MyAccountFragment $owner = owner;
        Intrinsics.checkNotNullParameter($owner, "this$0");
        // Reads the state from the button rather than the isChecked argument; inside this callback
        // both hold the new state.
        boolean shouldTurnOnNotification = buttonView.isChecked();
        MyAccountViewModel myAccountViewModel;
        Context context;
        String deviceInfo;
        if (shouldTurnOnNotification) {
            myAccountViewModel = $owner.viewModel;
            if (myAccountViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myAccountViewModel");
                throw null;
            }

            // getContext() returns null once the fragment is detached; checkNotNull then throws
            // before any request is made.
            context = $owner.getContext();
            Intrinsics.checkNotNull(context);
            deviceInfo = ModelEncodeKt.encodeDeviceInfo(context, true);
            Intrinsics.checkNotNull(deviceInfo);
            myAccountViewModel.getSwitchNotification(deviceInfo);
            // The preference is written right after the call, whatever its outcome, so it stores
            // the switch position.
            $owner.getService().prefs.edit().putBoolean("SharePrfUtils.MGEN_NOTIFICATION", true).apply();
        } else {
            myAccountViewModel = $owner.viewModel;
            if (myAccountViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myAccountViewModel");
                throw null;
            }

            context = $owner.getContext();
            Intrinsics.checkNotNull(context);
            // These are the same steps as above with false, so the stored flag and the sent value
            // always agree.
            deviceInfo = ModelEncodeKt.encodeDeviceInfo(context, false);
            Intrinsics.checkNotNull(deviceInfo);
            myAccountViewModel.getSwitchNotification(deviceInfo);
            $owner.getService().prefs.edit().putBoolean("SharePrfUtils.MGEN_NOTIFICATION", false).apply();
        }

    }
}
