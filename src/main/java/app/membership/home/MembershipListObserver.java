/*
 * Receives the membership content list, clears loading and hands the items to the fragment's
 * membership adapter. It then finds the first item whose type number is 2 and copies the content
 * type, URL and subtitle of that item's first content entry onto the fragment.
 */
package app.membership.home;

import androidx.lifecycle.Observer;

import app.list.adapter.PresenterRecyclerAdapter;
import app.core.util.AppUtils;
import app.model.ContentListItemModel;
import app.model.ContentModel;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipListObserver implements Observer {
    public final HomeFragment fragment;

    public MembershipListObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        ContentModel content = (ContentModel) value;
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        homeFragment.setLoading(false);
        List items = content.getData();
        PresenterRecyclerAdapter adapter = homeFragment.membershipAdapter;
        if (adapter == null) {
            // Thrown when membershipAdapter was never assigned, so the fragment must set it before
            // this observer fires.
            Intrinsics.throwUninitializedPropertyAccessException("adapterHomeMembershipAdapter");
        }

        // The adapter is filled before the search, so the list shows even if the lookup below
        // throws.
        adapter.setItems(AppUtils.toItems(items));
        // index of the first item whose type is 2, or -1
        Iterator iterator = items.iterator();
        int index = 0;

        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }

            boolean found = ((ContentListItemModel) iterator.next()).getTypeNum() == 2;
            if (found) {
                break;
            }

            ++index;
        }

        // With no type-2 item nothing is recorded; an empty content list makes first throw.
        if (index < 0) {
            return;
        }
        // Example: type numbers 1, 3, 2, 2 stop the loop at index 2, so all three fields come from
        // item 2's first content entry and overwrite earlier fragment values; a list with no type
        // 2 leaves them unchanged.
        homeFragment.contentType = CollectionsKt.first(((ContentListItemModel) items.get(index)).getContent()).getContentType();
        homeFragment.url = CollectionsKt.first(((ContentListItemModel) items.get(index)).getContent()).getUrl();
        homeFragment.subtitle = CollectionsKt.first(((ContentListItemModel) items.get(index)).getContent()).getSubtitle();
    }
}
