/*
 * Adapter base that turns view types into row holders. Type 0 inflates the layout passed to the
 * constructor, types 1 to 3 inflate fixed loading, empty-list and network-error layouts, and any
 * other type throws UnknownViewTypeException. Binding fetches the presenter's item for the
 * position and hands it to bindItem only for regular rows, so the loading, empty and error rows
 * keep their layouts as inflated.
 */
package app.list.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.PresenterRecyclerAdapter;
import app.list.adapter.ListPresenter;
import app.list.adapter.error.UnknownViewTypeException;
import app.list.adapter.holder.BaseViewHolder;
import app.list.adapter.holder.DefaultViewHolder;
import app.list.adapter.holder.NetworkErrorViewHolder;
import app.list.adapter.holder.NoItemViewHolder;
import app.list.adapter.holder.ProgressViewHolder;
import app.core.base.selectable.ListItem;

import com.valvaria.mgen.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class ListRecyclerAdapter<P> extends PresenterRecyclerAdapter<ListPresenter> implements ListAdapterNotifier {

    /**
     * Called only for DefaultViewHolder rows; implementations fill the row's views from the item
     * and may use the position.
     */
    public abstract void bindItem(RecyclerView.ViewHolder viewHolder, ListItem listItem, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BaseViewHolder baseViewHolder;
        switch (viewType) {

            // regular item using the adapter's own layout
            case 0:
                // Inflating with attachToRoot false applies the parent's layout parameters but
                // leaves attaching the row to RecyclerView.
                View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");
                baseViewHolder = new DefaultViewHolder(view);
                break;
            // loading indicator
            case 1:
                View progressView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_progress_bar, parent, false);
                Intrinsics.checkNotNullExpressionValue(progressView, "view");
                baseViewHolder = new ProgressViewHolder(progressView);
                break;
            // empty list
            case 2:
                View noItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_no_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(noItemView, "view");
                baseViewHolder = new NoItemViewHolder(noItemView);
                break;
            // network error
            case 3:
                View networkView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_network, parent, false);
                Intrinsics.checkNotNullExpressionValue(networkView, "view");
                baseViewHolder = new NetworkErrorViewHolder(networkView);
                break;
            default:
                // Reached when a row's viewType has no case above, so a new row kind needs both a
                // case here and a holder.
                throw new UnknownViewTypeException(viewType);
        }
        return baseViewHolder;
    }

    public ListRecyclerAdapter(int layoutRes) {
        super();
        // Layout resource used for every type 0 row.
        this.layoutRes = layoutRes;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The item is fetched before the holder check, so getItem runs for every row kind.
        ListItem listItem = getPresenter().getItem(position);
        if (viewHolder instanceof DefaultViewHolder) {
            bindItem(viewHolder, listItem, position);
        }
    }

    public final int layoutRes;
}
