package app.core.base;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentPagerHelper {
    public static final Companion Companion = new Companion(null);
    /**
     * Not final; tags use its id at call time, so after it is replaced, fragments added under the
     * old id are no longer found.
     */
    public ViewGroup container;
    public final FragmentManager fragmentManager;

    /**
     * Called only when no fragment with that position's tag exists yet, so it must return a new
     * fragment.
     */
    public abstract Fragment createFragment(int i);

    public FragmentPagerHelper(ViewGroup container2, FragmentManager mFragmentManager) {
        Intrinsics.checkNotNullParameter(container2, "container");
        Intrinsics.checkNotNullParameter(mFragmentManager, "mFragmentManager");
        this.container = container2;
        this.fragmentManager = mFragmentManager;
    }

    public final Fragment attachFragment(int position) {
        // For container id 7 and position 2, the tag is "android:switcher:7:2"; the long cast
        // leaves the digits unchanged.
        String tagName = "android:switcher:" + this.container.getId() + ":" + (long) position;
        FragmentTransaction mCurTransaction = this.fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(mCurTransaction, "mFragmentManager.beginTransaction()");
        Fragment fragment = this.fragmentManager.findFragmentByTag(tagName);
        if (fragment == null) {
            fragment = createFragment(position);
            // Adds it into the container under the tag.
            mCurTransaction.add(this.container.getId(), fragment, tagName);
        } else {
            // show the existing fragment
            mCurTransaction.show(fragment);
        }
        // hide the current primary fragment
        Fragment primaryFragment = this.fragmentManager.getPrimaryNavigationFragment();
        if (primaryFragment != null && primaryFragment != fragment) {
            // If it is the target itself, it is not hidden, so it stays shown.
            mCurTransaction.hide(primaryFragment);
        }
        // make the fragment the primary navigation fragment, so the next call knows which one to
        // hide.
        mCurTransaction.setPrimaryNavigationFragment(fragment);
        mCurTransaction.setReorderingAllowed(true);
        // commit is asynchronous, so the returned fragment may not be attached yet when this
        // method returns.
        mCurTransaction.commit();
        return fragment;
    }

    public final void detachFragment(int position) {
        FragmentTransaction mCurTransaction = this.fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(mCurTransaction, "mFragmentManager.beginTransaction()");
        Fragment fragment = this.fragmentManager.findFragmentByTag("android:switcher:" + this.container.getId() + ":" + (long) position);
        if (fragment != null) {
            mCurTransaction.remove(fragment);
        }
        // Commits even when no fragment was found, which leaves an empty transaction.
        mCurTransaction.commit();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
