/*
 * Holder for the network-error row of view type 3; it adds no behavior to BaseViewHolder.
 */
package app.list.adapter.holder;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkErrorViewHolder extends BaseViewHolder {
    public NetworkErrorViewHolder(View v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "containerView");
    }
}
