/*
 * Forwards a click on one inbox row to the listener its adapter holds, passing along the row's
 * item model. The adapter and item are captured when the row is bound and checked for null only
 * when the click arrives.
 */
package app.myaccount.inbox.listener;

import android.view.View;

import com.valvaria.mgen.ui.myaccount.adapter.InboxAdapter;

import app.list.listener.OnItemClickListener;
import app.model.InboxItemModel;

import kotlin.jvm.internal.Intrinsics;

public final class InboxItemClickListener implements View.OnClickListener {
    public final InboxItemModel itemList;
    public final InboxAdapter adapter;

    public InboxItemClickListener(InboxAdapter inboxAdapter, InboxItemModel inboxItemModel) {
        this.adapter = inboxAdapter;
        this.itemList = inboxItemModel;
    }

    @Override
    public final void onClick(View view) {
        InboxAdapter inboxAdapter = this.adapter;
        InboxItemModel inboxItemModel = this.itemList;
        Intrinsics.checkNotNullParameter(inboxAdapter, "this$0");
        Intrinsics.checkNotNullParameter(inboxItemModel, "$itemList");
        inboxAdapter.getOnItemClickListener();
        OnItemClickListener onItemClickListener = inboxAdapter.getOnItemClickListener();
        // Throws if the adapter has no item-click listener set, so a listener must be registered
        // before rows can be tapped.
        Intrinsics.checkNotNull(onItemClickListener);
        onItemClickListener.onItemClick(inboxItemModel);
    }
}
