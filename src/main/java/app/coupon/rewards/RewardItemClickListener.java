/*
 * Forwards a tap on one reward row to the adapter's item click listener, passing the reward detail
 * captured when this listener was built.
 */
package app.coupon.rewards;

import android.view.View;

import app.model.MyRewardDetail;

import com.valvaria.mgen.ui.coupon.adapter.MyRewardItemAdapter;

public final class RewardItemClickListener implements View.OnClickListener {

    public final MyRewardItemAdapter adapter;
    public final MyRewardDetail itemList;

    public RewardItemClickListener(MyRewardItemAdapter adapter, MyRewardDetail itemList) {
        this.adapter = adapter;
        this.itemList = itemList;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's listener is fetched at click time, so one set on the adapter later still
        // receives the tap.
        adapter.getOnItemClickListener().onItemClick(itemList);
    }
}
