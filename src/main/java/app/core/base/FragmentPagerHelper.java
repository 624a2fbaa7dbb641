package app.core.base;

import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.shared.text.util.Strings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one fragment per position inside a container, hiding the others instead of destroying
 * them.
 */
public abstract class FragmentPagerHelper {
    public static final Companion Companion = new Companion(null);
    public ViewGroup container;
    public final FragmentManager fragmentManager;

    /**
     * Called only when no fragment with this position's tag exists yet.
     */
    public abstract Fragment createFragment(int i);

    public FragmentPagerHelper(ViewGroup container2, FragmentManager mFragmentManager) {
        Intrinsics.g(container2, "container");
        Intrinsics.g(mFragmentManager, "mFragmentManager");
        this.container = container2;
        this.fragmentManager = mFragmentManager;
    }

    public final Fragment attachFragment(int position) {
        // The tag format matches FragmentPagerAdapter's, so fragments are found again after
        // recreation. Example: container id 7 at position 2 gives "android:switcher:7:2".
        String tagName = "android:switcher:" + this.container.getId() + ":" + (long) position;
        BackStackRecord mCurTransaction = new BackStackRecord(this.fragmentManager);
        Intrinsics.f(mCurTransaction, "mFragmentManager.beginTransaction()");
        Fragment fragment = this.fragmentManager.I(tagName);
        if (fragment == null) {
            fragment = createFragment(position);
            // Op command 1 is an add into the container under the tag.
            mCurTransaction.doAddOp(this.container.getId(), fragment, tagName, 1);
        } else {
            // show the existing fragment
            FragmentManager owner = fragment.mFragmentManager;
            if (owner != null && owner != mCurTransaction.p) {
                StringBuilder message = Strings.newBuilder("Cannot show Fragment attached to a different FragmentManager. Fragment ");
                message.append(fragment.toString());
                message.append(" is already attached to a FragmentManager.");
                throw new IllegalStateException(message.toString());
            }
            // Op 5 shows a fragment that was previously hidden.
            mCurTransaction.addOp(new FragmentTransaction.Op(5, fragment));
        }
        // hide the current primary fragment
        Fragment primaryFragment = this.fragmentManager.q;
        if (primaryFragment != null) {
            FragmentManager primaryOwner = primaryFragment.mFragmentManager;
            if (primaryOwner != null && primaryOwner != mCurTransaction.p) {
                StringBuilder message = Strings.newBuilder("Cannot hide Fragment attached to a different FragmentManager. Fragment ");
                message.append(primaryFragment.toString());
                message.append(" is already attached to a FragmentManager.");
                throw new IllegalStateException(message.toString());
            }
            // Op 4 hides it; if it is the target itself, the show and hide both queue, and the
            // last one wins.
            mCurTransaction.addOp(new FragmentTransaction.Op(4, primaryFragment));
        }
        // make the fragment the primary navigation fragment
        FragmentManager fragmentOwner = fragment.mFragmentManager;
        if (fragmentOwner != null && fragmentOwner != mCurTransaction.p) {
            StringBuilder message = Strings.newBuilder("Cannot setPrimaryNavigation for Fragment attached to a different FragmentManager. Fragment ");
            message.append(fragment.toString());
            message.append(" is already attached to a FragmentManager.");
            throw new IllegalStateException(message.toString());
        }
        // Op 8 sets the primary navigation fragment, so the next call knows which one to hide.
        mCurTransaction.addOp(new FragmentTransaction.Op(8, fragment));
        // Allows reordering of ops, the same as setReorderingAllowed(true).
        mCurTransaction.o = true;
        // Commits asynchronously, so the fragment that is returned may not be attached yet.
        mCurTransaction.i();
        return fragment;
    }

    /**
     * Removes or detaches the fragment at this position if it exists; otherwise it commits an
     * empty transaction.
     */
    public final void detachFragment(int position) {
        BackStackRecord mCurTransaction = new BackStackRecord(this.fragmentManager);
        Intrinsics.f(mCurTransaction, "mFragmentManager.beginTransaction()");
        Fragment fragment = this.fragmentManager.I("android:switcher:" + this.container.getId() + ":" + (long) position);
        if (fragment != null) {
            mCurTransaction.p(fragment);
        }
        mCurTransaction.i();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
