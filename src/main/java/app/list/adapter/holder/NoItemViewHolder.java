/*
 * Holder for the empty-list row of view type 2, created by ListRecyclerAdapter.
 */
package app.list.adapter.holder;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NoItemViewHolder extends BaseViewHolder {
    public NoItemViewHolder(View v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "containerView");
    }

}
