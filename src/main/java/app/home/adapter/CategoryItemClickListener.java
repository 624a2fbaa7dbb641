/*
 * Handles a tap on a category row by passing the category to the adapter's item click listener,
 * then storing the row's bound position as selectedPosition and redrawing every row.
 */
package app.home.adapter;

import android.view.View;

import app.model.Category;

public final class CategoryItemClickListener implements View.OnClickListener {
    public final Category item;
    public final int position;
    public final CategoryHistoryAdapter owner;
    public CategoryItemClickListener(CategoryHistoryAdapter owner, Category item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CategoryHistoryAdapter this$0 = owner;
        Category it = item;
        int pos = position;

        // The callback runs before selectedPosition changes, so during it the adapter still holds
        // the previous selection.
        this$0.getOnItemClickListener().onItemClick(it);
        this$0.selectedPosition = pos;
        // redraw the rows so the new selection shows
        this$0.notifyDataSetChanged();
    }
}
