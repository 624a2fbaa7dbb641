/*
 * Button handler for the message dialog shown on a -404 login error. Cancel does nothing beyond
 * the null check and does not dismiss the dialog. Confirm parses a link model from the stored
 * response data and, if its URL is non-empty, opens WebViewActivity with the title-bar string as
 * the page title.
 */
package app.login;

import androidx.appcompat.app.AlertDialog;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.login.LoginActivity;
import com.valvaria.mgen.ui.webview.WebViewActivity;

import app.core.base.selectable.BaseResponseDataModel;
import app.common.DialogButtonListener;
import app.core.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class WebViewDialogCallback implements DialogButtonListener {
    public final LoginActivity activity;
    /**
     * The whole response is kept so that the link is parsed from its data only when the user
     * confirms.
     */
    public final BaseResponseDataModel response;

    public WebViewDialogCallback(BaseResponseDataModel baseResponseDataModel, LoginActivity loginActivity) {
        this.response = baseResponseDataModel;
        this.activity = loginActivity;
    }

    @Override // app.common.DialogButtonListener
    public void onNegative(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
    }

    @Override // app.common.DialogButtonListener
    public void onPositive(AlertDialog alertDialog) {
        Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
        // The link model is parsed from the same data three times in this method: once for the log
        // line, once for the empty check and once for the launch.
        Timber.d(Intrinsics.stringPlus("onPositiveButtonClicked -> ", AppUtils.parseLinkModel(this.response.getData())));
        // An empty URL leaves the confirm button with no visible effect, while a null URL throws
        // on length().
        if (AppUtils.parseLinkModel(this.response.getData()).getUrl().length() > 0) {
            WebViewActivity.WebViewLauncher webViewLauncher = WebViewActivity.Companion;
            LoginActivity loginActivity = this.activity;
            String string = loginActivity.getString(R.string.m_generation_title_bar);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.m_generation_title_bar)");
            // Every link is opened with false and an empty string as the launcher's last two
            // arguments.
            webViewLauncher.launch(loginActivity, string, AppUtils.parseLinkModel(this.response.getData()).getUrl(), false, "");
        }
    }
}
