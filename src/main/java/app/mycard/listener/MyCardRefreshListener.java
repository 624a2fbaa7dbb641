/*
 * Handles the swipe-to-refresh gesture on the card screen. It clears the spinner at once and then
 * asks the card view model to fetch card details again.
 */
package app.mycard.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.mycard.MyCardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MyCardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyCardActivity activity;

    public MyCardRefreshListener(MyCardActivity myCardActivity) {
        this.activity = myCardActivity;
    }

    @Override
    public final void onRefresh() {
        MyCardActivity myCardActivity = this.activity;
        Intrinsics.checkNotNullParameter(myCardActivity, "this$0");
        ((SwipeRefreshLayout) myCardActivity.findCachedView(R.id.srl_membership)).setRefreshing(false);
        myCardActivity.getMyCardViewModel().getMyCardDetail();
    }
}
