/*
 * Base activity that runs every context it creates through AppUtils.wrapContext, fixes the font
 * scale at 1, and offers shared keyboard, progress and error dialog helpers. One progress dialog
 * is tracked in dialog. showProgress replaces any existing one, dismissProgress closes it, and
 * both do nothing while progressEnabled is false. Every error dialog first hides progress.
 * showErrorAndReset also clears stored member data; once confirmed, it logs the user out through
 * MoEHelper and schedules RestartRunnable a second later.
 */
package app.core.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import app.common.AppConfig
import app.common.DialogButtonListener
import app.common.DialogHelper
import app.common.PrefsManager
import app.core.util.AppUtils
import com.valvaria.mgen.R
import com.moe.pushlibrary.MoEHelper
import androidx.appcompat.app.AppCompatActivity
import org.koin.android.ext.android.inject

open class BaseActivity : AppCompatActivity() {
    val service: PrefsManager by inject()

    var dialog: Dialog? = null
    var progressEnabled: Boolean = true
    val simpleName = javaClass.simpleName
    /**
     * Filled only by findCachedView and never cleared in this class, so entries live as long as
     * the activity.
     */
    private val cachedViews = HashMap<Int, View>()

    /**
     * Looks a view up in the content once and caches it by id; subclasses may keep their own cache.
     */
    open fun findCachedView(id: Int): View? {
        // Only non-null results are stored, so an id not found yet is looked up again on the next
        // call.
        var view = cachedViews[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                cachedViews[id] = view
            }
        }
        return view
    }

    override fun attachBaseContext(newBase: Context) {
        // The context passes through AppUtils.wrapContext with AppConfig.ordinalSuffix before the
        // framework attaches it, so later resource lookups go through the wrapped context.
        super.attachBaseContext(AppUtils.wrapContext(newBase, AppConfig.ordinalSuffix))
    }

    override fun onCreate(bundle: Bundle?) {
        AppUtils.applyLanguage(this, AppConfig.ordinalSuffix)

        super.onCreate(bundle)
        val configuration = resources.configuration
        // With fontScale 1 and scaledDensity recomputed from density, sp sizes match dp sizes
        // whatever the system font setting; for example, density 2.0 gives scaledDensity 2.0.
        configuration.fontScale = (1f).toFloat() //0.85 small size, 1 normal size, 1,15 big etc
        val metrics = resources.displayMetrics
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Fills metrics with the real display values before scaledDensity is overwritten from
        // them.
        wm.getDefaultDisplay().getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density
        baseContext.resources.updateConfiguration(configuration, metrics)
    }

    fun hideKeyboard() {
        val view = this.currentFocus
        if (view != null) {

            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @JvmOverloads
    fun showProgress(show: Boolean, isProgressDimmed: Boolean = false) {
        try {
            if (show) {
                try {
                    // With progress disabled, a show request returns before touching the current
                    // dialog.
                    if (!progressEnabled)
                        return
                    // The previous dialog is dismissed first so that at most one progress dialog
                    // is tracked in dialog.
                    dismissProgress()
                    dialog = if (isProgressDimmed)
                        DialogHelper.dialogs.showProgressDimmed(this, false, "")
                    else
                        DialogHelper.dialogs.showProgress(this, false, "")
                    dialog?.show()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            } else {
                dismissProgress()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    fun dismissProgress() {
        try {
            if (!progressEnabled)
                return
            // dialog is not set to null after dismissing, so a later call dismisses the same
            // dialog again; exceptions from dismiss are swallowed.
            if (dialog == null)
                return
            try {
                dialog!!.dismiss()
            } catch (ex: Exception) {
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    @JvmOverloads
    fun showErrorDialog(msg: String, close: Boolean? = null) {
        showProgress(false)
        DialogHelper.dialogs.showError(
            this,
            getString(R.string.error),
            msg,
            PlainDismissCallback(),
            false,
            true
        )
    }

    fun showErrorAndReset(msg: String) {
        showProgress(false)
        hideKeyboard()
        // Member data and resetPending are reset before the dialog appears, so they take effect
        // even if the user never confirms.
        service.clearMemberData()
        AppConfig.resetPending = false
        DialogHelper.dialogs.showError(this,
            getString(R.string.error),
            msg,
            object : DialogButtonListener {
                override fun onPositive(alertDialog: AlertDialog) {
                    MoEHelper.getInstance(this@BaseActivity).logoutUser()

                    alertDialog.dismiss()

                    // Handler() binds to the current thread's looper; the restart runs 1000 ms
                    // after the dialog is dismissed.
                    Handler().postDelayed(
                        RestartRunnable(this@BaseActivity),
                        1000
                    )
                }

                override fun onNegative(alertDialog: AlertDialog) {

                }
            }, false, true)
    }


    /**
     * The caller's listener is wrapped in DelegatingDialogCallback and given to the dialog,
     * instead of the fixed PlainDismissCallback used by showErrorDialog.
     */
    fun showMessageDialog(msg: String, dialogButtonClickListener: DialogButtonListener) {
        showProgress(false)
        DialogHelper.dialogs.showError(
            this, getString(R.string.error), msg,
            DelegatingDialogCallback(dialogButtonClickListener), (false), false
        )
    }

}
