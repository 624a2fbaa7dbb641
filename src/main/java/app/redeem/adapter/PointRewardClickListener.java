/*
 * Click handler for a RewardItem row; on tap it passes its RewardItem to the adapter's item click
 * listener, as RewardItemAdapter.bindItem wires it.
 */
package app.redeem.adapter;

import android.view.View;

import app.list.adapter.PresenterRecyclerAdapter;
import app.model.RewardItem;

public final class PointRewardClickListener implements View.OnClickListener {
    public final RewardItemAdapter adapter;
    public final RewardItem item;

    public PointRewardClickListener(RewardItem rewardItem, RewardItemAdapter rewardItemAdapter) {
        this.item = rewardItem;
        this.adapter = rewardItemAdapter;
    }

    @Override
    public final void onClick(View view) {
        RewardItem rewardItem = this.item;
        PresenterRecyclerAdapter rewardItemAdapter = this.adapter;
        // getOnItemClickListener is called on each click, so whichever listener is set at that
        // moment receives the item.
        rewardItemAdapter.getOnItemClickListener().onItemClick(rewardItem);
    }
}
