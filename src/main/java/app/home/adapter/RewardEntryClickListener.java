/*
 * Passes its HomeMembershipModel to the owning RewardVerticalItemAdapter's item click listener on
 * click; RewardListAdapter registers itself as that listener and relays the item as a child click.
 */
package app.home.adapter;

import android.view.View;

import app.model.HomeMembershipModel;

public final class RewardEntryClickListener implements View.OnClickListener {

    public final HomeMembershipModel item;
    public final RewardVerticalItemAdapter owner;

    public RewardEntryClickListener(HomeMembershipModel item, RewardVerticalItemAdapter owner) {
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        HomeMembershipModel it = item;
        RewardVerticalItemAdapter this$0 = owner;

        this$0.getOnItemClickListener().onItemClick(it);
    }
}
