/*
 * Handles the two buttons of a login prompt on the web view screen. The negative button dismisses
 * the prompt. The positive button starts LoginActivity in a new task that replaces the current
 * one.
 */
package app.webview;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.valvaria.mgen.ui.login.LoginActivity;
import com.valvaria.mgen.ui.webview.WebViewActivity;

import app.common.DialogButtonListener;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewLoginPrompt implements DialogButtonListener {
    public final WebViewActivity activity;

    public WebViewLoginPrompt(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // app.common.DialogButtonListener
    public void onNegative(AlertDialog alertDialog) {
        // Kotlin's parameter check throws if the dialog is null, which the dialog click listeners
        // pass on when they hold no dialog.
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        alertDialog.dismiss();
    }

    @Override // app.common.DialogButtonListener
    public void onPositive(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        // CLEAR_TASK removes the web view and every screen beneath it, so Back after logging in
        // does not come here. This branch does not dismiss the dialog itself.
        this.activity.startActivity(new Intent(this.activity, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
