/*
 * RecyclerView adapter for branch cards. bindItem fills the title and address of each BranchItem,
 * shows the selection mark only on the row whose position equals selectedPosition, and attaches a
 * BranchCardClickListener that reports taps through onItemClickBranchListener. Items of any other
 * type are left unbound.
 */
package app.redeem.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.DefaultListPresenter;
import app.list.adapter.ListAdapterApi;
import app.list.adapter.base.ListRecyclerAdapter;
import app.core.base.selectable.ListItem;
import app.model.BranchItem;
import com.valvaria.mgen.R;

import kotlin.jvm.internal.Intrinsics;

public final class BranchItemAdapter extends ListRecyclerAdapter<DefaultListPresenter> implements ListAdapterApi {
    /**
     * Must be assigned by the owner before clicks arrive, because BranchCardClickListener throws
     * when it is null.
     */
    public OnItemClickBranchListener onItemClickBranchListener;
    /**
     * Null means no row is marked. The adapter never sets this itself, so the owner updates it,
     * and the notifyDataSetChanged after a tap redraws the mark.
     */
    public Integer selectedPosition;

    public interface OnItemClickBranchListener {
        void onItemClick(ListItem listItem, int position);
    }

    public BranchItemAdapter() {
        super(R.layout.item_mgen_branch_card_view);
    }

    @Override
    public DefaultListPresenter createPresenter() {
        return new DefaultListPresenter(this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindItem(RecyclerView.ViewHolder holder, ListItem items, int position) {
        if (items instanceof BranchItem) {
            BranchItem branchItem = (BranchItem) items;
            View view = holder.itemView;
            view.findViewById(R.id.imv_select_branch).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.tv_title)).setText(branchItem.getTitle());
            ((TextView) view.findViewById(R.id.tv_address)).setText(branchItem.getAddress());
            // The mark shows only when selectedPosition equals this row's position; for example,
            // selectedPosition 2 marks the third row and hides the mark in every other row.
            if (selectedPosition == null || !Intrinsics.areEqual(selectedPosition, Integer.valueOf(position))) {
                view.findViewById(R.id.imv_select_branch).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.imv_select_branch).setVisibility(View.VISIBLE);
            }
            ((CardView) view.findViewById(R.id.cvDetail)).setOnClickListener(new BranchCardClickListener(this, items, position));
        }
    }
}
