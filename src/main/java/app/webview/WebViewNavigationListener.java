/*
 * The back control for the web view screen. It steps back through the WebView's page history while
 * there is any, and only then leaves the screen through the activity's back handling.
 */
package app.webview;

import android.view.View;
import android.webkit.WebView;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.webview.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewNavigationListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public WebViewNavigationListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WebViewActivity webViewActivity = this.activity;
        Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
        // canGoBack is false on the first page loaded. For example, after loading page A and
        // following a link to B, one click returns to A and the next click calls onBackPressed.
        if (((WebView) webViewActivity.findCachedView(R.id.webView)).canGoBack()) {
            ((WebView) webViewActivity.findCachedView(R.id.webView)).goBack();
        } else {
            webViewActivity.onBackPressed();
        }
    }
}
