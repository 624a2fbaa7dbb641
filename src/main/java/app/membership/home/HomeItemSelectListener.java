/*
 * Turns a tap on a menu category into navigation: the category key is stored in AppConfig, then a
 * position event carrying the category id is posted; taps on other items are ignored.
 */
package app.membership.home;

import app.core.base.selectable.ListItem;
import app.list.listener.OnItemClickListener;
import app.common.AppConfig;
import app.common.EventBus;
import app.model.Category;
import app.encrypt.model.MainPosition;

public final class HomeItemSelectListener implements OnItemClickListener {
    @Override
    public void onItemClick(ListItem items) {
        if (items instanceof Category) {
            Category category = (Category) items;
            AppConfig.selectedCategoryKey = category.getKey();
            EventBus.post(new MainPosition(1, String.valueOf(category.getId()), ""));
        }
    }
}
