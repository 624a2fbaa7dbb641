/*
 * Handles clicks on the login screen by view id; ids that are not listed do nothing. Close and
 * login act directly and return. Forgot password and skip build an Intent that the single start
 * call at the end launches, while register starts its own Intent. Login passes the current
 * username and password texts to the activity's login view model and hides the keyboard.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.UltimateEditText;
import com.valvaria.mgen.ui.forget.ForgetPasswordActivity;
import com.valvaria.mgen.ui.login.LoginActivity;
import com.valvaria.mgen.ui.main.MainActivity;
import com.valvaria.mgen.ui.register.ConsentFormActivity;

import app.core.base.BaseActivity;
import app.common.AppConfig;
import app.login.viewmodel.LoginViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        int id = view.getId();
        if (id == R.id.imgClose) {
                // When finishOnBack is set, close ends the activity outright; otherwise it goes
                // through onBackPressed, so any back handling the activity defines still applies.
                if (this.activity.finishOnBack) {
                    this.activity.finish();
                    return;
                } else {
                    this.activity.onBackPressed();
                    return;
                }
        } else if (id == R.id.txtForgot) {
                intent = new Intent(this.activity, ForgetPasswordActivity.class);
        } else {
                // A second check of the same id handles the buttons the first one does not; any
                // other id returns without starting anything.
                if (id == R.id.btnLogin) {
                        // The progress indicator is shown before the request; on the success path,
                        // LoginResultObserver hides it again before asking for an OTP.
                        this.activity.showProgress(true, false);
                        LoginViewModel loginViewModel = this.activity.loginViewModel;
                        if (loginViewModel != null) {
                            loginViewModel.login(((UltimateEditText) this.activity.findCachedView(R.id.edtUserName)).getText(), ((UltimateEditText) this.activity.findCachedView(R.id.edtPassword)).getText());
                            this.activity.hideKeyboard();
                            return;
                        } else {
                            // An unassigned loginViewModel raises Kotlin's uninitialized-property
                            // exception, so the following throw null is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                            throw null;
                        }
                } else if (id == R.id.btnMGenRegister) {
                        LoginActivity loginActivity = this.activity;
                        Intrinsics.checkNotNullParameter(loginActivity, "context");
                        Intrinsics.checkNotNullParameter("register", "type");
                        Intent intent2 = new Intent(loginActivity, ConsentFormActivity.class);
                        // The consent screen receives the register type under extra_type and an
                        // explicit null under extra_param.
                        intent2.putExtra("extra_type", "register");
                        intent2.putExtra("extra_param", (String) null);
                        loginActivity.startActivity(intent2);
                        return;
                } else if (id == R.id.btnMGenSkip) {
                        // Skipping marks the service as logged out and sets the shared payment
                        // number to "0", which replaces any member id an earlier login left there.
                        this.activity.getService().setLoggedIn(false);
                        AppConfig.paymentNumber = "0";
                        intent = new Intent(this.activity, MainActivity.class);
                } else {
                        return;
                }
        }
        // Only the forgot-password and skip branches reach this line, because they are the two
        // that leave intent assigned.
        this.activity.startActivity(intent);
    }
}
