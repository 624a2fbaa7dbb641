/*
 * Shows the splash layout, pulls settings from Firebase Remote Config and decides whether to
 * continue, prompt for an update or close the app. fetchRemoteConfig starts the fetch and hands
 * completion to SplashConfigListener. loadEncryptionKeys then runs loadApiSettings, which runs
 * loadConfigUi and checkAppVersion in turn. Each step stores a non-empty remote value in
 * service.prefs and falls back to the stored copy otherwise. checkAppVersion ends in
 * navigateToMain or a dialog, and openMainWithNotification launches MainActivity with any
 * notification extras.
 */
package com.valvaria.mgen.ui.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import app.core.base.BaseActivity
import app.common.AppConfig
import app.common.DialogButtonListener
import app.common.DialogHelper
import app.client.core.common.NetworkUtil
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.valvaria.mgen.R
import com.valvaria.mgen.ui.main.MainActivity
import app.log.queue.Logger
import app.splash.SplashConfigListener
import app.splash.SplashFailureListener
import app.splash.SplashNavigationTask
import org.json.JSONObject

class SplashScreenActivity : BaseActivity() {

    /**
     * Assigned only inside fetchRemoteConfig's connected branch, so every remoteConfig read in the
     * chain below depends on that branch having run first.
     */
    lateinit var remoteConfig: FirebaseRemoteConfig

    companion object {
        val TAG: String = javaClass.simpleName
    }

    /**
     * Notification extras copied from the launching intent in onCreate; each stays null when the
     * intent has no extras or no value for that key.
     */
    @JvmField
    var type: String? = null
    @JvmField
    var keys: String? = null
    @JvmField
    var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash_screen)

        Logger.log(simpleName + "  -> " + this.intent.extras)
        val bundle = this.intent.extras

        if (bundle != null) {
            // bundle.get returns Any?, so the cast throws ClassCastException if a sender put a
            // non-String under "type", "keys" or "title".
            this.type = bundle.get("type") as String?
            this.keys = bundle.get("keys") as String?
            this.title = bundle.get("title") as String?
        }

        // Started before the window flags below are set; the fetch result arrives asynchronously
        // through the listeners attached in fetchRemoteConfig.
        fetchRemoteConfig()

        val imm: InputMethodManager
        val view = this.currentFocus

        // currentFocus is null when no view holds focus, and then there is no keyboard to hide.
        if (view != null) {
            imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        // Together with the two system UI flags, this lets the layout extend under the status and
        // navigation bars for a full-bleed splash.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)

        // Copied again in openMainWithNotification.
        AppConfig.memberToken = this.service.memberToken
    }

    /**
     * Both values must be non-empty to be taken from Remote Config. If only one is present, both
     * keyIv and keyPass come from prefs, and the value is "" when nothing was stored before.
     */
    fun loadEncryptionKeys() {
        if (remoteConfig.getValue("encryption_iv").asString().isNotEmpty() &&
            remoteConfig.getValue("encryption_key").asString().isNotEmpty()
        ) {

            val ivKey = remoteConfig.getValue("encryption_iv").asString()
            val ivPass = remoteConfig.getValue("encryption_key").asString()

            // Persisted so that a later launch whose config lacks these keys can still fill
            // AppConfig from the else branch.
            service.prefs.edit().putString("SharePrfUtils.MGEN_KEY_IV", ivKey).apply()
            service.prefs.edit().putString("SharePrfUtils.MGEN_KEY_PASS", ivPass).apply()

            AppConfig.keyIv = remoteConfig.getValue("encryption_iv").asString()
            AppConfig.keyPass = remoteConfig.getValue("encryption_key").asString()

            loadApiSettings()
        } else {
            AppConfig.keyIv = service.prefs.getString("SharePrfUtils.MGEN_KEY_IV", "") ?: ""
            AppConfig.keyPass = service.prefs.getString("SharePrfUtils.MGEN_KEY_PASS", "") ?: ""

            loadApiSettings()
        }
    }

    /**
     * Works like loadEncryptionKeys: it needs both api_url and web_url to be non-empty. Either
     * branch then calls loadConfigUi and checkAppVersion, so the version check runs however the
     * URLs were resolved.
     */
    fun loadApiSettings() {
        if (remoteConfig.getValue("api_url").asString().isNotEmpty() &&
            remoteConfig.getValue("web_url").asString().isNotEmpty()
        ) {

            val webUrl = remoteConfig.getValue("web_url").asString()
            val apiUrl = remoteConfig.getValue("api_url").asString()

            // The prefs key names here differ from the Remote Config names. "web_url" maps to
            // MGEN_WEB_VEW and to AppConfig.baseUrl.
            service.prefs.edit().putString("SharePrfUtils.MGEN_WEB_VEW", webUrl).apply()
            service.prefs.edit().putString("SharePrfUtils.MGEN_API", apiUrl).apply()

            AppConfig.apiUrl = remoteConfig.getValue("api_url").asString()
            AppConfig.baseUrl = remoteConfig.getValue("web_url").asString()

            loadConfigUi()
            checkAppVersion()
        } else {
            AppConfig.apiUrl = service.prefs.getString("SharePrfUtils.MGEN_API", "") ?: ""
            AppConfig.baseUrl = service.prefs.getString("SharePrfUtils.MGEN_WEB_VEW", "") ?: ""

            loadConfigUi()
            checkAppVersion()
        }
    }

    /**
     * Only writes to prefs and sets no AppConfig field. Otherwise the stored value, or "" if none
     * exists, is written back under the same key.
     */
    fun loadConfigUi() {
        if (remoteConfig.getValue("config_ui").asString().isNotEmpty()) {

            val configUi = remoteConfig.getValue("config_ui").asString()

            service.prefs.edit().putString("SharePrfUtils.MGEN_CONFIG_UI", configUi).apply()
        } else {
            val configUi = service.prefs.getString("SharePrfUtils.MGEN_CONFIG_UI", "") ?: ""
            service.prefs.edit().putString("SharePrfUtils.MGEN_CONFIG_UI", configUi).apply()
        }
    }

    /**
     * The value must be a JSON object with "th" and "en" entries. Malformed JSON and a missing
     * language key both return "".
     */
    fun getLocalizedText(value: String): String {
        return try {
            val jsonObject = JSONObject(value)
            // Only "th" and "TH" select Thai, and every other language falls back to "en". For
            // '{"th":"A","en":"B"}' with language "en", the result is "B".
            if (service.language == "th" || service.language == "TH") {
                jsonObject.get("th").toString()
            } else {
                jsonObject.get("en").toString()
            }
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Navigation happens only while connected, after a 2000 ms delay; when offline nothing is
     * scheduled and the splash stays on screen. SplashNavigationTask picks the first screen.
     */
    fun navigateToMain() {
        if (NetworkUtil.isConnected(this)) {
            // Handler() binds to the calling thread's looper, which is the main thread here, so
            // SplashNavigationTask runs on the UI thread 2000 ms later.
            Handler().postDelayed(SplashNavigationTask(this), 2000)
        }
    }

    fun openMainWithNotification(key: String?, value: String?, title: String?) {

        // Re-read at launch time because the service values may have changed since onCreate.
        AppConfig.memberToken = this.service.memberToken
        AppConfig.paymentNumber = this.service.memberId

        // CLEAR_TASK with NEW_TASK removes the splash and anything beneath it, so Back from
        // MainActivity does not return here.
        val i = Intent(this, MainActivity::class.java).addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK
        )

        // Only key decides whether notification extras are attached. value and title may be null
        // and are still put as extras.
        if (key != null) {
            AppConfig.hasNotification = true

            i.putExtra("extra_in_app", false)
            i.putExtra("extra_type", key)
            i.putExtra("extra_title", title)
            i.putExtra("extra_param", value)
            // extra_in_app is false and extra_param_two is true whenever a key is present.
            i.putExtra("extra_param_two", true)

            Logger.log("$simpleName -> not null noti")
        } else {
            AppConfig.hasNotification = false

            Logger.log("$simpleName -> null noti")
        }

        startActivity(i)
    }

    /**
     * flag selects the policy. With 1, a newer version offers an update and can be skipped. With
     * 2, the update is required and declining closes the app. With 3, a dialog always shows and
     * both buttons close the app. Any other flag navigates. For example, flag 1 with version 60
     * against 54 shows the dialog, while version 54 goes straight to navigateToMain.
     */
    fun checkAppVersion() {
        try {

            val flag: Int

            if (remoteConfig.getValue("android_type").asString().isNotEmpty()) {

                flag = remoteConfig.getValue("android_type").asString().toInt()
                service.prefs.edit().putInt("SharePrfUtils.MGEN_TYPE_FIRE_BASE", flag).apply()

            } else {
                // With no remote or stored value the flag is 0, which falls to the else branch and
                // navigates.
                flag = service.prefs.getInt("SharePrfUtils.MGEN_TYPE_FIRE_BASE", 0)
            }


            val version: Int

            if (remoteConfig.getValue("android_version_code").asString().isNotEmpty()) {

                version = remoteConfig.getValue("android_version_code").asString().toInt()
                service.prefs.edit().putInt("SharePrfUtils.MGEN_VERSION_FIRE_BASE", version).apply()

            } else {
                // The default 54 equals mgrVersion, so without any version info the "version >
                // mgrVersion" checks fail and no update prompt appears.
                version = service.prefs.getInt("SharePrfUtils.MGEN_VERSION_FIRE_BASE", 54)
            }

            // The alert is expected to be the JSON object that getLocalizedText parses; otherwise
            // the dialog text is "".
            val alert = remoteConfig.getValue("android_alert").asString() ?: ""

            // The build's own version for comparison; the server must publish a higher code to
            // trigger prompts.
            val mgrVersion = 54

            when (flag) {
                1 -> {
                    if (version > mgrVersion) {

                        DialogHelper.Dialogs.showMessageDialog(DialogHelper.dialogs, this@SplashScreenActivity, getLocalizedText(alert),
                            object : DialogButtonListener {
                                override fun onPositive(alertDialog: AlertDialog) {
                                    openPlayStore()
                                }

                                override fun onNegative(alertDialog: AlertDialog) {
                                    navigateToMain()
                                }
                            },
                            true, false, null, false, false, 0xF0
                        )
                    } else {
                        navigateToMain()
                    }
                }
                2 -> {
                    if (version > mgrVersion) {

                        DialogHelper.Dialogs.showMessageDialog(DialogHelper.dialogs, this@SplashScreenActivity, getLocalizedText(alert),
                            object : DialogButtonListener {
                                override fun onPositive(alertDialog: AlertDialog) {
                                    openPlayStore()
                                }

                                override fun onNegative(alertDialog: AlertDialog) {
                                    finishAffinity()
                                }
                            },
                            false, false, null, false, false, 0xF8
                        )
                    } else {
                        navigateToMain()
                    }
                }
                // Unlike flags 1 and 2, this branch ignores version and never reaches
                // navigateToMain.
                3 -> {
                    DialogHelper.Dialogs.showMessageDialog(DialogHelper.dialogs, this@SplashScreenActivity, getLocalizedText(alert),
                        object : DialogButtonListener {
                            override fun onPositive(alertDialog: AlertDialog) {
                                finishAffinity()
                            }

                            override fun onNegative(alertDialog: AlertDialog) {
                                finishAffinity()
                            }
                        },
                        false, false, null, false, false, 0xF8
                    )
                }
                else -> {
                    navigateToMain()
                }
            }
        } catch (e: Exception) {

        }
    }

    fun fetchRemoteConfig() {
        if (NetworkUtil.isConnected(this)) {

            // The settings below set a 720-second fetch timeout; fetchAndActivate applies fetched
            // values before the complete listener runs.
            remoteConfig = FirebaseRemoteConfig.getInstance()

            val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(720)
                .build()

            remoteConfig.setConfigSettingsAsync(remoteConfigSettings)
            // Passing the activity scopes both listeners to its lifecycle, so callbacks are
            // dropped once it stops.
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, SplashConfigListener(this))
                .addOnFailureListener(this, SplashFailureListener.INSTANCE)
        } else {
            // Offline, no fetch is attempted. The positive button calls this method again, which
            // rechecks connectivity and may show the dialog once more; the negative button does
            // nothing.
            DialogHelper.Dialogs.showMessageDialog(
                DialogHelper.dialogs,
                this@SplashScreenActivity,
                getString(R.string.error_network_dialog_message),
                object : DialogButtonListener {
                    override fun onPositive(alertDialog: AlertDialog) {
                        fetchRemoteConfig()
                    }

                    override fun onNegative(alertDialog: AlertDialog) {
                    }
                },
                false, false, null, false, false, 0xF8
            )
        }
    }

    /**
     * Opens the store listing for this app's own package; if no app handles the market scheme,
     * startActivity throws and the exception is only printed.
     */
    private fun openPlayStore() {
        try {

            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=$packageName")
            }
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
