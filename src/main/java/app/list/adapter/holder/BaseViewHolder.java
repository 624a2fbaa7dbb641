/*
 * Common parent of the list's row holders; it passes the row view to RecyclerView.ViewHolder and
 * then runs non-null checks on the view and its context.
 */
package app.list.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullExpressionValue(itemView.getContext(), "itemView.context");
    }
}
