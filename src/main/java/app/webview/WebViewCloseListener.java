/*
 * A click listener that leaves the web view screen through the activity's back handling. Unlike
 * WebViewNavigationListener, it does not first step back through the page history.
 */
package app.webview;

import android.view.View;

import com.valvaria.mgen.ui.webview.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewCloseListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public WebViewCloseListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WebViewActivity webViewActivity = this.activity;
        Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
        // Going through onBackPressed means any back handling that the activity defines still
        // runs, even when the WebView has history.
        webViewActivity.onBackPressed();
    }
}
