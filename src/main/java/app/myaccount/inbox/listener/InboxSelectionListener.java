/*
 * Forwards a row's checkbox change, with the new checked state and that row's item model, to the
 * adapter's itemListener. Both references are captured at construction and checked for null on
 * each change.
 */
package app.myaccount.inbox.listener;

import android.widget.CompoundButton;

import com.valvaria.mgen.ui.myaccount.adapter.InboxAdapter;

import app.model.InboxItemModel;

import kotlin.jvm.internal.Intrinsics;

public final class InboxSelectionListener implements CompoundButton.OnCheckedChangeListener {
    public final InboxItemModel itemList;
    public final InboxAdapter adapter;

    public InboxSelectionListener(InboxAdapter inboxAdapter, InboxItemModel inboxItemModel) {
        this.adapter = inboxAdapter;
        this.itemList = inboxItemModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        InboxAdapter inboxAdapter = this.adapter;
        InboxItemModel inboxItemModel = this.itemList;
        Intrinsics.checkNotNullParameter(inboxAdapter, "this$0");
        Intrinsics.checkNotNullParameter(inboxItemModel, "$itemList");
        InboxAdapter.OnCheckedChangeListener itemListener = inboxAdapter.itemListener;
        // Unlike the click listener, a missing itemListener is allowed here: the change is
        // silently dropped instead of throwing.
        if (itemListener != null) {
            Intrinsics.checkNotNull(itemListener);
            itemListener.onCheckedChanged(z, inboxItemModel);
        }
    }
}
