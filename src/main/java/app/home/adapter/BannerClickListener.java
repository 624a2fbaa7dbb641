/*
 * Forwards a click on a reward banner to the owning RewardListAdapter's item click listener,
 * passing the whole section rather than a single entry.
 */
package app.home.adapter;

import android.view.View;

import app.model.ContentListItemModel;

public final class BannerClickListener implements View.OnClickListener {
    public final ContentListItemModel rewardSection;
    public final RewardListAdapter owner;

    public BannerClickListener(ContentListItemModel rewardSection, RewardListAdapter owner) {
        this.rewardSection = rewardSection;
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        ContentListItemModel it = rewardSection;
        RewardListAdapter this$0 = owner;

        // only a banner whose first entry has a type reacts to clicks
        boolean model_part_activity = it.getContent().get(0).getType().length() > 0;
        if (model_part_activity) {
            this$0.getOnItemClickListener().onItemClick(it);
        }
    }
}
