/*
 * Reacts to badge-count events by showing, updating or hiding a badge view on the activity's
 * account tab item. Each BadgeModel either detaches the view, for counts below one, or writes the
 * count into the view's text and attaches it again.
 */
package app.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.main.MainActivity;

import app.encrypt.model.BadgeModel;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeObserver implements Consumer {

    /**
     * Activity whose badgeView and myAccountItem fields are read and changed on every event.
     */
    public final MainActivity activity;

    public BadgeObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        MainActivity mainActivity = this.activity;
        BadgeModel badgeModel = (BadgeModel) obj;
        String str = MainActivity.Companion.getTAG();
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        int badge = badgeModel.badge;
        // Counts of zero or below hide the badge by detaching the view; its old text stays as it
        // was.
        if (badge < 1) {
            FrameLayout frameLayout = mainActivity.myAccountItem;
            if (frameLayout != null) {
                frameLayout.removeView(mainActivity.badgeView);
                return;
            }
            return;
        }
        View view = mainActivity.badgeView;
        TextView textView = view != null ? (TextView) view.findViewById(R.id.tvBadge) : null;
        if (textView != null) {
            textView.setText(String.valueOf(badge));
        }
        // Removing before adding keeps addView from getting a view that already has a parent. For
        // example, a count going from 2 to 5 updates the text to "5", detaches the view, then
        // attaches it once.
        FrameLayout frameLayout2 = mainActivity.myAccountItem;
        if (frameLayout2 != null) {
            frameLayout2.removeView(mainActivity.badgeView);
        }
        FrameLayout frameLayout3 = mainActivity.myAccountItem;
        if (frameLayout3 != null) {
            frameLayout3.addView(mainActivity.badgeView);
        }
    }
}
