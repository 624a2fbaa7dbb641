/*
 * Feeds the category list into the fragment's menu adapter, first posting an
 * RxBusCallApiByNotification event on the EventBus when AppConfig.hasNotification is set.
 */
package app.membership.home;

import androidx.lifecycle.Observer;

import app.common.AppConfig;
import app.common.EventBus;
import app.list.adapter.PresenterRecyclerAdapter;
import app.core.util.AppUtils;
import app.model.CategoryListModel;
import app.encrypt.model.RxBusCallApiByNotification;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MenuObserver implements Observer {
    public final HomeFragment fragment;

    public MenuObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        CategoryListModel category = (CategoryListModel) value;
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // The flag is only read here, so every menu update posts the event again while it stays
        // true.
        if (AppConfig.hasNotification) {
            EventBus.post(new RxBusCallApiByNotification(true));
        }

        List items = category.getData();
        PresenterRecyclerAdapter adapter = homeFragment.menuAdapter;
        if (adapter == null) {
            // The menu adapter must be assigned on the fragment before the first value arrives, or
            // this throws.
            Intrinsics.throwUninitializedPropertyAccessException("adapterMenu");
        }

        adapter.setItems(AppUtils.toItems(items));
    }
}
