/*
 * Base activity for screens with a custom toolbar. onCreate sets layoutId as content, calls
 * initViews, hides any focused keyboard and then binds ButterKnife to the decor view. The title
 * and icon helpers expect txtTitle, imgLeftIcon and imgRightIcon in the layout. When a support
 * action bar exists, its background is colored with R.color.gray_585861.
 */
package app.core.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import app.common.AppConfig
import app.core.util.AppUtils
import com.valvaria.mgen.R

abstract class ToolbarActivity : BaseActivity() {
    companion object {
        const val FROM_REDEEM_HISTORY = 0
    }

    @get:LayoutRes
    abstract val layoutId: Int

    abstract fun initViews()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppUtils.wrapContext(newBase, AppConfig.ordinalSuffix))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // super.onCreate runs first so BaseActivity's language and font settings are in place
        // before the layout is inflated.
        setContentView(layoutId)

        initViews()

        val view = this.currentFocus
        if (view != null) {

            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        // Binding comes after initViews, so ButterKnife-bound fields are not yet set while
        // initViews runs.
        ButterKnife.bind(this, window.decorView)

    }

    fun applyToolbarColor() {

        val actionBar = supportActionBar
        if (actionBar != null) {

            var primaryColor: Int
            // Context.getColor(int) exists only from API 23; older versions use ContextCompat, or
            // white when resources is null.
            if (Build.VERSION.SDK_INT >= 23) {

                primaryColor = this.getColor(R.color.gray_585861)
            } else {
                primaryColor =
                    if (this.resources != null) ContextCompat.getColor(this, R.color.gray_585861)
                    else Color.WHITE
            }
            val primaryDrawable = ColorDrawable(primaryColor)
            actionBar.setBackgroundDrawable(primaryDrawable)
        }
    }

    fun setToolbarTitle(title: String) {
        applyToolbarColor()
        findViewById<ImageView>(R.id.imgLeftIcon)!!.visibility = View.VISIBLE
        // The left icon is made visible and wired to BackClickListener for this activity.
        findViewById<ImageView>(R.id.imgLeftIcon)!!.setOnClickListener(BackClickListener(this))
        findViewById<TextView>(R.id.txtTitle)!!.text = title
    }


    fun setTitleText(title: String) {
        applyToolbarColor()
        findViewById<TextView>(R.id.txtTitle)!!.text = title
    }

    fun setRightIcon(@DrawableRes resId: Int, onClick: View.OnClickListener) {

        findViewById<ImageView>(R.id.imgRightIcon)!!.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imgRightIcon)!!.setImageResource(resId)
        findViewById<ImageView>(R.id.imgRightIcon)!!.setOnClickListener(onClick)
    }

    override fun onResume() {
        super.onResume()
    }

}
