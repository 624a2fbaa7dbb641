/*
 * Button handler for dialogs that only need closing: positive dismisses the dialog, negative does
 * nothing.
 */
package app.coupon;

import androidx.appcompat.app.AlertDialog;

import app.common.DialogButtonListener;

public final class DialogDismissListener implements DialogButtonListener
{
    @Override
    public void onNegative(final AlertDialog alertDialog) {
    }
    
    @Override
    public void onPositive(final AlertDialog alertDialog) {
        alertDialog.dismiss();
    }
}
