/*
 * Moves focus from the username field to the password field's inner EditText when the keyboard's
 * Next action fires.
 */
package app.login;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.UltimateEditText;
import com.valvaria.mgen.ui.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UsernameEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginActivity activity;

    public UsernameEditorActionListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i2, KeyEvent keyEvent) {
        LoginActivity loginActivity = this.activity;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        // 5 is EditorInfo.IME_ACTION_NEXT; returning true consumes it so the system does not move
        // focus on its own, and any other action returns false.
        if (i2 == 5) {
            ((EditText) ((UltimateEditText) loginActivity.findCachedView(R.id.edtPassword)).findCachedView(R.id.editText)).requestFocus();
            return true;
        }
        return false;
    }
}
