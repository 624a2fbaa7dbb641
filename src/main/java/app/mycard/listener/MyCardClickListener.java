/*
 * Handles every click on MyCardActivity's card screen with one listener. Each click is compared
 * against candidate views fetched through findCachedView, and only the first match acts. The
 * point-history button opens a web page, the switch icon toggles isQrMode and the header images,
 * the two code labels pick a code mode, the info icon shows a dialog, and the renew label starts
 * the consent form. The dialog and the switch read className, classDetail and imageCard, which
 * MyCardDataObserver stores on the activity.
 */
package app.mycard.listener;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.mycard.MyCardActivity;
import com.valvaria.mgen.ui.register.ConsentFormActivity;
import com.valvaria.mgen.ui.webview.WebViewActivity;

import app.common.AppConfig;
import app.common.DialogDismissListener;
import app.common.DialogHelper;
import app.core.util.AppUtils;
import app.encrypt.model.EncryptionMemberIdUserSessionIdModel;

import app.core.util.Strings;

import kotlin.jvm.internal.Intrinsics;

public final class MyCardClickListener implements View.OnClickListener {
    public final MyCardActivity activity;

    public MyCardClickListener(MyCardActivity myCardActivity) {
        this.activity = myCardActivity;
    }

    @Override
    public final void onClick(View view) {
        MyCardActivity myCardActivity = this.activity;
        Intrinsics.checkNotNullParameter(myCardActivity, "this$0");
        // Views are looked up again on each click rather than held, so the comparison always uses
        // the activity's current view instances.
        boolean isPointHistory = Intrinsics.areEqual(view, (Button) myCardActivity.findCachedView(R.id.btn_my_point_history));
        if (isPointHistory) {
            WebViewActivity.WebViewLauncher launcher = WebViewActivity.Companion;
            String title = myCardActivity.getString(R.string.mgen_member_my_point_history);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.mgen_member_my_point_history)");
            AppConfig appConfig = AppConfig.INSTANCE;
            // The page address is baseUrl, then "history/", then ordinalSuffix, then "?id=". The
            // encrypted member payload is appended after it.
            String url = Strings.checkedBuilder(AppConfig.ordinalSuffix, "lang").append(AppConfig.baseUrl).append("history/")
                    .append(AppConfig.ordinalSuffix).append("?id=").toString();
            // The member payload pairs the payment number, or zero from getPaymentNumberOrZero,
            // with an empty session string. It is serialized to JSON and then passed through
            // AppUtils.encrypt before being put in the URL.
            String encodeModel = Strings.newGson("", "<this>")
                    .toJson(new EncryptionMemberIdUserSessionIdModel(appConfig.getPaymentNumberOrZero(), ""));
            Intrinsics.checkNotNullExpressionValue(encodeModel, "encodeModel");
            launcher.launch(myCardActivity, title, url + AppUtils.encrypt(encodeModel), false, "wb_back_on_back_press");
        } else {
            boolean isSwitch = Intrinsics.areEqual(view,
                    (ImageView) myCardActivity.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.imv_switch));
            if (isSwitch) {
                // isQrMode records which face of the header is showing. Each tap of the switch
                // flips it and rewrites the background, the icon and the visibility of the header
                // views to match.
                if (myCardActivity.isQrMode) {
                    myCardActivity.isQrMode = false;
                    ((ConstraintLayout) myCardActivity.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.fr_switch_card))
                            .setBackgroundResource(R.drawable.img_rectangle_alpha);
                    ((ImageView) myCardActivity.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.imv_switch))
                            .setImageResource(R.drawable.ic_card);
                    ((LinearLayout) myCardActivity.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.ll_txt_switch))
                            .setVisibility(View.VISIBLE);
                    ((ImageView) myCardActivity.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.imv_card_horizontal))
                            .setVisibility(View.GONE);
                    ((ImageView) myCardActivity.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.imv_card_vertical))
                            .setVisibility(View.GONE);
                    // Leaving QR mode hides both card images above, then asks the activity to draw
                    // in bar-code mode.
                    myCardActivity.setCodeMode(false);
                } else {
                    // Entering QR mode hides both code images before the card image is redrawn
                    // below.
                    myCardActivity.isQrMode = true;
                    ((ConstraintLayout) myCardActivity.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.fr_switch_card))
                            .setBackgroundResource(R.drawable.background_transparent);
                    ((ImageView) myCardActivity.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.imv_switch))
                            .setImageResource(R.drawable.ic_scan_qr);
                    ((LinearLayout) myCardActivity.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.ll_txt_switch))
                            .setVisibility(View.GONE);
                    ((ImageView) myCardActivity.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.imv_card_qr_code))
                            .setVisibility(View.GONE);
                    ((ImageView) myCardActivity.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.imv_card_bar_code))
                            .setVisibility(View.GONE);
                    // imageCard is null until MyCardDataObserver has received card details, so an
                    // empty string is drawn instead.
                    String imageCard = myCardActivity.imageCard;
                    myCardActivity.setBarcodeImage(imageCard != null ? imageCard : "");
                }
            } else if (Intrinsics.areEqual(view,
                    (TextView) myCardActivity.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.tv_card_qr_code))) {
                // The QR-code and bar-code labels set the code mode directly, without changing
                // isQrMode.
                myCardActivity.setCodeMode(true);
            } else if (Intrinsics.areEqual(view,
                    (TextView) myCardActivity.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.tv_card_bar_code))) {
                myCardActivity.setCodeMode(false);
            } else {
                // The info icon and the renew label sit in the membership header, not the card
                // header, so they are looked up there.
                boolean isInfo = Intrinsics.areEqual(view,
                        (ImageView) myCardActivity.findCachedView(R.id.inc_mgen_membership_header).findViewById(R.id.imv_info));
                TextView titleView = null;
                if (isInfo) {
                    DialogHelper.Dialogs dialogs = DialogHelper.dialogs;
                    String message = String.valueOf(myCardActivity.classDetail);
                    // String.valueOf turns a null className or classDetail into the text "null".
                    // Because of that the title is non-empty and stays visible even before details
                    // load.
                    String titleMessage = String.valueOf(myCardActivity.className);
                    Boolean showClose = Boolean.TRUE;
                    Intrinsics.checkNotNullParameter(titleMessage, "titleMessage");
                    AlertDialog dialog = dialogs.createDialog(myCardActivity, R.layout.normal_dialog_with_message);
                    // createDialog may return null, so every step below checks the dialog and each
                    // view found in it before use.
                    Window window = dialog != null ? dialog.getWindow() : null;
                    if (window != null) {
                        // A ColorDrawable of 0 is fully transparent, letting the dialog layout's
                        // own shape show.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    // The button row is hidden, so the close icon is the only way out of this
                    // dialog.
                    LinearLayout buttonLayout = dialog != null ? (LinearLayout) dialog.findViewById(R.id.ll_button_dialog) : null;
                    if (buttonLayout != null) {
                        buttonLayout.setVisibility(View.GONE);
                    }
                    TextView messageView = dialog != null ? (TextView) dialog.findViewById(R.id.actv_message) : null;
                    if (messageView != null) {
                        messageView.setText(message);
                    }
                    ImageView closeView = dialog != null ? (ImageView) dialog.findViewById(R.id.ic_close) : null;
                    // showClose is TRUE here, so the close icon is made visible and then wired to
                    // dismiss the dialog.
                    if (!Intrinsics.areEqual(showClose, Boolean.FALSE)) {
                        if (closeView != null) {
                            closeView.setVisibility(View.VISIBLE);
                        }
                    } else if (closeView != null) {
                        closeView.setVisibility(View.GONE);
                    }
                    if (closeView != null) {
                        closeView.setOnClickListener(new DialogDismissListener(dialog));
                    }
                    if (dialog != null) {
                        titleView = (TextView) dialog.findViewById(R.id.tv_dialog_title);
                    }
                    // An empty title hides the title view; otherwise it is shown in white with the
                    // class name.
                    if (titleMessage.length() != 0) {
                        if (titleView != null) {
                            titleView.setVisibility(View.VISIBLE);
                        }
                        if (titleView != null) {
                            titleView.setTextColor(myCardActivity.getResources().getColor(R.color.white));
                        }
                        if (titleView != null) {
                            titleView.setText(titleMessage);
                        }
                    } else if (titleView != null) {
                        titleView.setVisibility(View.GONE);
                    }
                } else if (Intrinsics.areEqual(view,
                        (TextView) myCardActivity.findCachedView(R.id.inc_mgen_membership_header).findViewById(R.id.tv_renew))) {
                    // These global consent flags are reset before the consent form opens, so that
                    // screen starts from a not-yet-consented state.
                    AppConfig.consentStatus = 1;
                    AppConfig.isProfileConsentGiven = Boolean.FALSE;
                    Intrinsics.checkNotNullParameter(myCardActivity, "context");
                    Intrinsics.checkNotNullParameter("renew", "type");
                    // The form gets the "renew" type and an explicitly null extra_param.
                    Intent intent = new Intent(myCardActivity, ConsentFormActivity.class);
                    intent.putExtra("extra_type", "renew");
                    intent.putExtra("extra_param", (String) null);
                    myCardActivity.startActivity(intent);
                }
            }
        }
    }
}
