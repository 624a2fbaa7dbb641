package app.list.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import k.r.b.Intrinsics;

/**
 * Base for every holder that onCreateViewHolder creates.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        Intrinsics.g(itemView, "itemView");
        // Throws if the view has no context.
        Intrinsics.f(itemView.getContext(), "itemView.context");
    }
}
