/*
 * Opens the screen a notification points to once a RxBusCallApiByNotification event arrives. The
 * content type comes from the activity intent's extra_type. REWARD and NEWS open
 * RedeemDetailActivity, and URL opens WebViewActivity, each with the title and keys given at
 * construction. When no type matches, it sets up the main navigation instead.
 */
package app.main;

import com.valvaria.mgen.ui.main.MainActivity;
import com.valvaria.mgen.ui.redeem.RedeemDetailActivity;
import com.valvaria.mgen.ui.webview.WebViewActivity;

import app.encrypt.model.RxBusCallApiByNotification;
import app.common.AppConfig;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class RedeemObserver implements Consumer {

    public final MainActivity activity;
    /**
     * Title and keys are fixed when the observer is built and are passed unchanged to whichever
     * screen opens.
     */
    public final String title;
    public final String keys;

    public RedeemObserver(MainActivity mainActivity, String str, String str2) {
        this.activity = mainActivity;
        this.title = str;
        this.keys = str2;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        MainActivity mainActivity = this.activity;
        String str = this.title;
        String str2 = this.keys;
        RxBusCallApiByNotification rxBusCallApiByNotification = (RxBusCallApiByNotification) obj;
        String str3 = MainActivity.Companion.getTAG();
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(str, "$title");
        Intrinsics.checkNotNullParameter(str2, "$keys");
        // The notification flag is cleared before any branch runs, so it ends up false even when
        // no screen opens.
        AppConfig.hasNotification = false;
        RedeemDetailActivity.Companion companion;
        String type;
        // extra_in_app defaults to true when absent. Both branches apply the same type mapping, so
        // the flag does not change which screen opens.
        if (mainActivity.getIntent().getBooleanExtra("extra_in_app", true)) {
            String stringExtra = mainActivity.getIntent().getStringExtra("extra_type");
            if (stringExtra != null) {
                // The hash check only narrows the candidates; the equals call confirms the string,
                // since different strings can share a hash.
                int hashCode = stringExtra.hashCode();
                if (hashCode == -1880997073) {
                    if (stringExtra.equals("REWARD")) {
                        companion = RedeemDetailActivity.Companion;
                        type = "extra_reward";
                        // REWARD and NEWS differ only in the type string handed to
                        // RedeemDetailActivity.launch, for example "extra_news" for NEWS.
                        companion.launch(mainActivity, type, str, str2);
                        return;
                    }
                } else if (hashCode == 84303) {
                    if (stringExtra.equals("URL")) {
                        // URL opens the web view with the title and keys, followed by false and an
                        // empty string.
                        WebViewActivity.Companion.launch(mainActivity, str, str2, false, "");
                        return;
                    }
                } else if (hashCode == 2392787 && stringExtra.equals("NEWS")) {
                    companion = RedeemDetailActivity.Companion;
                    type = "extra_news";
                    companion.launch(mainActivity, type, str, str2);
                    return;
                }
            }
        } else {
            String stringExtra = mainActivity.getIntent().getStringExtra("extra_type");
            if (stringExtra != null) {
                int hashCode = stringExtra.hashCode();
                if (hashCode == -1880997073) {
                    if (stringExtra.equals("REWARD")) {
                        companion = RedeemDetailActivity.Companion;
                        type = "extra_reward";
                        companion.launch(mainActivity, type, str, str2);
                        return;
                    }
                } else if (hashCode == 84303) {
                    if (stringExtra.equals("URL")) {
                        WebViewActivity.Companion.launch(mainActivity, str, str2, false, "");
                        return;
                    }
                } else if (hashCode == 2392787 && stringExtra.equals("NEWS")) {
                    companion = RedeemDetailActivity.Companion;
                    type = "extra_news";
                    companion.launch(mainActivity, type, str, str2);
                    return;
                }
            }
        }
        // Reached for a null extra_type, for an unknown value such as "VIDEO", or for a hash match
        // whose equals check fails.
        mainActivity.setupNavigation("");
    }
}
