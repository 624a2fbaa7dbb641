/*
 * Runnable that calls setLoading(false) on the fragment it was built with, and holds that fragment
 * reference until it runs.
 */
package app.core.util;

import app.core.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HideFragmentRunnable implements Runnable {
    @Override
    public final void run() {
        BaseFragment target = fragment;
        Intrinsics.checkNotNullParameter(target, "$fr");
        target.setLoading(false);
    }
    public HideFragmentRunnable(BaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final BaseFragment fragment;
}
