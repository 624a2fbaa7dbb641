/*
 * Reloads the inbox whenever a response arrives, without reading the response. It rebuilds the
 * owner's views, empties the adapter, and asks the view model to load the inbox again with an
 * encoded device mode. It then posts a badge update.
 */
package app.myaccount;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.ui.myaccount.InBoxActivity;

import app.list.adapter.PresenterRecyclerAdapter;
import app.common.EventBus;
import app.core.base.selectable.BaseResponse;
import app.encrypt.model.RxBusBadge;
import app.core.util.ModelEncodeKt;
import app.myaccount.viewmodel.InBoxViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class InboxRefreshListener implements Observer {

    public final InBoxActivity owner;

    public InboxRefreshListener(InBoxActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object t) {
        InBoxActivity $owner = owner;
        BaseResponse it = (BaseResponse) t;
        Intrinsics.checkNotNullParameter($owner, "this$0");
        $owner.initViews();
        PresenterRecyclerAdapter inboxAdapter = $owner.inboxAdapter;
        String deviceMode;
        if (inboxAdapter != null) {
            // Clearing comes first because adding items appends, so without it the reloaded
            // messages would follow the old ones.
            inboxAdapter.clearItems();
            InBoxViewModel inBoxViewModel = $owner.inBoxViewModel;
            if (inBoxViewModel != null) {
                // encodeDeviceMode must not return null; if it does, checkNotNull throws before
                // loadInbox is called.
                deviceMode = ModelEncodeKt.encodeDeviceMode($owner, 1);
                Intrinsics.checkNotNull(deviceMode);
                inBoxViewModel.loadInbox(deviceMode);
                // Removed messages may have been unread, so the inbox badge changes.
                EventBus.post(new RxBusBadge(true));
                return;
            }

            // Reached only when the adapter exists but the view model was never set.
            Intrinsics.throwUninitializedPropertyAccessException("inBoxViewModel");
            throw null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("inboxAdapter");
            throw null;
        }
    }
}
