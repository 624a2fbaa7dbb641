/*
 * GradientDrawable whose setColor override passes the color straight to the parent unchanged.
 */
package app.core.util;

import android.graphics.drawable.GradientDrawable;

public final class TintedGradientDrawable extends GradientDrawable {

    @Override
    public void setColor(int color) {
        super.setColor(color);
    }
}
