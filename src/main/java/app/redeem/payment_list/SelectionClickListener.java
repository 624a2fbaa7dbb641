/*
 * Handles taps on CategoryModel rows in SelectionAdapter. It reports the item to the adapter's
 * item click listener, then selects the tapped position and rebinds all rows so the highlight
 * moves.
 */
package app.redeem.payment_list;

import android.view.View;

import app.encrypt.model.CategoryModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SelectionClickListener implements View.OnClickListener {
    @NotNull
    public final SelectionAdapter adapter;
    @NotNull
    public final CategoryModel item;
    public final int position;

    public SelectionClickListener(@NotNull SelectionAdapter adapter, @NotNull CategoryModel item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SelectionAdapter this$0 = adapter;
        CategoryModel itemList = item;
        int position = this.position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(itemList, "$itemList");

        // The position is not passed on, and selectedIndex is updated only after this callback
        // returns.
        this$0.getOnItemClickListener().onItemClick(itemList);
        this$0.selectedIndex = position;
        this$0.notifyDataSetChanged();
    }
}
