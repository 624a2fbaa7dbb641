/*
 * Handles taps on ProductGroup rows in SelectionAdapter. Unlike the category handlers, it reports
 * through the adapter's onSelectionClickListener with both the item and its position. It then
 * selects the tapped row and rebinds all rows so the highlight moves.
 */
package app.redeem.payment_list;

import android.view.View;

import app.model.ProductGroup;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PropertyClickListener implements View.OnClickListener {
    @NotNull
    public final SelectionAdapter adapter;
    @NotNull
    public final ProductGroup item;
    public final int position;

    public PropertyClickListener(@NotNull SelectionAdapter adapter, @NotNull ProductGroup item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SelectionAdapter this$0 = adapter;
        ProductGroup itemList = item;
        int position = this.position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(itemList, "$itemList");

        SelectionAdapter.OnSelectionClickListener listener = this$0.onSelectionClickListener;
        // The adapter's onSelectionClickListener must be set before any ProductGroup row is
        // tapped, or this throws.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onClickPropertyListener");
            throw null;
        }

        // The callback runs first, so during it the adapter's selectedIndex still holds the
        // previous selection.
        listener.onItemClick(itemList, position);
        this$0.selectedIndex = position;
        this$0.notifyDataSetChanged();
    }
}
