/*
 * Contract for the object that owns a list's rows, to which adapters pass counting, lookup, view
 * types and updates.
 */
package app.list.adapter;

import app.core.base.selectable.ListItem;

import java.util.List;

public interface ListPresenter {

    void showNoItem();

    void addItems(List<ListItem> items);

    int getItemCount();

    void clearItems();

    List<ListItem> getItems();

    int getItemViewType(int position);

    ListItem getItem(int position);

    void setItems(List<ListItem> items);
}
