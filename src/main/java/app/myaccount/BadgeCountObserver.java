/*
 * Reacts to each new badge count from the view model. It stores the count in preferences and
 * restyles the inbox row: badge style with the number when the count is positive, value style with
 * empty text otherwise. It then posts a BadgeModel on the shared event bus so other listeners get
 * the same count.
 */
package app.myaccount;

import android.view.View;

import androidx.lifecycle.Observer;

import app.common.EventBus;
import app.encrypt.model.BadgeModel;

import com.valvaria.mgen.R;

import kotlin.jvm.internal.Intrinsics;

public final class BadgeCountObserver implements Observer<Object> {

    public final MyAccountFragment fragment;

    public BadgeCountObserver(MyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        // The LiveData value is cast straight to int, so a null or non-Integer value throws here
        // before anything is saved.
        int count = (int) t;
        this.fragment.getService().prefs.edit().putInt("SharePrfUtils.MGEN_BADGE", count).apply();

        View inc_tab_inbox_ = this.fragment.findCachedView(R.id.inc_tab_inbox);
        Intrinsics.checkNotNullExpressionValue(inc_tab_inbox_, "inc_tab_inbox");
        String mgen_setting_inbox = this.fragment.getString(R.string.mgen_setting_inbox);
        Intrinsics.checkNotNullExpressionValue(mgen_setting_inbox, "getString(R.string.mgen_setting_inbox)");
        // Example: count 5 makes the inbox a type 3 row showing "5". A count of 0 or less makes it
        // a type 4 row with empty value text, which hides the badge.
        if (count >= 1) {
            this.fragment.setupTab(inc_tab_inbox_, 3, mgen_setting_inbox, String.valueOf(count));
        } else {
            this.fragment.setupTab(inc_tab_inbox_, 4, mgen_setting_inbox, "");
        }

        BadgeModel model = new BadgeModel(count);
        EventBus.post(model);
    }
}
