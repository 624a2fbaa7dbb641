/*
 * Shows the tutorial's start button only on pages after the second one, and hides it on the first
 * two. Only page selection is handled, and the two scroll callbacks are left empty.
 */
package app.tutorial;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.tutorial.TutorialActivity;

public final class TutorialPageListener implements ViewPager.OnPageChangeListener {
    public final TutorialActivity activity;

    public TutorialPageListener(TutorialActivity tutorialActivity) {
        this.activity = tutorialActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int value) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        TutorialActivity tutorialActivity = this.activity;
        // Pages 0 and 1 select their own page again, which the pager already shows, and then fall
        // through to hide the button. For example, selecting page 1 sets item 1 and leaves
        // btnStart invisible.
        if (position == 0) {
            ViewPager viewPager = (ViewPager) tutorialActivity.findCachedView(R.id.viewTutorial);
            viewPager.setCurrentItem(0);
        } else if (position != 1) {
            Button button = (Button) tutorialActivity.findCachedView(R.id.btnStart);
            button.setVisibility(View.VISIBLE);
            return;
        } else {
            ViewPager viewPager2 = (ViewPager) tutorialActivity.findCachedView(R.id.viewTutorial);
            viewPager2.setCurrentItem(1);
        }
        // INVISIBLE keeps the button's layout space, so the content does not shift when the button
        // appears on a later page.
        Button button2 = (Button) tutorialActivity.findCachedView(R.id.btnStart);
        button2.setVisibility(View.INVISIBLE);
    }
}
