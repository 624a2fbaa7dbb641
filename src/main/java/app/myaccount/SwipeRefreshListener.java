/*
 * Handles a pull-to-refresh on the my-account screen by stopping the spinner at once and setting
 * the title again; this code reloads no data.
 */
package app.myaccount;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvaria.mgen.R;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MyAccountFragment owner;

    public SwipeRefreshListener(MyAccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        MyAccountFragment $owner = owner;
        Intrinsics.checkNotNullParameter($owner, "this$0");
        ((SwipeRefreshLayout) $owner.findCachedView(R.id.srl_my_account)).setRefreshing(false);
        String title = $owner.getString(R.string.menu_my_account);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.menu_my_account)");
        $owner.setTitles(title, null);
    }
}
