/*
 * Click handler for a news row in RewardItemAdapter; on tap it hands its NewsItemData to the
 * adapter's current item click listener.
 */
package app.redeem.adapter;

import android.view.View;

import app.list.adapter.PresenterRecyclerAdapter;
import app.model.NewsItemData;

public final class RewardCardClickListener implements View.OnClickListener {
    public final RewardItemAdapter adapter;
    public final NewsItemData item;

    public RewardCardClickListener(NewsItemData news, RewardItemAdapter rewardItemAdapter) {
        this.item = news;
        this.adapter = rewardItemAdapter;
    }

    @Override
    public final void onClick(View view) {
        NewsItemData newsItemData = this.item;
        PresenterRecyclerAdapter rewardItemAdapter = this.adapter;
        // The item passed is the one captured at bind time, not looked up by position.
        rewardItemAdapter.getOnItemClickListener().onItemClick(newsItemData);
    }
}
