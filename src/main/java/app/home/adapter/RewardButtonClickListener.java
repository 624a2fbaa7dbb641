/*
 * Handles a section's button by passing the whole ContentListItemModel to RewardListAdapter's item
 * click listener, unlike taps on inner entries, which arrive through the child click listener
 * instead.
 */
package app.home.adapter;

import android.view.View;

import app.model.ContentListItemModel;

public final class RewardButtonClickListener implements View.OnClickListener {
    public final ContentListItemModel rewardSection;
    public final RewardListAdapter owner;

    public RewardButtonClickListener(ContentListItemModel rewardSection, RewardListAdapter owner) {
        this.rewardSection = rewardSection;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ContentListItemModel it = rewardSection;
        RewardListAdapter this$0 = owner;

        this$0.getOnItemClickListener().onItemClick(it);
    }
}
