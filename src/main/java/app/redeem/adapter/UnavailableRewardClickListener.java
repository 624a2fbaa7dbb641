/*
 * Click handler attached to SeeAllModel rows in RewardItemAdapter; a tap forwards the captured
 * SeeAllModel to the adapter's current item click listener.
 */
package app.redeem.adapter;

import android.view.View;

import app.list.adapter.PresenterRecyclerAdapter;
import app.encrypt.model.SeeAllModel;

public final class UnavailableRewardClickListener implements View.OnClickListener {
    public final RewardItemAdapter adapter;
    public final SeeAllModel item;

    public UnavailableRewardClickListener(SeeAllModel seeAllModel, RewardItemAdapter rewardItemAdapter) {
        this.item = seeAllModel;
        this.adapter = rewardItemAdapter;
    }

    @Override
    public final void onClick(View view) {
        SeeAllModel seeAllModel = this.item;
        PresenterRecyclerAdapter rewardItemAdapter = this.adapter;
        // The listener is fetched at click time, so one set after binding still receives the tap.
        rewardItemAdapter.getOnItemClickListener().onItemClick(seeAllModel);
    }
}
