/*
 * A callback for the two buttons of a dialog. Each method receives the dialog held by the click
 * listener that calls it.
 */
package app.common;

import androidx.appcompat.app.AlertDialog;

public interface DialogButtonListener {
    void onNegative(AlertDialog alertDialog);

    void onPositive(AlertDialog alertDialog);
}
