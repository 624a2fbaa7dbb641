/*
 * Click handler for one dot of a DotsIndicator that moves the indicator's pager to the dot's
 * stored position with smooth scrolling. It does nothing when the dots are not clickable or when
 * the position is not below the pager's page count.
 */
package app.core.util;

import android.view.View;

import com.valvaria.mgen.customs.BaseDotsIndicator;
import com.valvaria.mgen.customs.DotsIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class DotsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        DotsIndicator owner = indicator;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (owner.getDotsClickable()) {
            BaseDotsIndicator.Pager pager = owner.getPager();
            // A missing pager counts as zero pages, so the test fails and the non-null assertion
            // below is only reached when a pager is present.
            if (position < (pager != null ? pager.getCount() : 0)) {
                BaseDotsIndicator.Pager currentPager = owner.getPager();
                Intrinsics.checkNotNull(currentPager);
                currentPager.setCurrentItem(position, true);
            }
        }

    }

    public DotsClickListener(DotsIndicator indicator, int position) {
        super();
        this.indicator = indicator;
        this.position = position;
    }

    public final DotsIndicator indicator;
    public final int position;
}
