/*
 * Fills MyCardActivity's card screen each time new decrypted card details are emitted. It first
 * logs a "MyCard" analytics event with the card name. It then stores imageCard, cardNumber,
 * className and classDetail on the activity, where MyCardClickListener later reads them. It writes
 * point and cash balances, card and class names, seat and expiry text into the two header layouts.
 * Null model fields are turned into empty text or hidden rows, so partial data still renders.
 */
package app.mycard.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.mycard.MyCardActivity;
import com.moe.pushlibrary.MoEHelper;
import app.push.config.EventProperties;

import androidx.lifecycle.Observer;

import app.common.AppConfig;
import app.core.util.AppUtils;
import app.encrypt.model.DecryptionMGenCardDetailModel;

import java.util.TimeZone;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class MyCardDataObserver implements Observer {
    public final MyCardActivity activity;

    public MyCardDataObserver(MyCardActivity myCardActivity) {
        this.activity = myCardActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MyCardActivity myCardActivity = this.activity;
        // The cast assumes the observed source emits DecryptionMGenCardDetailModel; the following
        // not-null check throws if a null value is emitted.
        DecryptionMGenCardDetailModel decryptionMGenCardDetailModel = (DecryptionMGenCardDetailModel) obj;
        Intrinsics.checkNotNullParameter(myCardActivity, "this$0");
        String expiredText = "";
        myCardActivity.showProgress(false, false);
        Intrinsics.checkNotNullExpressionValue(decryptionMGenCardDetailModel, "it");
        String cardName = decryptionMGenCardDetailModel.getCardName();
        if (cardName == null) {
            cardName = "";
        }
        Intrinsics.checkNotNullParameter(myCardActivity, "context");
        Intrinsics.checkNotNullParameter("MyCard", "evenName");
        Intrinsics.checkNotNullParameter("", "itemId");
        Intrinsics.checkNotNullParameter(cardName, "itemName");
        EventProperties eventProperties;
        // Both branches build the same properties, but only the case outside test mode also calls setNonInteractive()
        // on them before tracking.
        if (AppConfig.isTestMode) {
            eventProperties = new EventProperties();
            eventProperties.addAttribute("item_id", "");
            eventProperties.addAttribute("item_name", cardName);
        } else {
            eventProperties = new EventProperties();
            eventProperties.addAttribute("item_id", "");
            eventProperties.addAttribute("item_name", cardName);
            eventProperties.setNonInteractive();
        }
        // The event is tracked before any view is touched, so a later failure in the view code
        // does not stop the analytics call.
        MoEHelper.getInstance(myCardActivity).trackEvent("MyCard", eventProperties);
        // The refresh layout becomes visible only once the first details arrive.
        myCardActivity.findCachedView(R.id.srl_membership).setVisibility(View.VISIBLE);
        // Kept on the activity so the switch in MyCardClickListener can redraw the same image when
        // QR mode is entered.
        myCardActivity.imageCard = decryptionMGenCardDetailModel.getImageCard();
        String imageCard = myCardActivity.imageCard;
        if (imageCard == null) {
            imageCard = "";
        }
        myCardActivity.setBarcodeImage(imageCard);
        // className and classDetail become the info dialog's title and message in
        // MyCardClickListener.
        myCardActivity.cardNumber = decryptionMGenCardDetailModel.getCardNumber();
        myCardActivity.className = decryptionMGenCardDetailModel.getClassName();
        myCardActivity.classDetail = decryptionMGenCardDetailModel.getClassDetail();
        String cardNumber = decryptionMGenCardDetailModel.getCardNumber();
        ((TextView) myCardActivity.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.tv_member_card_no)).setText(new StringBuilder().append(myCardActivity.getString(R.string.my_profile_card_info_no)).append(' ').append(cardNumber == null ? "" : cardNumber).toString());
        TextView pointView = (TextView) myCardActivity.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.inc_point_header).findViewById(R.id.tv_my_point);
        // The US locale fixes the grouping separator regardless of device settings. For example,
        // 1234.5 formats as 1,234.5.
        NumberFormat pointFormat = NumberFormat.getNumberInstance(Locale.US);
        Double mgenPoint = decryptionMGenCardDetailModel.getMgenPoint();
        pointView.setText(mgenPoint == null ? "" : pointFormat.format(mgenPoint));
        TextView textView = (TextView) myCardActivity.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.inc_point_header).findViewById(R.id.tv_my_cash);
        NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.US);
        Double mCash = decryptionMGenCardDetailModel.getMCash();
        textView.setText(mCash == null ? "" : numberInstance.format(mCash));
        ((TextView) myCardActivity.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.tv_unit_point)).setText(myCardActivity.getString(R.string.mgen_member_card_your_have) + " \n" + myCardActivity.getString(R.string.mgen_member_unit_point));
        ((TextView) myCardActivity.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.tv_unit_bath)).setText(myCardActivity.getString(R.string.mgen_member_card_your_balance) + " \n" + myCardActivity.getString(R.string.mgen_member_unit_bath));
        // The point and cash views are written a second time here with AppUtils.formatNumber. A
        // null value sets null text.
        Double pointValue = decryptionMGenCardDetailModel.getMgenPoint();
        ((TextView) myCardActivity.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.inc_point_header).findViewById(R.id.tv_my_point)).setText(pointValue != null ? AppUtils.formatNumber(pointValue) : null);
        Double cashValue = decryptionMGenCardDetailModel.getMCash();
        ((TextView) myCardActivity.findCachedView(R.id.inc_mgen_card_header).findViewById(R.id.inc_point_header).findViewById(R.id.tv_my_cash)).setText(cashValue != null ? AppUtils.formatNumber(cashValue) : null);
        ((TextView) myCardActivity.findCachedView(R.id.inc_mgen_membership_header).findViewById(R.id.tv_title_card)).setText(decryptionMGenCardDetailModel.getCardName());
        ((TextView) myCardActivity.findCachedView(R.id.inc_mgen_membership_header).findViewById(R.id.tv_level)).setText(decryptionMGenCardDetailModel.getClassName());
        // This method only ever shows the renew label and its separator line; when isRenew is not
        // TRUE they keep their current visibility.
        if (Intrinsics.areEqual(decryptionMGenCardDetailModel.getIsRenew(), Boolean.TRUE)) {
            myCardActivity.findCachedView(R.id.inc_mgen_membership_header).findViewById(R.id.tv_renew).setVisibility(View.VISIBLE);
            myCardActivity.findCachedView(R.id.inc_mgen_membership_header).findViewById(R.id.tv_line).setVisibility(View.VISIBLE);
        }
        // A non-empty seat value fills tv_uplevel. A null or empty seat hides the whole ll_seat
        // row instead.
        if (decryptionMGenCardDetailModel.getSeat() != null && decryptionMGenCardDetailModel.getSeat().length() != 0) {
            ((TextView) myCardActivity.findCachedView(R.id.inc_mgen_membership_header).findViewById(R.id.tv_uplevel)).setText(String.valueOf(decryptionMGenCardDetailModel.getSeat()));
        } else {
            myCardActivity.findCachedView(R.id.inc_mgen_membership_header).findViewById(R.id.ll_seat).setVisibility(View.GONE);
        }
        String classDetail = decryptionMGenCardDetailModel.getClassDetail();
        // The info icon is shown only when there is a class detail for the info dialog to show.
        if (!(classDetail == null || classDetail.length() == 0)) {
            myCardActivity.findCachedView(R.id.inc_mgen_membership_header).findViewById(R.id.imv_info).setVisibility(View.VISIBLE);
        }
        // The description block is shown only when isClass is exactly TRUE; null and FALSE both
        // hide it.
        if (decryptionMGenCardDetailModel.getIsClass() == null || !Intrinsics.areEqual(decryptionMGenCardDetailModel.getIsClass(), Boolean.TRUE)) {
            myCardActivity.findCachedView(R.id.inc_mgen_membership_header).findViewById(R.id.ll_card_des).setVisibility(View.GONE);
        } else {
            myCardActivity.findCachedView(R.id.inc_mgen_membership_header).findViewById(R.id.ll_card_des).setVisibility(View.VISIBLE);
        }
        // Parsing and formatting both use UTC, so the calendar day from the server string is kept
        // unchanged when it is reformatted from yyyy-MM-dd to dd/MM/yyyy.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String expiredDate = decryptionMGenCardDetailModel.getExpiredDate();
        if (expiredDate == null) {
            expiredDate = "";
        }
        Date date;
        // A null expiry was replaced by an empty string above, which fails to parse. That case and
        // any malformed value leave date null.
        try {
            date = simpleDateFormat.parse(expiredDate);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        // Without a parsed date, expiredText stays empty and the label shows only its prefix.
        if (date != null) {
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            simpleDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
            expiredText = simpleDateFormat2.format(date);
        }
        ((TextView) myCardActivity.findCachedView(R.id.inc_mgen_membership_header).findViewById(R.id.tv_expired_my_card)).setText(myCardActivity.getString(R.string.my_profile_card_info_expired_date) + " " + expiredText);
    }
}
