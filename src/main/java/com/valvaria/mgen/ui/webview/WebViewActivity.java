/*
 * Shows a web page inside the app and watches the URLs it loads to drive payment and navigation
 * flows. Callers start it through the static launcher, which packs a title, a URL, a share flag
 * and a back tag into the intent. initViews reads these, configures the WebView and installs the
 * nested page client. The back tag is shared mutable state: it decides what the toolbar icon and
 * the hardware back key do, and the page client can overwrite it while pages load. The page client
 * also finishes the screen or opens other screens when resource URLs match configured patterns,
 * and shows error dialogs whose buttons reuse the back logic.
 */
package com.valvaria.mgen.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.main.MainActivity;
import com.valvaria.mgen.ui.payment.PaymentProgressActivity;

import app.core.base.ToolbarActivity;
import app.common.AppConfig;
import app.common.DialogButtonListener;
import app.common.DialogHelper;
import app.webview.WebViewCloseListener;
import app.webview.WebViewLoginPrompt;
import app.webview.WebViewNavigationListener;
import app.core.util.ModelEncodeKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.log.queue.Logger;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WebViewActivity extends ToolbarActivity {
    /**
     * Single launcher instance used by callers to build and start the intent; the null argument
     * only satisfies its marker constructor.
     */
    public static final WebViewLauncher Companion = new WebViewLauncher(null);
    /**
     * One client instance is created per activity, so its callbacks always act on this activity
     * and its views.
     */
    public final PageClient webViewClient = new PageClient();
    /**
     * Mode string from the intent that selects back-key and toolbar-icon behaviour; onLoadResource
     * may replace it with "&closeback" while the page is open.
     */
    public String backTag;
    public String title;
    public String url;
    /**
     * View lookups memoised by resource id; filled lazily by findCachedView.
     */
    public Map<Integer, View> viewCache;

    static {
        AppConfig appConfig = AppConfig.INSTANCE;
        String suffix = AppConfig.ordinalSuffix;
    }

    public WebViewActivity() {
        this.viewCache = new LinkedHashMap();
    }

    /**
     * Returns the cached view for an id or looks it up through the delegate and stores it. A
     * failed lookup is not cached, so a missing id is searched again on every call and returns
     * null each time.
     */
    @Override
    public View findCachedView(int i2) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i2));
        if (view == null) {
            View findViewById = getDelegate().findViewById(i2);
            if (findViewById == null) {
                return null;
            }
            map.put(Integer.valueOf(i2), findViewById);
            return findViewById;
        } else {
            return view;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mgen_webview;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // Empty default so a missing back extra becomes "" rather than null; it is reused
            // below when the stored tag is null.
            String str4 = "";
            this.title = intent.getStringExtra("extra_web_view_title");
            this.url = intent.getStringExtra("extra_web_view_url");
            intent.getBooleanExtra("extra_web_view_share", false);
            String stringExtraNonNull = intent.getStringExtra("extra_web_view_back");
            if (stringExtraNonNull != null) {
                str4 = stringExtraNonNull;
            }
            this.backTag = str4;
            String str5 = this.title;
            if (str5 == null) {
                str5 = "";
            }
            setTitleText(str5);
            String str6 = this.backTag;
            if (str6 != null) {
                str4 = str6;
            }
            // Only an exact "wb_back_on_back_press" tag selects the close-style icon listener;
            // every other tag, including "", gets the navigation listener.
            setupBackButton(Intrinsics.areEqual(str4, "wb_back_on_back_press"));
            WebView webView = (WebView) findCachedView(R.id.webView);
            String url2 = this.url;
            // A missing URL extra loads "" instead of passing null to loadUrl.
            webView.loadUrl(url2 != null ? url2 : "");
        }
        // The settings and page client below are applied even when there was no intent, in which
        // case title, url and backTag stay null.
        WebView webView2 = (WebView) findCachedView(R.id.webView);
        WebSettings settings = webView2.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowContentAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView2.setWebViewClient(this.webViewClient);
        // Initial scale is a percentage, so the page starts at 30 percent zoom.
        webView2.setInitialScale(30);
        // The three tag checks run in this order and the last match wins, so a tag containing both
        // "wb_back_payment_register" and "wb_back_on_back_press" ends with the icon visible. Blank
        // or null tags leave the visibility set by setupBackButton.
        String str7 = this.backTag;
        if (str7 != null && !StringsKt.isBlank(str7)) {
            String str8 = this.backTag;
            if (str8 == null || StringsKt.contains(str8, "wb_back_2c2p_otp", false)) {
                findCachedView(R.id.incToolBar).findViewById(R.id.imgLeftIcon).setVisibility(View.GONE);
            }
        }
        String str9 = this.backTag;
        if (str9 != null && !StringsKt.isBlank(str9)) {
            String str10 = this.backTag;
            if (str10 == null || StringsKt.contains(str10, "wb_back_payment_register", false)) {
                findCachedView(R.id.incToolBar).findViewById(R.id.imgLeftIcon).setVisibility(View.GONE);
            }
        }
        String str11 = this.backTag;
        if (str11 != null && !StringsKt.isBlank(str11)) {
            String str12 = this.backTag;
            if (str12 == null || StringsKt.contains(str12, "wb_back_on_back_press", false)) {
                findCachedView(R.id.incToolBar).findViewById(R.id.imgLeftIcon).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int i2, KeyEvent keyEvent) {
        String str;
        // Only KEYCODE_BACK is handled. Every other key is passed on to the default handling.
        if (i2 != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(i2, keyEvent);
        }
        String str6 = this.backTag;
        if (str6 != null) {
            str = str6;
        } else {
            str = "";
        }
        // The string switch matches on hashCode and then confirms with equals; a hash hit whose
        // equals fails breaks out to the default goBackOrClose path, as does any unlisted tag.
        switch (str.hashCode()) {
            // For "wb_can_go_back" the equals result is ignored, so this tag behaves like an
            // unknown tag and steps back through the web history.
            case -1730253573:
                str.equals("wb_can_go_back");
                break;
            case -507255321:
                if (str.equals("wb_back_on_back_press")) {
                    onBackPressed();
                    return true;
                }
                break;
            // The OTP tag and the "&closeback" tag set by the page client both return false
            // without calling super, so the back key neither navigates the page nor leaves the
            // screen here.
            case 432571775:
                if (str.equals("wb_back_2c2p_otp")) {
                    return false;
                }
                break;
            case 640348537:
                if (str.equals("&closeback")) {
                    return false;
                }
                break;
            // The payment-registration tag asks for confirmation instead of going back; the
            // dialog's buttons are handled by WebViewLoginPrompt.
            case 1267946144:
                if (str.equals("wb_back_payment_register")) {
                    DialogHelper.Dialogs dialogs = DialogHelper.dialogs;
                    String string = getString(R.string.mgen_alert_title);
                    String string2 = getString(R.string.main_do_you_want_to_exit_process);
                    DialogHelper.Dialogs.showErrorDefaults(dialogs, this, string, string2, new WebViewLoginPrompt(this), true, false, 32);
                    return true;
                }
                break;
        }
        // Default path: step back in the page history, leaving the screen only when there is none.
        goBackOrClose();
        return true;
    }

    /** Navigates back inside the web view, or leaves the screen when there is no history. */
    public final void goBackOrClose() {
        if (((WebView) findCachedView(R.id.webView)).canGoBack()) {
            ((WebView) findCachedView(R.id.webView)).goBack();
        } else {
            onBackPressed();
        }
    }

    /**
     * Wires the toolbar's left icon: true attaches WebViewCloseListener, false forces the icon
     * visible and attaches WebViewNavigationListener. initViews may still hide the icon afterwards
     * based on the tag.
     */
    public final void setupBackButton(boolean z) {
        ImageView imageView;
        View.OnClickListener listener;
        if (z) {
            imageView = (ImageView) findCachedView(R.id.incToolBar).findViewById(R.id.imgLeftIcon);
            listener = new WebViewCloseListener(this);
        } else {
            findCachedView(R.id.incToolBar).findViewById(R.id.imgLeftIcon).setVisibility(View.VISIBLE);
            imageView = (ImageView) findCachedView(R.id.incToolBar).findViewById(R.id.imgLeftIcon);
            listener = new WebViewNavigationListener(this);
        }
        imageView.setOnClickListener(listener);
    }

    /**
     * Button handler for both error dialogs. Positive re-shows the WebView that the error handler
     * hid and steps back; negative dismisses the dialog and leaves the screen.
     */
    public class BackDialogListener implements DialogButtonListener {
        public BackDialogListener() {
        }

        @Override
        public void onPositive(AlertDialog alertDialog) {
            WebViewActivity webViewActivity = WebViewActivity.this;
            webViewActivity.findCachedView(R.id.webView).setVisibility(View.VISIBLE);
            webViewActivity.goBackOrClose();
        }

        @Override
        public void onNegative(AlertDialog alertDialog) {
            alertDialog.dismiss();
            WebViewActivity.this.onBackPressed();
        }
    }

    /**
     * WebView callbacks that toggle the progress indicator and the WebView's visibility, report
     * load errors through dialogs, and inspect every resource URL to trigger payment, navigation
     * and close behaviour.
     */
    public final class PageClient extends WebViewClient {
        public PageClient() {
        }

        /**
         * Runs for each resource the page requests, so every check below is tested on every URL.
         * Several checks can match the same URL, and each one that matches acts.
         */
        @Override
        public void onLoadResource(WebView webView, String str) {
            super.onLoadResource(webView, str);
            Logger.log("onLoadResource :: " + str);
            if (str != null) {
                WebViewActivity webViewActivity = WebViewActivity.this;
                boolean z = false;
                if (str.length() > 0) {
                    // Payment callback: the data after the delimiter is handed to the payment screen
                    if (StringsKt.contains(str, new StringBuilder("payment/").append(AppConfig.ordinalSuffix).append(AppConfig.registerPaymentQuery).toString(), false)) {
                        try {
                            // Example with Q as registerPaymentQuery: "x/payment/SQabc" splits
                            // into "x/payment/S" and "abc", and "abc" becomes the payment data.
                            // With several occurrences of Q, only the text between the first and
                            // second one is used. The contains test above guarantees at least two
                            // parts.
                            String[] strArr = {AppConfig.registerPaymentQuery};
                            List<String> parts = StringsKt.split(str, strArr, false, 0);
                            if (((CharSequence) parts.get(1)).length() > 0) {
                                z = true;
                            }
                            if (z) {
                                String str2 = (String) parts.get(1);
                                Logger.log(webViewActivity.getSimpleName() + " -> dataParamPayment -> " + AppConfig.registerPaymentQuery);
                                // A paymentType of 0 sends extra_type 0; null or any other value
                                // sends extra_type 2. Both branches encrypt the same data.
                                Integer num = AppConfig.paymentType;
                                if (num != null && num.intValue() == 0) {
                                    // String.valueOf turns a null result from encryptWrapped into
                                    // the text "null" instead of failing.
                                    String valueOf = String.valueOf(ModelEncodeKt.encryptWrapped((String) parts.get(1)));
                                    Intent intent = new Intent(webViewActivity, PaymentProgressActivity.class);
                                    intent.putExtra("extra_param", valueOf);
                                    intent.putExtra("extra_type", 0);
                                    webViewActivity.startActivity(intent);
                                } else {
                                    Logger.log("PaymentProgressActivity >");
                                    String valueOf2 = String.valueOf(ModelEncodeKt.encryptWrapped((String) parts.get(1)));
                                    Intent intent2 = new Intent(webViewActivity, PaymentProgressActivity.class);
                                    intent2.putExtra("extra_param", valueOf2);
                                    intent2.putExtra("extra_type", 2);
                                    webViewActivity.startActivity(intent2);
                                }
                            }
                            // The screen closes after any payment-URL match, even when the data
                            // part is empty and no payment screen was started.
                            webViewActivity.finish();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                if (str.length() > 0) {
                    // Exact equality, not containment: only a URL identical to the assembled
                    // string opens the main screen, and this screen stays open.
                    if (Intrinsics.areEqual(str, new StringBuilder().append(AppConfig.ordinalSuffix).append("lang").append(AppConfig.baseUrl).append("managecard/").append(AppConfig.ordinalSuffix).append("/?data=").toString())) {
                        webViewActivity.startActivity(new Intent(webViewActivity, MainActivity.class));
                    }
                }
                // The back-to-register and payment-success markers both close the screen; both
                // checks can match the same URL.
                if (!StringsKt.isBlank(str) && StringsKt.contains(str, "?backtoRegister", false)) {
                    webViewActivity.finish();
                }
                if (!StringsKt.isBlank(str) && StringsKt.contains(str, "?payment_success", false)) {
                    webViewActivity.finish();
                }
                // Hides the back icon and switches the tag, so later back-key presses fall into
                // the case in onKeyDown that returns false.
                if (!StringsKt.isBlank(str) && StringsKt.contains(str, "&closeback", false)) {
                    webViewActivity.findCachedView(R.id.incToolBar).findViewById(R.id.imgLeftIcon).setVisibility(View.GONE);
                    webViewActivity.backTag = "&closeback";
                }
            }
        }

        /**
         * Only hides the progress indicator; the WebView's visibility is left as the last start or
         * error callback set it.
         */
        @Override
        public void onPageFinished(WebView webView, String str) {
            super.onPageFinished(webView, str);
            WebViewActivity.this.showProgress(false, false);
            Logger.log("webViewClient -> onPageFinished ");
        }

        /**
         * Makes the WebView visible again at each page start, which undoes the hiding done by the
         * error handlers when a new load begins.
         */
        @Override
        public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            super.onPageStarted(webView, str, bitmap);
            WebViewActivity.this.findCachedView(R.id.webView).setVisibility(View.VISIBLE);
            WebViewActivity.this.showProgress(true, false);
            Logger.log("webViewClient -> onPageStarted ");
        }

        /**
         * Older error callback: hides the WebView entirely and stops progress, but shows no
         * dialog.
         */
        @Override
        public void onReceivedError(WebView webView, int i2, String str, String str2) {
            super.onReceivedError(webView, i2, str, str2);
            WebViewActivity.this.findCachedView(R.id.webView).setVisibility(View.GONE);
            WebViewActivity.this.showProgress(false, false);
            Logger.log("webViewClient -> onReceivedError 1 ");
        }

        /**
         * Newer error callback: the WebView becomes invisible while keeping its layout space, and
         * a dialog shows the error description. String.valueOf turns a missing error into the text
         * "null" in the message.
         */
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            CharSequence str;
            if (webView != null) {
                webView.setVisibility(View.INVISIBLE);
            }
            WebViewActivity.this.showProgress(false, false);
            DialogHelper.Dialogs dialogs = DialogHelper.dialogs;
            WebViewActivity webViewActivity = WebViewActivity.this;
            String valueOf = String.valueOf(webResourceError != null ? webResourceError.getDescription() : null);
            BackDialogListener backDialogListener = new BackDialogListener();
            DialogHelper.Dialogs.showErrorDefaults(dialogs, webViewActivity, (String) null, valueOf, backDialogListener, false, false, 32);
            StringBuilder sb = new StringBuilder("webViewClient -> onReceivedError 2 ");
            if (webResourceError != null) {
                str = webResourceError.getDescription();
            } else {
                str = null;
            }
            sb.append(str);
            Logger.log(sb.toString());
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            String str;
            // Maps the SslError primary-error constants 0 to 5 to user messages; any other code
            // gets the generic text.
            int primaryError = sslError.getPrimaryError();
            if (primaryError == 0) {
                str = "The certificate is not yet valid";
            } else if (primaryError == 1) {
                str = "The certificate has expired.";
            } else if (primaryError == 2) {
                str = "The certificate hostname mismatch.";
            } else if (primaryError == 3) {
                str = "The certificate is untrusted.";
            } else if (primaryError == 4) {
                str = "The certificate date is invalid.";
            } else if (primaryError != 5) {
                str = "SSL Certificate error.";
            } else {
                str = "The certificate is invalid.";
            }
            Logger.log("webViewClient -> onReceivedSslError ");
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            WebViewActivity.this.showProgress(false, false);
            WebViewActivity webViewActivity = WebViewActivity.this;
            // The load is cancelled and the user is told about the certificate problem
            BackDialogListener backDialogListener = new BackDialogListener();
            DialogHelper.Dialogs dialogs = DialogHelper.dialogs;
            DialogHelper.Dialogs.showErrorDefaults(dialogs, webViewActivity, (String) null, str, backDialogListener, false, false, 32);
        }

        /**
         * Defers to the base client, so every link navigation stays inside this WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            return super.shouldOverrideUrlLoading(webView, str);
        }

        /**
         * Dialog handler that holds an SSL error handler: negative cancels the load and positive
         * proceeds with it.
         */
        public class SslDialogListener implements DialogButtonListener {
            public final SslErrorHandler handler;

            public SslDialogListener(SslErrorHandler sslErrorHandler) {
                this.handler = sslErrorHandler;
            }

            @Override
            public void onNegative(AlertDialog alertDialog) {
                this.handler.cancel();
            }

            @Override
            public void onPositive(AlertDialog alertDialog) {
                this.handler.proceed();
            }
        }
    }

    public static final class WebViewLauncher {
        public WebViewLauncher(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Extra keys here match those read in initViews; str is the title, str2 the URL, z the
         * share flag and str3 the back tag. The intent is started from the given context directly.
         */
        public final void launch(Context context, String str, String str2, boolean z, String str3) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("extra_web_view_title", str);
            intent.putExtra("extra_web_view_url", str2);
            intent.putExtra("extra_web_view_share", z);
            intent.putExtra("extra_web_view_back", str3);
            context.startActivity(intent);
        }
    }
}
