/*
 * Callback for a tap on a whole row, receiving that row's list item.
 */
package app.list.listener;

import app.core.base.selectable.ListItem;

public interface OnItemClickListener {

    void onItemClick(ListItem item);
}
