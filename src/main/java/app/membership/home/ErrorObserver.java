/*
 * Handles an error message by marking the service logged out and, only while AppConfig.errorShown
 * is false, clearing member data, invalidating the session and showing an error dialog whose
 * callback is a LogoutLoginCallback for the fragment.
 */
package app.membership.home;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.common.AppConfig;
import app.common.DialogHelper;
import app.core.base.LogoutLoginCallback;

import com.valvaria.mgen.R;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorObserver implements Observer {
    public final HomeFragment fragment;

    public ErrorObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        String it = (String) value;
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // Runs on every error, even when the dialog below is suppressed.
        homeFragment.getService().setLoggedIn(false);
        // The flag is set here and not cleared, so later errors on this path skip the dialog while
        // it stays true.
        if (!AppConfig.errorShown) {
            AppConfig.errorShown = true;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            homeFragment.setLoading(false);
            homeFragment.getService().clearMemberData();
            AppConfig.sessionValid = false;
            DialogHelper.Dialogs dialogs = DialogHelper.dialogs;
            Context context = homeFragment.getContext();
            Intrinsics.checkNotNull(context);
            DialogHelper.Dialogs.showErrorDefaults(dialogs, context, homeFragment.getString(R.string.error), it, new LogoutLoginCallback(homeFragment), false, false, 48);
        }

    }
}
