/*
 * Holder for the loading row of view type 1; bindItem is not called for it.
 */
package app.list.adapter.holder;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressViewHolder extends BaseViewHolder {
    public ProgressViewHolder(View v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "containerView");
    }
}
