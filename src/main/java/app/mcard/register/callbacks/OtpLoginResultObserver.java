package app.mcard.register.callbacks;

import android.os.Handler;

import androidx.lifecycle.Observer;

import app.core.base.BaseActivity;
import app.core.base.selectable.BaseResponseDataModel;
import app.core.util.AppUtils;
import app.encrypt.model.MemberProfile;
import app.login.viewmodel.LoginViewModel;
import app.login.viewmodel.LogoutCoroutineKt;

import com.valvaria.mgen.ui.register.OtpMCardActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the OTP verification result. On success it parses the member profile and either
 * marks the user as logged in with the member ID and moves on after a short delay, or first
 * starts the logout coroutine and then observes the login state. On failure it shows the error.
 */
public final class OtpLoginResultObserver implements Observer {
    
    public OtpLoginResultObserver(boolean isLogin, OtpMCardActivity activity) {
        super();
        this.isLogin = isLogin;
        this.activity = activity;
    }

    public final boolean isLogin;
    public final OtpMCardActivity activity;

    @Override
    public final void onChanged(Object obj) {
        boolean isLogin = this.isLogin;
        OtpMCardActivity host = this.activity;
        BaseResponseDataModel it = (BaseResponseDataModel) obj;
        Intrinsics.checkNotNullParameter(host, "this$0");
        if (it.isSuccess()) {
            MemberProfile memberProfile = AppUtils.parseMemberProfile(it.getData());
            // The flag isLogin decides the path: without it the session is written right away,
            // with it the user is logged out first.
            if (!isLogin) {
                host.getService().setLoggedIn(true);
                host.getService().setMemberId(memberProfile.getMemberId());
                // Navigation waits 200 ms after the session data is written, and the progress is
                // hidden right away.
                new Handler().postDelayed(new OtpNavigateMainRunnable(host), 200L);
                host.showProgress(false, false);
            } else {
                LoginViewModel loginviewmodel = host.loginViewModel;
                if (loginviewmodel != null) {
                    // The logout runs as a coroutine, so the login state is observed to continue
                    // only after it finishes.
                    LogoutCoroutineKt.launchLogout(loginviewmodel);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                    throw null;
                }
                LoginViewModel loginviewmodel2 = host.loginViewModel;
                if (loginviewmodel2 != null) {
                    // The profile parsed here goes to the consent observer; a later emission adds
                    // another observer.
                    loginviewmodel2.getLogoutResult().observe(host, new RenewConsentObserver(memberProfile, host));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                    throw null;
                }
            }
        } else {
            host.showErrorDialog(it.getErrMsg(), null);
        }
    }
}
