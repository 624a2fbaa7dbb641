/*
 * Click handler tied to one UltimateEditText that empties that widget's inner text field.
 */
package app.core.util;

import android.view.View;
import android.widget.EditText;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.UltimateEditText;

import kotlin.jvm.internal.Intrinsics;

public final class ClearTextClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Ignores the clicked view and looks up the field through the stored owner on each click.
        UltimateEditText owner = editText;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ((EditText) owner.findCachedView(R.id.editText)).setText("");
    }

    public ClearTextClickListener(UltimateEditText editText) {
        super();
        this.editText = editText;
    }

    public final UltimateEditText editText;
}
