package com.valvaria.mgen

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.garrovo.pgw.sdk.android.builder.PGWSDKParamsBuilder
import com.garrovo.pgw.sdk.android.core.PGWSDKImpl
import com.garrovo.pgw.sdk.android.enums.APIEnvironment
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.jakewharton.threetenabp.AndroidThreeTen
import app.common.AppConfig
import app.core.util.AppUtils
import app.di.ServiceModule
import com.valvaria.mgen.moengage.CustomPushMessageListener
import com.valvaria.mgen.moengage.UserLogoutListener
import com.valvaria.mgen.moengage.inapp.InAppClickListener
import com.valvaria.mgen.moengage.token.PushTokenListener
import com.valvaria.mgen.ui.payment.PaymentProgressActivity
import com.valvaria.mgen.ui.payment.PaymentsCreditDebitActivity
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.MoECoreHelper
import com.moengage.core.MoEngage
import app.push.config.settings.FcmConfig
import app.push.config.settings.InAppConfig
import app.push.config.settings.LogConfig
import app.push.config.settings.NotificationConfig
import com.moengage.core.model.AppStatus
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.inapp.MoEInAppHelper
import com.moengage.pushbase.MoEPushHelper
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.fragment.koin.fragmentFactory
import org.koin.core.context.startKoin

/**
 * Application entry point that sets the UI language, starts analytics, DI, the payment SDK and
 * MoEngage, and reports install or update status once.
 */
class MainApplication: Application() {

    lateinit var preference: SharedPreferences

    @SuppressLint("CommitPrefEdits")
    override fun onCreate() {
        super.onCreate()

        preference = PreferenceManager.getDefaultSharedPreferences(this)
        //Set Application Language
        var currentLang = preference.getString("SharePrfUtils.MGEN_LANGUAGE", "")!!
        // An empty string means no language has been stored, so Thai is the default.
        if(currentLang == "") {

            preference.edit().putString("SharePrfUtils.MGEN_LANGUAGE", "th").apply()

            AppConfig.ordinalSuffix = "th"
            currentLang = "th"
        }else{
            AppConfig.ordinalSuffix = currentLang
        }
        // Called after AppConfig.ordinalSuffix is set so both hold the same language.
        AppUtils.changeLanguage(this, currentLang)

        // The manifest's FirebaseInitProvider initialises Firebase from the settings resources
        // before onCreate; where the host ran no provider, this does it (otherwise it returns
        // that app).
        FirebaseApp.initializeApp(this)

        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics.getInstance(this)

        AndroidThreeTen.init(this)

        val firebaseInstance = FirebaseInstanceId.getInstance()
        // The token arrives asynchronously and is handed to MoEngage only if the lookup succeeds.
        // On failure nothing is passed here.
        firebaseInstance.instanceId.addOnSuccessListener { instanceIdResult ->
            MoEFireBaseHelper.getInstance().passPushToken(applicationContext, instanceIdResult.token)
        }

        FirebaseAnalytics.getInstance(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        startKoin {
            fragmentFactory()
            androidContext(this@MainApplication)
            modules(ServiceModule.module)
        }

        // Uses the Production environment of the payment gateway.
        PGWSDKImpl.initialize(PGWSDKParamsBuilder(this, APIEnvironment.Production).build())

        //Init SDK
        initSdks()

        val sharedPrefs = getSharedPreferences("demoapp", Context.MODE_PRIVATE)
        var installType = AppStatus.INSTALL
        // The first start reports INSTALL; every later start reports UPDATE, which the SDK sends
        // only when the app's version code has changed.
        if (!sharedPrefs.getBoolean("has_sent_install", false)) {
            if (sharedPrefs.getBoolean("existing", false)) {
                installType = AppStatus.UPDATE
            }

            MoEHelper.getInstance(applicationContext).setAppStatus(installType)

            // make sure that install is only tracked once
            sharedPrefs.edit().putBoolean("has_sent_install", true).apply()
            // to differentiate between install and update in case of install we track
            // existing value as false and in case of update we track as true
            sharedPrefs.edit().putBoolean("existing", true).apply()
        } else MoEHelper.getInstance(applicationContext).setAppStatus(AppStatus.UPDATE)
    }

    /**
     * Builds and initialises MoEngage, then registers its push, token, logout and in-app click
     * listeners.
     */
    fun initSdks(){

        // Screens on which in-app messages are not shown
        val optOutList = mutableSetOf<Class<*>>()
        // In-app messages are suppressed on these payment screens.
        optOutList.add(PaymentProgressActivity::class.java)
        optOutList.add(PaymentsCreditDebitActivity::class.java)

        val moEngageBuilder = MoEngage.Builder(this, "YOUR_MOENGAGE_APP_ID")
            .configureLogs(LogConfig(5, true))
            .configureInApp(InAppConfig(true, optOutList, true))
            .configureNotificationMetaData(
                NotificationConfig(
                    R.drawable.ic_stat_name,
                    R.drawable.ic_stat_name,
                    R.color.black_0,
                    null,
                    true,
                    false,
                    true
                )
            )
            .configureFcm(FcmConfig(true, "YOUR_FCM_SENDER_ID"))
            .build()
        // The helper listeners below are registered only after MoEngage has been initialised with
        // this configuration.
        MoEngage.initialise(moEngageBuilder)

        MoEPushHelper.getInstance().messageListener = CustomPushMessageListener()
        MoEFireBaseHelper.getInstance().addListener(PushTokenListener())
        MoECoreHelper.getInstance().addLogoutCompleteListener(UserLogoutListener())
        MoEInAppHelper.getInstance().setClickActionListener(InAppClickListener())
    }

    /**
     * Runs before onCreate, so AppConfig.ordinalSuffix here is whatever it held before onCreate reads
     * the stored preference.
     */
    public override fun attachBaseContext(base: Context?) {
        // A null base is passed through unwrapped.
        super.attachBaseContext(base?.let { AppUtils.wrapContext(it, AppConfig.ordinalSuffix) })
    }
}
