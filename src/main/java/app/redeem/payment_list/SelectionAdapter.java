/*
 * Single-select chip list that binds three item types into the same mgen_selection_item row:
 * CategoryModel, ProductGroup and AttributeItem. For each type, the row's text view gets a
 * background chosen by whether its position equals selectedIndex, plus a click listener for that
 * type. Those listeners set selectedIndex and call notifyDataSetChanged, so the selected
 * background moves to the tapped row. CategoryModel and AttributeItem taps go to the base
 * adapter's item click listener, while ProductGroup taps go to onSelectionClickListener with their
 * position.
 */
package app.redeem.payment_list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.DefaultListPresenter;
import app.list.adapter.ListAdapterApi;
import app.list.adapter.ListPresenter;
import app.list.adapter.base.ListRecyclerAdapter;
import app.core.base.selectable.ListItem;
import app.model.AttributeItem;
import app.model.ProductGroup;
import app.encrypt.model.CategoryModel;
import com.valvaria.mgen.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SelectionAdapter extends ListRecyclerAdapter<Object> implements ListAdapterApi {
    /**
     * Starts at 0, so the first row shows the selected background before any tap.
     */
    public int selectedIndex;
    /**
     * Used only by ProductGroup rows, through PropertyClickListener.
     */
    public SelectionAdapter.OnSelectionClickListener onSelectionClickListener;

    @Override
    @NotNull
    public ListPresenter createPresenter() {
        return new DefaultListPresenter(this);
    }

    public SelectionAdapter() {
        super(R.layout.mgen_selection_item);
    }

    @Override
    public void bindItem(@NotNull RecyclerView.ViewHolder holder, @NotNull ListItem items, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(items, "items");
        // The three type checks are separate ifs; an item matching none of them gets no text,
        // background or listener.
        if (items instanceof CategoryModel) {
            CategoryModel model = (CategoryModel) items;
            View itemView = holder.itemView;
            ((TextView) itemView.findViewById(R.id.rd_category)).setText((CharSequence) null);
            // For example, with selectedIndex 2, row 2 gets background_custom_bar_code and every
            // other row gets bg_fast_buy_selected.
            if (this.selectedIndex == position) {
                ((TextView) itemView.findViewById(R.id.rd_category)).setBackgroundResource(R.drawable.background_custom_bar_code);
            } else {
                ((TextView) itemView.findViewById(R.id.rd_category)).setBackgroundResource(R.drawable.bg_fast_buy_selected);
            }

            ((TextView) itemView.findViewById(R.id.rd_category)).setOnClickListener(new SelectionClickListener(this, model, position));
        }

        // ProductGroup rows show their title and report taps with their position.
        if (items instanceof ProductGroup) {
            ProductGroup property = (ProductGroup) items;
            View itemView = holder.itemView;
            ((TextView) itemView.findViewById(R.id.rd_category)).setText(property.getTitle());
            if (this.selectedIndex == position) {
                ((TextView) itemView.findViewById(R.id.rd_category)).setBackgroundResource(R.drawable.background_custom_bar_code);
            } else {
                ((TextView) itemView.findViewById(R.id.rd_category)).setBackgroundResource(R.drawable.bg_fast_buy_selected);
            }

            ((TextView) itemView.findViewById(R.id.rd_category)).setOnClickListener(new PropertyClickListener(this, property, position));
        }

        // AttributeItem rows show their title and report taps through the base item click
        // listener.
        if (items instanceof AttributeItem) {
            AttributeItem category = (AttributeItem) items;
            View itemView = holder.itemView;
            ((TextView) itemView.findViewById(R.id.rd_category)).setText(category.getTitle());
            if (this.selectedIndex == position) {
                ((TextView) itemView.findViewById(R.id.rd_category)).setBackgroundResource(R.drawable.background_custom_bar_code);
            } else {
                ((TextView) itemView.findViewById(R.id.rd_category)).setBackgroundResource(R.drawable.bg_fast_buy_selected);
            }

            ((TextView) itemView.findViewById(R.id.rd_category)).setOnClickListener(new CategoryClickListener(this, category, position));
        }
    }

    /**
     * Receives ProductGroup taps together with the row position.
     */
    public interface OnSelectionClickListener {
        void onItemClick(@NotNull ListItem items, int position);
    }
}
