/*
 * Lets the keyboard's Done action on the password field submit the login. It makes the same
 * view-model call and hides the keyboard just as the login button does, but does not show the
 * progress indicator.
 */
package app.login;

import android.view.KeyEvent;
import android.widget.TextView;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.UltimateEditText;
import com.valvaria.mgen.ui.login.LoginActivity;

import app.login.viewmodel.LoginViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginActivity activity;

    public PasswordEditorActionListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i2, KeyEvent keyEvent) {
        LoginActivity loginActivity = this.activity;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        // 6 is EditorInfo.IME_ACTION_DONE; returning true marks the action as handled, and any
        // other action returns false so the default handling applies.
        if (i2 == 6) {
            LoginViewModel loginViewModel = loginActivity.loginViewModel;
            if (loginViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                throw null;
            }
            // Both fields are read at the moment of the action, and nothing here checks them
            // before they are passed to login.
            loginViewModel.login(((UltimateEditText) loginActivity.findCachedView(R.id.edtUserName)).getText(), ((UltimateEditText) loginActivity.findCachedView(R.id.edtPassword)).getText());
            loginActivity.hideKeyboard();
            return true;
        }
        return false;
    }
}
