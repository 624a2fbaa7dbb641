/*
 * Changes the hint on the username field's inner EditText when a compound button is toggled. When
 * the button is checked, the hint is the passport-check string; when it is unchecked, the hint is
 * the passport id string. The field is reached through the activity's cached view lookup and then
 * through the custom field's own lookup of its editText child.
 */
package app.login;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.UltimateEditText;
import com.valvaria.mgen.ui.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HintToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final LoginActivity activity;

    public HintToggleListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        LoginActivity loginActivity = this.activity;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        // Only the checked flag is read; the button argument is ignored.
        if (z) {
            ((EditText) ((UltimateEditText) loginActivity.findCachedView(R.id.edtUserName)).findCachedView(R.id.editText)).setHint(loginActivity.getString(R.string.mgen_check_passport_hint));
        } else {
            ((EditText) ((UltimateEditText) loginActivity.findCachedView(R.id.edtUserName)).findCachedView(R.id.editText)).setHint(loginActivity.getString(R.string.passport_id));
        }
    }
}
