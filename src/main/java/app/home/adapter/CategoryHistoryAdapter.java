/*
 * Binds Category items into chip rows of a RecyclerView where exactly one row, the one at
 * selectedPosition, is drawn filled gold with black text and every other row gets a gold border
 * and gold text. Taps go through CategoryItemClickListener, which reports the category, moves the
 * selection and redraws, so the highlight follows the last tapped row.
 */
package app.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.mgen.R;

import app.list.adapter.DefaultListPresenter;
import app.list.adapter.ListAdapterApi;
import app.list.adapter.base.ListRecyclerAdapter;
import app.core.base.selectable.ListItem;
import app.model.Category;

public final class CategoryHistoryAdapter extends ListRecyclerAdapter<DefaultListPresenter> implements ListAdapterApi {

    /**
     * Adapter position of the highlighted row; it starts at 0, so the first row shows as selected
     * before any tap, and only CategoryItemClickListener changes it.
     */
    public int selectedPosition = 0;

    public CategoryHistoryAdapter() {
        super(R.layout.my_mgen_category_history_item);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, ListItem items, int position) {
        // Items that are not a Category are skipped and the row's views are left untouched.
        if (items instanceof Category) {
            final Category itemList = (Category) items;
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.rb_m_gen_select)).setText(itemList.getName());
            if (selectedPosition != position) {
                TextView textView = (TextView) view.findViewById(R.id.rb_m_gen_select);
                textView.setTextColor(view.getResources().getColor(R.color.gold));
                TextView w = (TextView) view.findViewById(R.id.rb_m_gen_select);
                w.setBackgroundResource(R.drawable.bg_round_border_gold);
            }else{
                TextView textView = (TextView) view.findViewById(R.id.rb_m_gen_select);
                textView.setTextColor(view.getResources().getColor(R.color.black2));
                TextView w = (TextView) view.findViewById(R.id.rb_m_gen_select);
                w.setBackgroundResource(R.drawable.bg_round_gold);
            }
            ((ConstraintLayout) view.findViewById(R.id.cl_m_gen_item)).setOnClickListener(new CategoryItemClickListener(this,itemList,position));
        }
    }

    @Override
    public DefaultListPresenter createPresenter() {
        return new DefaultListPresenter(this);
    }
}
