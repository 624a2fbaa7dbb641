/*
 * Click handler for TicketModel rows; on tap it sends the captured ticket to the item click
 * listener that RewardItemAdapter returns at that moment.
 */
package app.redeem.adapter;

import android.view.View;

import app.list.adapter.PresenterRecyclerAdapter;
import app.encrypt.model.TicketModel;

public final class RewardStatusClickListener implements View.OnClickListener {
    public final RewardItemAdapter adapter;
    public final TicketModel item;

    public RewardStatusClickListener(TicketModel ticketModel, RewardItemAdapter rewardItemAdapter) {
        this.item = ticketModel;
        this.adapter = rewardItemAdapter;
    }

    @Override
    public final void onClick(View view) {
        TicketModel ticketModel = this.item;
        PresenterRecyclerAdapter rewardItemAdapter = this.adapter;
        // The ticket is forwarded unchanged, and this class adds no handling of its own.
        rewardItemAdapter.getOnItemClickListener().onItemClick(ticketModel);
    }
}
