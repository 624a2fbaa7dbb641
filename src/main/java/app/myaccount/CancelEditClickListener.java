/*
 * Leaves the inbox's remove mode when tapped: it clears the owner's flag, tells the adapter, and
 * swaps the toolbar's right text action back to its icon.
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

public final class CancelEditClickListener implements View.OnClickListener {

    public final InBoxActivity owner;

    public CancelEditClickListener(InBoxActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        InBoxActivity $owner = owner;
        Intrinsics.checkNotNullParameter($owner, "this$0");
        // The flag is cleared before the adapter check, so it is already false even when a missing
        // adapter makes the click throw.
        $owner.isRemoveMode = false;
        InboxAdapter inboxAdapter = $owner.inboxAdapter;
        if (inboxAdapter != null) {
            inboxAdapter.setRemoveMode(false);
            // Passes the flag that was just cleared, so the owner's remove button state follows
            // isRemoveMode.
            $owner.setRemoveButtonVisible($owner.isRemoveMode);
            $owner.findCachedView(R.id.btn_inbox_remove).setVisibility(View.GONE);
            // Undoes EditModeClickListener: the text action is hidden and the icon is shown again.
            $owner.findCachedView(R.id.inc_toolbar).findViewById(R.id.txtRight).setVisibility(View.GONE);
            $owner.findCachedView(R.id.inc_toolbar).findViewById(R.id.imgRightIcon).setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("inboxAdapter");
            throw null;
        }
    }
}
