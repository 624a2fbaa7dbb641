package app.core.util;

import app.core.base.BaseFragment;

import k.r.b.Intrinsics;

/**
 * Clears the loading state of the fragment it holds.
 */
public final class HideFragmentRunnable implements Runnable {
    @Override
    public final void run() {
        BaseFragment target = fragment;
        Intrinsics.g(target, "$fr");
        target.setLoading(false);
    }
    public HideFragmentRunnable(BaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final BaseFragment fragment;
}
