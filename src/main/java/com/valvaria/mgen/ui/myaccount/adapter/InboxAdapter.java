package com.valvaria.mgen.ui.myaccount.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.mgen.R;

import app.list.adapter.DefaultListPresenter;
import app.list.adapter.ListAdapterApi;
import app.list.adapter.base.ListRecyclerAdapter;
import app.core.base.selectable.ListItem;
import app.model.InboxItemModel;
import app.myaccount.inbox.listener.InboxItemClickListener;
import app.myaccount.inbox.listener.InboxSelectionListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds InboxItemModel rows. Items of other types are left unbound.
 */
public final class InboxAdapter extends ListRecyclerAdapter<DefaultListPresenter> implements ListAdapterApi {

  public boolean isRemoveMode;
  public OnCheckedChangeListener itemListener;

  public InboxAdapter(Context context) {
    // The context is only checked for null and is not stored.
    super(R.layout.layout_inbox);

    Intrinsics.checkNotNullParameter(context, "context");
  }

  @Override
  public void
  bindItem(RecyclerView.ViewHolder holder, ListItem items, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(items, "items");

    if (items instanceof InboxItemModel) {
      InboxItemModel item = (InboxItemModel) items;
      View itemView = holder.itemView;

      try {

        ((TextView) (itemView).findViewById(R.id.tv_ib_title))
            .setText(item.getTitle());

        ((TextView) (itemView).findViewById(R.id.tv_des))
            .setText(item.getDescription());

        ((TextView) (itemView).findViewById(R.id.tv_ib_date))
            .setText(item.getDate());

        // setTextAppearance(int) needs API 23. Older devices keep the checkbox style from the
        // layout.
        if (Build.VERSION.SDK_INT >= 23) {
          ((CheckBox) (itemView).findViewById(R.id.checkBox_inbox_message_remove))
            .setTextAppearance(R.style.CheckBoxGold);
        }

        // Unread rows use gold and white text with the active icon. Read rows are greyed.
        if (!item.isReading()) {
          ((TextView) itemView.findViewById(R.id.tv_ib_title))
              .setTextColor(itemView.getResources().getColor(
                  R.color.gold_main));

          ((TextView) itemView.findViewById(R.id.tv_des))
              .setTextColor(itemView.getResources().getColor(
                  R.color.white));

          ((ImageView) itemView.findViewById(R.id.imv_ib_status))
              .setBackgroundResource(R.drawable.ic_inbox_active);

        } else {

          ((TextView) itemView.findViewById(R.id.tv_ib_title))
              .setTextColor(itemView.getResources().getColor(
                  R.color.gray_120));

          ((TextView) itemView.findViewById(R.id.tv_des))
              .setTextColor(itemView.getResources().getColor(
                  R.color.gray_120));

          ((ImageView) itemView.findViewById(R.id.imv_ib_status))
              .setBackgroundResource(R.drawable.ic_inbox_unactive);

        }

        // Remove mode shows or hides the checkbox area on every row.
        if (isRemoveMode) {
          ((ConstraintLayout) itemView.findViewById(R.id.cl_inbox_remove))
              .setVisibility(View.VISIBLE);
        } else {
          ((ConstraintLayout) itemView.findViewById(R.id.cl_inbox_remove))
              .setVisibility(View.GONE);
        }

        ((ConstraintLayout) itemView.findViewById(R.id.group_inbox))
            .setOnClickListener(new InboxItemClickListener(this, item));

        // Clear a checked state left over from a recycled view
        if (((CheckBox) itemView.findViewById(R.id.checkBox_inbox_message_remove)).isChecked()) {
          ((CheckBox) itemView.findViewById(R.id.checkBox_inbox_message_remove)).toggle();
        }

        ((CheckBox) itemView.findViewById(R.id.checkBox_inbox_message_remove))
            .setOnCheckedChangeListener(new InboxSelectionListener(this, item));

      } catch (Exception ex) {
        // Any failure while binding is only logged, so the row can stay partly bound.
        ex.printStackTrace();
      }
    }
  }

  @Override
  public DefaultListPresenter
  createPresenter() {
    return new DefaultListPresenter(this);
  }

  /**
   * Redraws every row so the checkbox area follows the new mode. Returns its argument.
   */
  public final boolean setRemoveMode(boolean enabled) {
    if (enabled) {
      isRemoveMode = true;
      notifyDataSetChanged();
    } else {
      isRemoveMode = false;
      notifyDataSetChanged();
    }
    return enabled;
  }

  /**
   * Called with the new checked state of a row's checkbox.
   */
  public interface OnCheckedChangeListener {
    void onCheckedChanged(boolean isCheck, InboxItemModel item);
  }
}
