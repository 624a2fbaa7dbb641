/*
 * Click handler for one branch card, created by BranchItemAdapter.bindItem with the bound item and
 * its position. On click it forwards both to the adapter's onItemClickBranchListener and then
 * redraws the list.
 */
package app.redeem.adapter;

import android.view.View;

import app.core.base.selectable.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class BranchCardClickListener implements View.OnClickListener {
    public final BranchItemAdapter adapter;
    public final ListItem items;
    public final int position;

    public BranchCardClickListener(BranchItemAdapter branchItemAdapter, ListItem listItem, int position) {
        this.adapter = branchItemAdapter;
        this.items = listItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BranchItemAdapter branchItemAdapter = this.adapter;
        ListItem listItem = this.items;
        int itemPosition = this.position;
        BranchItemAdapter.OnItemClickBranchListener onItemClickBranchListener = branchItemAdapter.onItemClickBranchListener;
        // The listener must be set on the adapter before any card is tapped; otherwise the click
        // throws an uninitialized-property exception naming it.
        if (onItemClickBranchListener != null) {
            // The listener runs first, so whatever state it changes is shown when every row is
            // rebound.
            onItemClickBranchListener.onItemClick(listItem, itemPosition);
            // Notifies the adapter's observers that the whole data set changed.
            branchItemAdapter.notifyDataSetChanged();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onItemClickBranchListener");
        throw null;
    }
}
