/*
 * Callback for a tap on a view inside a row, given that view's id, the row position and the item.
 */
package app.list.listener;

import app.core.base.selectable.ListItem;

public interface OnItemChildClickListener {

    void onItemChildClick(int viewId, int position, ListItem item);

}
