/*
 * Adds a loaded inbox page to the owner's adapter and shows the empty-list placeholder when
 * nothing is listed. New messages are appended to whatever the adapter already holds.
 */
package app.myaccount;

import androidx.lifecycle.Observer;

import com.valvaria.mgen.ui.myaccount.InBoxActivity;

import app.list.adapter.PresenterRecyclerAdapter;
import app.core.util.AppUtils;
import app.model.InBoxModel;
import kotlin.jvm.internal.Intrinsics;

public final class InboxUpdateListener implements Observer {

    public final InBoxActivity owner;

    public InboxUpdateListener(InBoxActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object t) {
        InBoxActivity $owner = owner;
        InBoxModel it = (InBoxModel) t;
        Intrinsics.checkNotNullParameter($owner, "this$0");
        // An empty inbox adds nothing but still falls through to the empty check.
        if (!it.getInbox().isEmpty()) {
            PresenterRecyclerAdapter inboxAdapter = $owner.inboxAdapter;
            if (inboxAdapter != null) {
                inboxAdapter.addItems(AppUtils.toItemList(it.getInbox()));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("inboxAdapter");
                throw null;
            }
        }

        PresenterRecyclerAdapter adapter = $owner.inboxAdapter;
        if (adapter != null) {
            // The check uses the adapter's whole list, not this response. An empty response after
            // earlier items shows no placeholder, while an empty response into an empty adapter
            // calls showNoItem.
            if (adapter.getItems().isEmpty()) {
                adapter = $owner.inboxAdapter;
                if (adapter != null) {
                    adapter.showNoItem();
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("inboxAdapter");
                throw null;
            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("inboxAdapter");
            throw null;
        }
    }
}
