/*
 * Holder for regular rows; ListRecyclerAdapter passes only rows of this class to bindItem.
 */
package app.list.adapter.holder;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultViewHolder extends BaseViewHolder {
    public DefaultViewHolder(View v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "containerView");
    }
}
