/*
 * Default presenter that keeps rows in a list and calls the adapter's notifyDataSetChanged after
 * each change. showNoItem replaces the contents with one empty-list row of view type 2, and
 * getItem answers the position just past the end with a new loading row.
 */
package app.list.adapter.base;

import app.list.adapter.ListChangeNotifier;
import app.list.adapter.ListPresenter;
import app.core.base.selectable.ListItem;
import app.core.base.selectable.LoadingItem;
import app.core.base.selectable.NoItemViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListPresenter implements ListPresenterType, ListPresenter {
    @Override
    public void showNoItem() {
        List<ListItem> views = items;
        // Clearing first makes the empty-list row the only entry, so getItemCount then returns 1.
        views.clear();
        views.add(new NoItemViewModel());
        notifier.notifyDataSetChanged();
    }

    @Override
    public void addItems(List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items.addAll(items);
        notifier.notifyDataSetChanged();
    }

    public BaseListPresenter(ListAdapterNotifier adapter) {
        super();
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.notifier = adapter;
        this.items = new ArrayList<>();
    }

    @Override
    public void clearItems() {
        items.clear();
        notifier.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void setItems(List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Keeps the caller's list instead of copying it, so later addItems or clearItems calls
        // change that same list.
        this.items = items;
        notifier.notifyDataSetChanged();
    }

    @Override
    public List getItems() {
        return items;
    }

    @Override
    public ListItem getItem(int position) {
        // With 3 rows, position 3 returns a new LoadingItem and positions 0 to 2 return stored
        // rows; any other out-of-range position throws from the list.
        return position == items.size() ? new LoadingItem() : items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    public final ListChangeNotifier notifier;
    public List<ListItem> items;
}
