/*
 * Handles taps on AttributeItem rows in SelectionAdapter. It reports the item to the adapter's
 * item click listener, then makes the tapped position the selected one and rebinds all rows so the
 * highlight moves.
 */
package app.redeem.payment_list;

import android.view.View;

import app.model.AttributeItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CategoryClickListener implements View.OnClickListener {
    @NotNull
    public final SelectionAdapter adapter;
    @NotNull
    public final AttributeItem item;
    public final int position;

    public CategoryClickListener(@NotNull SelectionAdapter adapter, @NotNull AttributeItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SelectionAdapter this$0 = adapter;
        AttributeItem itemList = item;
        int position = this.position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(itemList, "$itemList");

        // The callback runs before selectedIndex changes, so it still sees the previous selection
        // on the adapter, and it receives no position.
        this$0.getOnItemClickListener().onItemClick(itemList);
        this$0.selectedIndex = position;
        this$0.notifyDataSetChanged();
    }
}
