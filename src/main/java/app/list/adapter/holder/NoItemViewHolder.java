package app.list.adapter.holder;

import android.view.View;

import k.r.b.Intrinsics;

/**
 * Holder for the empty-list row, view type 2.
 */
public final class NoItemViewHolder extends BaseViewHolder {
    public NoItemViewHolder(View v) {
        super(v);
        Intrinsics.g(v, "containerView");
    }

}
