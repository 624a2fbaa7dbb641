/*
 * Click handler that logs the member out by clearing the stored token and login flag, then opens
 * the login screen.
 */
package app.coupon;

import android.content.Context;
import android.view.View;

import app.common.AppConfig;

import com.valvaria.mgen.ui.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutClickListener implements View.OnClickListener {
    public final MyRewardFragment fragment;

    public LogoutClickListener(MyRewardFragment myRewardFragment) {
        this.fragment = myRewardFragment;
    }

    @Override
    public final void onClick(View view) {
        MyRewardFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Both values are reset before LoginActivity starts, so the next screen already sees the
        // logged-out state. The fragment must be attached, because the context is checked
        // non-null.
        AppConfig.memberToken = "";
        AppConfig.loggedIn = false;
        Context context = this$0.getContext();
        Intrinsics.checkNotNull(context);
        LoginActivity.start(context, false);
    }
}
