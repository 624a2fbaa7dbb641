/*
 * Opens one inbox message once the server responds for it. The list item captured at construction
 * is passed to InBoxActivity.openInboxItem. The response itself is not inspected, so a failed
 * response opens the item too.
 */
package app.myaccount;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.ui.myaccount.InBoxActivity;

import app.common.EventBus;
import app.core.base.selectable.BaseResponse;
import app.encrypt.model.RxBusBadge;
import app.core.base.selectable.ListItem;
import app.model.InboxItemModel;
import kotlin.jvm.internal.Intrinsics;

public final class InboxItemsListener implements Observer {

    public final InBoxActivity owner;
    public final ListItem items;

    public InboxItemsListener(InBoxActivity owner, ListItem items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void onChanged(Object t) {
        InBoxActivity $owner = owner;
        ListItem $items = items;
        BaseResponse it = (BaseResponse) t;
        Intrinsics.checkNotNullParameter($owner, "this$0");
        Intrinsics.checkNotNullParameter($items, "$items");
        // The cast requires the captured ListItem to be an InboxItemModel; any other item throws
        // ClassCastException.
        InBoxActivity.openInboxItem($owner, (InboxItemModel) $items);
        // The message is now read, so the inbox badge changes.
        EventBus.post(new RxBusBadge(true));
    }
}
