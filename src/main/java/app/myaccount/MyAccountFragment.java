/*
 * Builds the account settings screen and redoes all of its setup on every resume. It obtains the
 * view model, requests the badge count keyed by an encoded device id, and shows profile and logout
 * only to logged-in users. It wires every clickable row to one shared SettingsClickListener and
 * styles each row through setupTab. Views are found through an id-to-view cache that is emptied
 * when the view is destroyed. Badge updates come from LiveData (BadgeCountObserver) and from bus
 * events (ProfileUpdateHandler, which triggers a reload).
 */
package app.myaccount;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.AppConfig;
import app.common.EventBus;
import app.core.base.BaseFragment;
import app.core.data.LanguageDialog;
import app.core.util.HideFragmentRunnable;
import app.core.util.ModelEncodeKt;
import app.encrypt.model.RxBusBadge;
import app.myaccount.viewmodel.MyAccountViewModel;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.valvaria.mgen.R;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MyAccountFragment extends BaseFragment {

    /**
     * Set by SettingsClickListener each time the language row is tapped, so it holds the most
     * recently created dialog.
     */
    public LanguageDialog languageDialog;
    /**
     * Assigned in onResume. Listeners throw an uninitialized-property exception if they read it
     * while it is still null.
     */
    public MyAccountViewModel viewModel;
    /**
     * One listener serves every row and the logout button. It tells them apart by comparing the
     * clicked view with each cached view.
     */
    public final View.OnClickListener clickListener = new SettingsClickListener(this);
    /**
     * Maps a view id to the view found for it. It is filled lazily by findCachedView and must be
     * cleared whenever the view hierarchy goes away.
     */
    public Map<Integer, View> viewCache19;
    /**
     * Holds the event-bus subscription. It is cleared before each resubscribe in onResume and
     * again in onDestroy, so no handler outlives the fragment.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    public MyAccountFragment() {
        super();
        this.viewCache19 = new LinkedHashMap();
    }

    @Override
    public void setupViews() {
        String title = getString(R.string.menu_my_account);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.menu_my_account)");
        setTitles(title, null);
    }

    /**
     * The cached views belong to the view hierarchy being destroyed. Without this clear,
     * findCachedView would hand back detached views after the layout is inflated again.
     */
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache19.clear();
    }

    /**
     * clear disposes every held subscription but leaves the container usable, unlike dispose.
     */
    @Override
    public void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }

    /**
     * All row styling, listeners and subscriptions are set here rather than once at creation. They
     * are therefore rebuilt each time the fragment returns to the foreground, and login state and
     * language changes are picked up.
     */
    public void onResume() {
        super.onResume();
        // A provider scoped to this fragment returns the same view model instance on every resume.
        // Only its back-reference fr is refreshed to this fragment.
        ViewModel viewModel2 = new ViewModelProvider(this).get(MyAccountViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel2, "of(this).get(MyAccountViewModel::class.java)");
        MyAccountViewModel viewModel = (MyAccountViewModel) viewModel2;
        Intrinsics.checkNotNullParameter(this, "<set-?>");
        viewModel.fr = this;
        this.viewModel = viewModel;

        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myAccountViewModel");
            throw null;
        }
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        String paymentNumAppSuffix = AppConfig.paymentNumber;
        // The badge request key combines the device id with the payment number from AppConfig.
        // ProfileUpdateHandler builds the same key for its reloads.
        String encodeDeviceId = ModelEncodeKt.encodeDeviceId(context , paymentNumAppSuffix);
        Intrinsics.checkNotNull(encodeDeviceId);
        viewModel.getBadge(encodeDeviceId);

        // Logged-out users see neither the profile row nor the logout button, and the shared
        // loggedIn flag is reset to false.
        if (this.getService().isLoggedIn()) {
            findCachedView(R.id.inc_tab_profile).setVisibility(View.VISIBLE);
            ((Button) findCachedView(R.id.btnLogout)).setVisibility(View.VISIBLE);
        } else {
            AppConfig.loggedIn = false;
            findCachedView(R.id.inc_tab_profile).setVisibility(View.GONE);
            ((Button) findCachedView(R.id.btnLogout)).setVisibility(View.GONE);
        }

        // Listeners are attached even to hidden views. A GONE view receives no taps, so hidden
        // rows stay inert.
        findCachedView(R.id.inc_tab_profile).setOnClickListener(clickListener);
        findCachedView(R.id.inc_tab_language).setOnClickListener(clickListener);
        findCachedView(R.id.inc_tab_inbox).setOnClickListener(clickListener);
        findCachedView(R.id.inc_tab_faq).setOnClickListener(clickListener);
        findCachedView(R.id.inc_tab_policy).setOnClickListener(clickListener);
        findCachedView(R.id.inc_tab_term_condition).setOnClickListener(clickListener);
        findCachedView(R.id.inc_tab_report).setOnClickListener(clickListener);
        (findCachedView(R.id.btnLogout)).setOnClickListener(clickListener);

        View tab_profile = findCachedView(R.id.inc_tab_profile);
        Intrinsics.checkNotNullExpressionValue(tab_profile, "inc_tab_profile");
        String tab_info = getString(R.string.mgen_setting_info);
        Intrinsics.checkNotNullExpressionValue(tab_info, "getString(R.string.mgen_setting_info)");
        // Profile, FAQ, policy, terms and report rows all use type 1, the navigation-arrow style.
        setupTab(tab_profile, 1, tab_info, "");

        View tab_notification = findCachedView(R.id.inc_tab_notification);
        Intrinsics.checkNotNullExpressionValue(tab_notification, "inc_tab_notification");
        String tab_notif = getString(R.string.mgen_setting_notification);
        Intrinsics.checkNotNullExpressionValue(tab_notif, "getString(R.string.mgen_setting_notification)");
        // Type 2 shows the switch that is wired to the notification preference further below.
        setupTab(tab_notification, 2, tab_notif, "");

        View tab_language = findCachedView(R.id.inc_tab_language);
        Intrinsics.checkNotNullExpressionValue(tab_language, "inc_tab_language");
        String txt_language = getString(R.string.mgen_setting_language);
        Intrinsics.checkNotNullExpressionValue(txt_language, "getString(R.string.mgen_setting_language)");
        String language = this.getService().getLanguage().toUpperCase();
        Intrinsics.checkNotNullExpressionValue(language, "this as java.lang.String).toUpperCase()");
        // The row shows the stored language code upper-cased, for example "en" becomes "EN".
        setupTab(tab_language, 4, txt_language, language);

        View tab_inbox = findCachedView(R.id.inc_tab_inbox);
        Intrinsics.checkNotNullExpressionValue(tab_inbox, "inc_tab_inbox");
        String tab_txt_inbox = getString(R.string.mgen_setting_inbox);
        Intrinsics.checkNotNullExpressionValue(tab_txt_inbox, "getString(R.string.mgen_setting_inbox)");
        // The inbox starts as a badge row with empty text. BadgeCountObserver restyles it once the
        // count arrives.
        setupTab(tab_inbox, 3, tab_txt_inbox, "");

        View tab_version = findCachedView(R.id.inc_tab_version);
        Intrinsics.checkNotNullExpressionValue(tab_version, "inc_tab_version");
        String tab_option_version = getString(R.string.mgen_setting_version);
        Intrinsics.checkNotNullExpressionValue(tab_option_version, "getString(R.string.mgen_setting_version)");
        setupTab(tab_version, 4, tab_option_version, "2.0.14");

        View tab_faq = findCachedView(R.id.inc_tab_faq);
        Intrinsics.checkNotNullExpressionValue(tab_faq, "inc_tab_faq");
        String mgen_setting_faq = getString(R.string.mgen_setting_faq);
        Intrinsics.checkNotNullExpressionValue(mgen_setting_faq, "getString(R.string.mgen_setting_faq)");
        setupTab(tab_faq, 1, mgen_setting_faq, "");

        View tab_policy = findCachedView(R.id.inc_tab_policy);
        Intrinsics.checkNotNullExpressionValue(tab_policy, "inc_tab_policy");
        String mgen_setting_policy = getString(R.string.mgen_setting_policy);
        Intrinsics.checkNotNullExpressionValue(mgen_setting_policy, "getString(R.string.mgen_setting_policy)");
        setupTab(tab_policy, 1, mgen_setting_policy, "");

        View tab_term_condition = findCachedView(R.id.inc_tab_term_condition);
        Intrinsics.checkNotNullExpressionValue(tab_term_condition, "inc_tab_term_condition");
        String mgen_setting_term = getString(R.string.mgen_setting_term);
        Intrinsics.checkNotNullExpressionValue(mgen_setting_term, "getString(R.string.mgen_setting_term)");
        setupTab(tab_term_condition, 1, mgen_setting_term, "");

        View tab_report = findCachedView(R.id.inc_tab_report);
        Intrinsics.checkNotNullExpressionValue(tab_report, "inc_tab_report");
        String mgen_setting_report = getString(R.string.mgen_setting_report);
        Intrinsics.checkNotNullExpressionValue(mgen_setting_report, "getString(R.string.mgen_setting_report)");
        setupTab(tab_report, 1, mgen_setting_report, "");

        // The switch defaults to on when no notification preference has been stored yet.
        SwitchMaterial notification_switch  = findCachedView(R.id.inc_tab_notification).findViewById(R.id.sw_notification);
        notification_switch.setChecked(getService().prefs.getBoolean("SharePrfUtils.MGEN_NOTIFICATION", true));
        ((SwitchMaterial) findCachedView(R.id.inc_tab_notification).findViewById(R.id.sw_notification)).setOnCheckedChangeListener(new NotificationToggleListener(this));

        MyAccountViewModel myAccountViewModel = this.viewModel;
        // The observer uses the fragment as lifecycle owner, so LiveData delivers counts only
        // while the fragment is at least started.
        if (myAccountViewModel != null) {
            (myAccountViewModel.getBadgeCount()).observe(this, new BadgeCountObserver(this));
            ((SwipeRefreshLayout) findCachedView(R.id.srl_my_account)).setOnRefreshListener(new SwipeRefreshListener(this));
            // Subscribes again on every resume, once the previous resume's subscription is gone.
            subscriptions.clear();
            // RxBusBadge events reach ProfileUpdateHandler, which reloads the badge when the event
            // asks for it.
            subscriptions.add(EventBus.subscribe(RxBusBadge.class, new ProfileUpdateHandler(this)));
            Intrinsics.checkNotNullParameter(this, "fr");
            // A Handler built without a looper uses the current thread's looper, here the main
            // thread. The runnable therefore runs there 5000 ms (five seconds) after each resume,
            // and it keeps a reference to this fragment until then.
            Handler handler = new Handler();
            HideFragmentRunnable runnable = new HideFragmentRunnable(this);
            handler.postDelayed(runnable, 5000);

            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myAccountViewModel");
            throw null;
        }
    }

    /**
     * Empties the view cache. The next findCachedView call for any id searches the view tree
     * again.
     */
    public void clearViewCache() {
        this.viewCache19.clear();
    }

    /**
     * Returns the cached view for an id, or else searches the root view and caches what it finds.
     * Misses are never cached. An id absent from the layout, or looked up before the view exists,
     * is searched again on the next call and yields null.
     */
    @Override
    public View findCachedView(int cacheKey) {
        Map<Integer, View> map = this.viewCache19;
        View cacheVal = map.get(cacheKey);
        if (cacheVal == null) {
            View view = getView();
            cacheVal = view != null ? view.findViewById(cacheKey) : null;
            if (cacheVal != null) {
                map.put(cacheKey, cacheVal);
            } else {
                cacheVal = null;
            }
        }
        return cacheVal;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_account;
    }

    // type: 1 = arrow row, 2 = switch row, 3 = badge row, 4 = value text row, 5 = plain text row
    public final void setupTab(View view, int type, String title, String value) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        // Each case changes only some child views and leaves the rest as earlier calls set them.
        // For example, switching the inbox from type 3 to type 4 hides the badge and shows the
        // value text, but the arrow that type 3 hid stays hidden. Type values outside 1 to 5
        // change only the title.
        switch (type) {
            // Type 1 leaves the badge untouched, so a badge made visible earlier on the same row
            // stays visible.
            case 1:
                ((LinearLayout) view.findViewById(R.id.ll_tv_arrow)).setVisibility(View.VISIBLE);
                ((ImageView) view.findViewById(R.id.imv_ic_left)).setVisibility(View.VISIBLE);
                ((SwitchMaterial) view.findViewById(R.id.sw_notification)).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.tv_setting_des)).setVisibility(View.GONE);
                return;
            case 2:
                ((LinearLayout) view.findViewById(R.id.ll_tv_arrow)).setVisibility(View.GONE);
                ((SwitchMaterial) view.findViewById(R.id.sw_notification)).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.tv_badge)).setVisibility(View.GONE);
                return;
            // The badge text is set to value, for example "5". The value text view keeps whatever
            // visibility it had before.
            case 3:
                ((LinearLayout) view.findViewById(R.id.ll_tv_arrow)).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.tv_badge)).setVisibility(View.VISIBLE);
                ((SwitchMaterial) view.findViewById(R.id.sw_notification)).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.tv_badge)).setText(value);
                return;
            // The value text becomes visible and shows value, for example the upper-cased language
            // code.
            case 4:
                ((SwitchMaterial) view.findViewById(R.id.sw_notification)).setVisibility(View.VISIBLE);
                ((ImageView) view.findViewById(R.id.imv_ic_left)).setVisibility(View.GONE);
                ((SwitchMaterial) view.findViewById(R.id.sw_notification)).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.tv_badge)).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.tv_setting_des)).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.tv_setting_des)).setText(value);
                return;
            // Type 5 sets the value text but never changes its visibility, and it leaves the left
            // icon as it was.
            case 5:
                ((SwitchMaterial) view.findViewById(R.id.sw_notification)).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.tv_badge)).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.tv_setting_des)).setText(value);
                ((LinearLayout) view.findViewById(R.id.ll_tv_arrow)).setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Has no members of its own. Its class is only used to compute tag.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

    }

    public static final Companion Companion = new Companion(null);
    /**
     * Computed once when the class loads, through Kotlin reflection. LanguageSelectListener uses
     * it as a log prefix.
     */
    public static final String tag = ((ClassReference) Reflection.getOrCreateKotlinClass(MyAccountFragment.Companion.getClass().getClass())).getSimpleName();
}
