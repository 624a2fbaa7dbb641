/*
 * Receives window insets for a FitsSystemWindowConstraintLayout, stores them on the layout and
 * decides whether it must draw, then pushes the insets into its visible children. When the layout
 * fits system windows, each child that also fits system windows gets the insets dispatched to it.
 * Every other child gets its remembered margins plus the matching inset, but only on sides
 * constrained to the parent. Base margins are cached in the layout's originalPaddings map the
 * first time a child is seen, and the insets are consumed on return.
 */
package app.core.util

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.valvaria.mgen.customs.FitsSystemWindowConstraintLayout

class FitsSystemWindowsListener : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The cast throws ClassCastException if this listener is set on any other kind of view.
        val fitsSystemWindowConstraintLayout = view as FitsSystemWindowConstraintLayout
        val applied: Boolean = insets.systemWindowInsetTop > 0
        fitsSystemWindowConstraintLayout.lastInsets = insets
        fitsSystemWindowConstraintLayout.drawStatusBar = applied
        // onDraw is skipped only when there is no top inset and no background, because otherwise
        // there is something to paint.
        fitsSystemWindowConstraintLayout.setWillNotDraw(
            !applied && fitsSystemWindowConstraintLayout.background == null
        )

        // Apply the insets to every visible child when the layout fits system windows
        val childCount: Int = fitsSystemWindowConstraintLayout.childCount
        for (i in 0 until childCount) {
            val child: View = fitsSystemWindowConstraintLayout.getChildAt(i)
            if (child.visibility != View.GONE) {
                if (fitsSystemWindowConstraintLayout.fitsSystemWindows) {
                    val lp: ConstraintLayout.LayoutParams = child.layoutParams as ConstraintLayout.LayoutParams
                    if (child.fitsSystemWindows) {
                        // A child that fits system windows gets the insets dispatched to it
                        ViewCompat.dispatchApplyWindowInsets(child, insets)
                    } else {
                        // Provide default margin values from the LayoutParams and apply them on the child
                        var defaultChildMargins =
                            fitsSystemWindowConstraintLayout.originalPaddings.get(child)
                        // Because the base margins are cached, repeated inset passes do not stack:
                        // with a base top margin of 8 and a top inset of 24, every pass sets 32
                        // rather than 32, then 56, then 80.
                        if (defaultChildMargins == null) {
                            defaultChildMargins = intArrayOf(
                                lp.leftMargin, lp.topMargin,
                                lp.rightMargin, lp.bottomMargin
                            )
                            fitsSystemWindowConstraintLayout.originalPaddings[child] =
                                defaultChildMargins
                        }
                        // 0 is the id ConstraintLayout uses for the parent
                        if (lp.leftToLeft == 0) {
                            lp.leftMargin = defaultChildMargins[0] + insets.systemWindowInsetLeft
                        }
                        if (lp.topToTop == 0) {
                            lp.topMargin = defaultChildMargins[1] + insets.systemWindowInsetTop
                        }
                        if (lp.rightToRight == 0) {
                            lp.rightMargin = defaultChildMargins[2] + insets.systemWindowInsetRight
                        }
                        if (lp.bottomToBottom == 0) {
                            lp.bottomMargin = defaultChildMargins[3] + insets.systemWindowInsetBottom
                        }
                    }
                }
            }
        }
        // A relayout is needed because margins were changed directly on the LayoutParams objects.
        fitsSystemWindowConstraintLayout.requestLayout()
        return insets.consumeSystemWindowInsets()
    }
}
