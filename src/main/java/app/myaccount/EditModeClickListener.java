/*
 * Enters the inbox's remove mode when tapped: it sets the owner's flag, switches the adapter into
 * remove mode, shows the remove button, and replaces the toolbar's right icon with a "Finish" text
 * action.
 */
package app.myaccount;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.myaccount.InBoxActivity;
import com.valvaria.mgen.ui.myaccount.adapter.InboxAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class EditModeClickListener implements View.OnClickListener {

    public final InBoxActivity owner;

    public EditModeClickListener(InBoxActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        InBoxActivity $owner = owner;
        Intrinsics.checkNotNullParameter($owner, "this$0");
        // Set before the adapter check, so the flag is true even if the click throws for a missing
        // adapter.
        $owner.isRemoveMode = true;
        InboxAdapter inboxAdapter = $owner.inboxAdapter;
        if (inboxAdapter != null) {
            inboxAdapter.setRemoveMode(true);
            $owner.setRemoveButtonVisible($owner.isRemoveMode);
            // This lookup goes through the owner's cache by id; the toolbar's own txtRight is made
            // visible again further down.
            $owner.findCachedView(R.id.txtRight).setVisibility(View.VISIBLE);
            ((TextView) $owner.findCachedView(R.id.txtRight)).setText((CharSequence) "Finish");
            $owner.findCachedView(R.id.btn_inbox_remove).setVisibility(View.VISIBLE);
            $owner.findCachedView(R.id.inc_toolbar).findViewById(R.id.imgRightIcon).setVisibility(View.GONE);
            // CancelEditClickListener reverses these toolbar changes.
            $owner.findCachedView(R.id.inc_toolbar).findViewById(R.id.txtRight).setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("inboxAdapter");
            throw null;
        }
    }
}
