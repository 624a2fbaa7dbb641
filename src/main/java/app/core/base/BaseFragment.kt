/*
 * Base fragment that inflates the subclass's layoutId. In onViewCreated it applies the stored
 * language, calls setupViews and hides the soft keyboard. A single progress dialog is kept in
 * dialog and driven by setLoading and dismissDialog, which do nothing while progressEnabled is
 * false. Views found through findCachedView are cached by id until onDestroyView, so a newly
 * inflated view is not served stale entries. When the parent fragment implements Marker, onAttach
 * keeps it in parentNavigation.
 */
package app.core.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.common.AppConfig
import app.common.DialogHelper
import app.common.PrefsManager
import app.core.util.AppUtils
import com.valvaria.mgen.R
import app.ui.widget.Marker
import org.koin.android.ext.android.inject

abstract class BaseFragment : Fragment(), Marker {
    var parentNavigation: Marker? = null
    val service: PrefsManager by inject()

    var dialog: Dialog? = null
    private val cachedViews = HashMap<Int, View>()

    /**
     * Looks a view up in the fragment's view once and caches it by id; subclasses may keep their
     * own cache.
     */
    open fun findCachedView(id: Int): View? {
        var view = cachedViews[id]
        if (view == null) {
            // getView() is null before the view exists or after it is destroyed; then nothing is
            // cached and null is returned.
            view = getView()?.findViewById(id)
            if (view != null) {
                cachedViews[id] = view
            }
        }
        return view
    }

    /** Drops the views cached by findCachedView; subclasses with their own cache clear that. */
    open fun clearViewCache() {
        cachedViews.clear()
    }
    fun setLoading(loading: Boolean) {
        try {
            if (loading) {
                if (!progressEnabled)
                    return
                dismissDialog()

                // Needs an attached activity; otherwise getActivity()!! throws, and the catch
                // below prints the exception.
                dialog = DialogHelper.dialogs.showProgress(getActivity()!!, false, "")
                dialog?.show()
            } else {
                dismissDialog()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    @get:LayoutRes
    abstract val layoutId: Int
    var progressEnabled: Boolean = true

    abstract fun setupViews()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppUtils.applyLanguage(getContext()!!, AppConfig.ordinalSuffix)
        super.onViewCreated(view, savedInstanceState)
        // Set on each view creation so that the fragment instance is kept across configuration
        // changes of its activity.
        retainInstance = true

        setupViews()

        // Runs after setupViews and uses the content view's window token to hide any open
        // keyboard.
        val decor = activity!!.findViewById<View>(android.R.id.content)

        if (decor != null) {
            val imm =
                activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(decor.windowToken, 0)
        }
    }


    fun dismissDialog() {
        try {
            if (!progressEnabled)
                return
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

    fun setTitles(title: String, rgtTitle: String?) {
        // The layout must contain txtTitle and txtRight; a null rgtTitle hides txtRight and any
        // other value shows it.
        getView()!!.findViewById<TextView>(R.id.txtTitle)!!.text = title
        getView()!!.findViewById<TextView>(R.id.txtRight)!!.text = rgtTitle
        getView()!!.findViewById<TextView>(R.id.txtRight)!!.visibility =
            if (rgtTitle != null) View.VISIBLE else View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent fragment that implements Marker is kept; otherwise
        // parentNavigation stays null.
        if (parentFragment != null && parentFragment is Marker)
            parentNavigation = parentFragment as Marker
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the private map directly, so a subclass override of clearViewCache is not invoked
        // here.
        cachedViews.clear()
    }


}
