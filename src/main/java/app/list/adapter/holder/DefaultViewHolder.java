package app.list.adapter.holder;

import android.view.View;

import k.r.b.Intrinsics;

/**
 * Holder for regular rows; only this type is passed to bindItem.
 */
public final class DefaultViewHolder extends BaseViewHolder {
    public DefaultViewHolder(View v) {
        super(v);
        Intrinsics.g(v, "containerView");
    }
}
