/*
 * Handles pull-to-refresh on srl_membership_home: a logged-in member reloads the profile through
 * the HomeViewModel using the member id encrypted by encryptWithToken, while a guest reloads
 * membership content directly.
 */
package app.membership.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.util.ModelEncodeKt;
import app.home.viewmodel.HomeViewModel;

import com.valvaria.mgen.R;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public MembershipRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        homeFragment.setLoading(true);
        ((SwipeRefreshLayout) homeFragment._$_findCachedViewById(R.id.srl_membership_home)).setRefreshing(false);
        if (homeFragment.getService().isLoggedIn()) {
            HomeViewModel viewModel = homeFragment.getHomeViewModel();
            String encrypted = ModelEncodeKt.encryptWithToken(homeFragment.getService().getMemberId());
            Intrinsics.checkNotNull(encrypted);
            viewModel.getMemberProfile(encrypted);
        } else {
            homeFragment.loadMembership();
        }

    }
}
