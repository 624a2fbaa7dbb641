/*
 * Shows each error message emitted by the observed LiveData in the activity's error dialog, with
 * no button listener attached.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.ui.login.LoginActivity;

import app.core.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginErrorObserver implements Observer {
    public final LoginActivity activity;

    public LoginErrorObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LoginActivity loginActivity = this.activity;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        // A null message fails this not-null check with an exception before any dialog opens.
        Intrinsics.checkNotNullExpressionValue(str, "it");
        loginActivity.showErrorDialog(str, null);
    }
}
