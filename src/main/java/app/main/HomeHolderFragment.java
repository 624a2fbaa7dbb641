/*
 * Hosts one main tab's screen as a child fragment, chosen from the arguments that newInstance
 * writes. newInstance stores the tab's ordinal and an optional extra parameter. onViewCreated
 * reads them back, maps the ordinal to a tab and builds the matching screen. It places that screen
 * in the holder frame only while the frame is still empty. Activity results that reach this
 * fragment are handed on to its children.
 */
package app.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valvaria.mgen.R;

import app.ui.widget.Marker;
import app.myaccount.MyAccountFragment;
import app.coupon.MyRewardFragment;
import app.membership.home.HomeFragment;
import app.renew.repository.SearchFragment;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HomeHolderFragment extends Fragment implements Marker {
    /**
     * Per-view cache, emptied in onDestroyView so no cached views outlive the fragment's view.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int i2, int i3, Intent intent) {
        // Each child fragment gets the same request code, result code and data. Super is not
        // called, so this fragment only passes results along.
        Iterator<Fragment> it = getChildFragmentManager().getFragments().iterator();
        while (it.hasNext()) {
            it.next().onActivityResult(i2, i3, intent);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_holder, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String string;
        Fragment homeFragment;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View findViewById = view.findViewById(R.id.holderFrame);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.holderFrame)");
        FrameLayout frameLayout = (FrameLayout) findViewById;
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            Intrinsics.checkNotNull(arguments);
            // Reads the ordinal under the MainTab class's simple name, the key newInstance writes,
            // and falls back to 0 (Home) when the key is absent.
            int i2 = arguments.getInt(((ClassReference) Reflection.getOrCreateKotlinClass(MainTab.class)).getSimpleName(), 0);
            // Maps stored ordinals back to tabs. A value outside 0..4 gives null, and the
            // checkNotNull below then fails.
            HashMap<Integer, MainTab> hashMap = new HashMap<>();
            hashMap.put(0, MainTab.Home);
            hashMap.put(1, MainTab.Search);
            hashMap.put(2, MainTab.MGenCard);
            hashMap.put(3, MainTab.Coupon);
            hashMap.put(4, MainTab.MyAccount);
            MainTab mainTab = hashMap.get(Integer.valueOf(i2));
            Intrinsics.checkNotNull(mainTab);
            Bundle arguments2 = getArguments();
            // A missing bundle or a missing extra_param falls back to the key "seeall", which only
            // the Search tab uses.
            if (arguments2 == null || (string = arguments2.getString("extra_param")) == null) {
                string = "seeall";
            }
            // Building is skipped when a child already fills holderFrame, for example one the
            // fragment manager restored, so a second screen is not stacked on top.
            if (getChildFragmentManager().findFragmentById(R.id.holderFrame) == null) {
                // Ordinal 0 gives HomeFragment, 1 a configured SearchFragment, 3 MyRewardFragment
                // and 4 MyAccountFragment. Ordinal 2 (MGenCard) falls to HomeFragment.
                int ordinal = mainTab.ordinal();
                if (ordinal == 0) {
                    HomeFragment.Companion companion = HomeFragment.Companion;
                    homeFragment = new HomeFragment();
                } else if (ordinal != 1) {
                    if (ordinal == 3) {
                        MyRewardFragment.Companion companion = MyRewardFragment.Companion;
                        homeFragment = new MyRewardFragment();
                    } else if (ordinal != 4) {
                        HomeFragment.Companion companion = HomeFragment.Companion;
                        homeFragment = new HomeFragment();
                    } else {
                        homeFragment = new MyAccountFragment();
                    }
                } else {
                    Intrinsics.checkNotNullParameter("", "title");
                    Intrinsics.checkNotNullParameter(string, "key");
                    SearchFragment searchFragment = new SearchFragment();
                    // The search screen receives type 0, an empty title and the resolved key, for
                    // example "seeall" when no extra_param was passed.
                    Bundle bundle = new Bundle();
                    bundle.putInt("extra_see_all_type_campaign_and_rewards", 0);
                    bundle.putString("extra_see_all_type_title", "");
                    bundle.putString("extra_see_all_type_key", string);
                    searchFragment.setArguments(bundle);
                    homeFragment = searchFragment;
                }
                FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.holderFrame, homeFragment);
                beginTransaction.commit();
            }
        }
    }

    /**
     * Builds a holder for the given tab. param may be null, and the holder then uses the default
     * search key.
     */
    public static final HomeHolderFragment newInstance(MainTab tabs, String param) {
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        HomeHolderFragment fragment = new HomeHolderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MainTab.class.getSimpleName(), tabs.ordinal());
        bundle.putString("extra_param", param);
        fragment.setArguments(bundle);
        return fragment;
    }
}
