/*
 * Hosts the main screen: a bottom navigation bar whose taps show one tab fragment at a time inside
 * a single frame layout, through a pager adapter kept in the companion object. onCreate must run
 * setupNavigation before anything reads pagerAdapter, because that lateinit property is assigned
 * only there. The event bus subscriptions for notifications, navigation position and badges share
 * one CompositeDisposable that onDestroy clears, while the view model's state is observed through
 * the activity lifecycle. Back presses first unwind a visible fragment's child back stack and only
 * then offer to exit.
 */
package com.valvaria.mgen.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.google.gson.Gson
import com.valvaria.mgen.R
import com.valvaria.mgen.base.FragmentStateManager
import app.common.AppConfig
import app.common.DialogHelper
import app.common.EventBus
import app.common.PrefsManager
import com.valvaria.mgen.customs.BottomNavigation
import app.encrypt.model.BadgeModel
import app.encrypt.model.EncryptionAddToken
import app.encrypt.model.MainPosition
import app.encrypt.model.RxBusCallApiByNotification
import app.core.util.AppUtils
import app.log.queue.Logger
import app.main.BadgeObserver
import app.main.ErrorObserver
import app.main.ExitDialogCallback
import app.main.HomeHolderFragment
import app.main.MainTab
import app.main.MainViewModel
import app.main.MyCardClickListener
import app.main.NavigationReselectListener
import app.main.NavigationSelectListener
import app.main.NavigationStateObserver
import app.main.RedeemObserver
import app.main.setTokenCoroutine
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MainActivity : AppCompatActivity() {
    lateinit var myAccountItem: BottomNavigationItemView
    lateinit var badgeView: View
    /**
     * Memo of views by resource id, filled by getCachedView; it holds only views that were found.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Collects every EventBus subscription made in onCreate so onDestroy can drop them all at
     * once.
     */
    private val subscriptions = CompositeDisposable()

    val settingsLazy: Lazy<PrefsManager> = inject()

    val settings: PrefsManager
        get() = settingsLazy.value

    fun getCachedView(
            @IdRes resId: Int
    ): View? {
        // A hit returns at once; a miss falls through to findViewById, and only a non-null result
        // is stored, so an id absent from the layout is searched again on every call.
        val cached = viewCache[resId]
        if (cached != null) {
            return cached
        }
        val view = findViewById<View>(resId) ?: return null
        viewCache[resId] = view
        return view
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        val fragments = fragmentManager.fragments
        // Walks the fragments from last to first, so the most recently added visible fragment with
        // child history is unwound before any earlier one.
        for (i in fragments.indices.reversed()) {
            val fragment = fragments[i]
            if (fragment.isVisible && fragment.childFragmentManager.backStackEntryCount > 0) {
                fragment.childFragmentManager.popBackStack()
                return
            }
        }
        // Reached only when no visible fragment has child back stack entries; the exit decision is
        // handed to ExitDialogCallback.
        DialogHelper.Dialogs.showMessageDialog(DialogHelper.dialogs,
                this, getString(R.string.main_do_you_want_to_exit_application),
                ExitDialogCallback(this), true, false, null, false, false, 224
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, so the layout below is inflated after the
        // locale call.
        AppUtils.setLocale(this, settings.language)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
        Logger.log("$TAG -> ${intent.extras}")
        // Both branches build the navigation the same way; the extras branch also listens for
        // notification events, passing title and param, each defaulting to an empty string when
        // the extra is missing.
        if (intent.extras == null) {
            setupNavigation("")
        } else {

            val dataTitle = intent.getStringExtra("extra_title") ?: ""
            val dataParam = intent.getStringExtra("extra_param") ?: ""

            setupNavigation("")
            subscriptions.add(EventBus.subscribe(RxBusCallApiByNotification::class.java, RedeemObserver(this, dataTitle, dataParam) as Consumer<RxBusCallApiByNotification>))
        }

        // Needs pagerAdapter, which setupNavigation has just assigned; reading it before that
        // throws UninitializedPropertyAccessException.
        pagerAdapter.hideAllExceptSelected(0)

        // Send the encrypted device and token data to the view model
        viewModelLazy.value.run {
            val model = EncryptionAddToken(
                    AppConfig.paymentNumber ?: "0",
                    try {
                        // A null ANDROID_ID or any exception from the lookup both yield an empty
                        // string, so the model is always built.
                        Settings.Secure.getString(
                                contentResolver,
                                Settings.Secure.ANDROID_ID
                        ) ?: ""
                    } catch (e: Exception) {
                        ""
                    },
                    AppConfig.playerId,
                    if (AppConfig.ordinalSuffix == "th") 1 else 2,
                    1,
                    "2.0.14",
                    AppConfig.memberToken ?: ""
            )
            // The model is serialized to JSON, then encrypted; a null result is sent as an empty
            // string, and the launch lives in viewModelScope so it ends with the view model.
            val encodeModel = Gson().toJson(model)
            val genRedeem: String? = AppUtils.encrypt(encodeModel)
            viewModelScope.launch { setTokenCoroutine(this@run, genRedeem ?: "") }
        }

        (getCachedView(
                R.id.rl_center
        ) as RelativeLayout).setOnClickListener(MyCardClickListener(this))
        subscriptions.add(EventBus.subscribe(MainPosition::class.java, NavigationStateObserver(this) as Consumer<MainPosition>))

        val inflater = LayoutInflater.from(this)
        // Inflated with attachToRoot false: the navigation view only supplies layout parameters,
        // and the badge is not added to it here.
        badgeView = inflater.inflate(
                R.layout.custom_badge_layout,
                getCachedView(R.id.navigationMain) as BottomNavigation,
                false
        )
        // The non-null assertion throws NullPointerException if the layout has no
        // navigationMyAccount item.
        myAccountItem = (getCachedView(R.id.navigationMain) as BottomNavigation)
                .findViewById<BottomNavigationItemView>(R.id.navigationMyAccount)!!

        subscriptions.add(EventBus.subscribe(BadgeModel::class.java, BadgeObserver(this) as Consumer<BadgeModel>))
        // Observed with this activity as owner, so LiveData stops delivering after destruction
        // without needing the disposable.
        viewModelLazy.value.state.observe(this, ErrorObserver(this))

        //Request permission
        ActivityCompat.requestPermissions(
                this, arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ), 10
        )
        AppConfig.loggedIn = settings.isLoggedIn

        // Lets the content lay out behind the status bar while keeping stable insets.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        val FLAG_TRANSLUCENT_STATUS = 0x04000000
        // Clears the FLAG_TRANSLUCENT_STATUS bits so the status bar color set below shows.
        setWindowFlag(this, FLAG_TRANSLUCENT_STATUS, false)
        val wdw = window
        wdw.statusBarColor =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) getColor(R.color.gray_light_toolbar) else if (resources != null) ContextCompat.getColor(
                        this,
                        R.color.gray_light_toolbar
                ) else -1
    }

    override fun onDestroy() {
        subscriptions.clear()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Hide the window content while the activity is in the background
        val window: Window? = window
        if (window != null) {
            // FLAG_SECURE is set on pause and cleared on resume, so it applies only while the
            // activity is not in the foreground.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onResume() {
        super.onResume()
        val window: Window? = window
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * Each call builds a new MainPagerAdapter and replaces the shared one; param is passed on to
     * every fragment it creates.
     */
    fun setupNavigation(param: String) {
        (getCachedView(R.id.navigationMain) as BottomNavigation).itemIconTintList =
                null
        // Nulling itemIconTintList lets the icons draw in their own colors instead of a tint.
        pagerAdapter = MainPagerAdapter(
                param,
                getCachedView(R.id.fl_main_layout) as FrameLayout,
                supportFragmentManager
        )

        val navigator =
                (getCachedView(R.id.navigationMain) as BottomNavigation ).getChildAt(0) as BottomNavigationMenuView
        try {
            // The field lookup comes first, so if it is missing neither the labeled mode nor the
            // per-item updates are applied; the exception is caught and only printed.
            val shiftMode = navigator.javaClass.getDeclaredField("mShiftingMode")
            navigator.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
            shiftMode.isAccessible = true
            shiftMode.setBoolean(navigator, false)
            shiftMode.isAccessible = false
            for (i in 0 until navigator.childCount) {
                val item = navigator.getChildAt(i) as BottomNavigationItemView
                // Re-setting each item's checked state after disabling shifting makes the item
                // views refresh.
                item.setShifting(false)
                // set once again checked value, so view will be updated
                item.setChecked(item.itemData!!.isChecked)
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        (getCachedView(
                R.id.navigationMain
        ) as BottomNavigation ).setOnNavigationItemSelectedListener(this.selectListener)
        (getCachedView(
                R.id.navigationMain
        ) as BottomNavigation ).setOnNavigationItemReselectedListener(this.reselectListener)
    }

    /**
     * Property initializers run during construction, before onCreate, so both listeners exist when
     * setupNavigation attaches them.
     */
    val reselectListener: BottomNavigationView.OnNavigationItemReselectedListener = NavigationReselectListener(this)
    val selectListener: BottomNavigationView.OnNavigationItemSelectedListener = NavigationSelectListener(this)

    /**
     * The view model is fetched on first use of value, which happens in onCreate.
     */
    val viewModelLazy = lazy {
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    /**
     * A nested class with no reference to the activity; it gets the container and fragment manager
     * through its constructor.
     */
    class MainPagerAdapter(
            val param: String,
            containerLayout: FrameLayout,
            fragmentManager: FragmentManager
    ) : FragmentStateManager(containerLayout, fragmentManager) {
        /**
         * Positions 0, 1, 3 and 4 map to their own tabs; any other position falls to the else
         * branch and gets Home.
         */
        override fun createFragment(position: Int): Fragment {
            return HomeHolderFragment.newInstance(
                    when (position) {
                        0 -> MainTab.Home
                        1 -> MainTab.Search
                        3 -> MainTab.Coupon
                        4 -> MainTab.MyAccount
                        else -> MainTab.Home
                    }
            , param)
        }
    }

    /**
     * Example: tapping navigationCoupon gives 3, which selects the Coupon fragment; an unknown id
     * gives 0.
     */
    fun getTabIndex(item: MenuItem): Int = when (item.itemId) {
        R.id.navigationSearch -> 1
        R.id.navigationMGenCard -> 2
        R.id.navigationCoupon -> 3
        R.id.navigationMyAccount -> 4
        else -> 0
    }

    fun setWindowFlag(
            activity: Activity,
            bits: Int,
            on: Boolean
    ) {
        val win =  activity.window
        val winParams = win.attributes
        if (on) {
            // Example: flags 0x04000010 with bits 0x04000000 become 0x00000010 when on is false
            // and return to 0x04000010 when on is true; other bits stay untouched.
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        // Assigning the parameters back is what makes the window apply the changed flags.
        win.attributes = winParams
    }

    companion object {
        /**
         * Used as the prefix of the onCreate log line.
         */
        val TAG = MainActivity::class.java.simpleName

        /**
         * Shared across instances so the static functions below can reach it; each setupNavigation
         * call replaces it.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var pagerAdapter: FragmentStateManager

        /** A tab tap shows that tab's fragment and hides the others. */
        @JvmStatic
        fun `setupNavigation$lambda12`(activity: MainActivity, item: MenuItem) {
            pagerAdapter.hideAllExceptSelected(activity.getTabIndex(item))
        }

        /** A tap on the selected tab takes its fragment back to the tab's first screen. */
        @JvmStatic
        fun `setupNavigation$lambda13`(activity: MainActivity, item: MenuItem) {
            // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every child entry; if
            // no fragment exists at that index the safe calls skip the pop.
            pagerAdapter.getFragment(activity.getTabIndex(item))?.childFragmentManager
                    ?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

}
