/*
 * Fills the digital coupon screen from a rewards detail model each time the observed value
 * changes. It writes the title, points, HTML description and cover image into the reward section,
 * and the barcode text, QR bitmap and formatted expiry into the barcode section. It stores the
 * barcode in activity.extraValue so the action listener can later redraw or copy it. For screen
 * types 1 and 0 it then starts an OtpCountDownTimer from the model's countdown time and sends an
 * analytics event whose name depends on the type.
 */
package app.coupon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.AppConfig;
import app.encrypt.model.DeMyRewardsDetailModel;

import com.bumptech.glide.Glide;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.coupon.CouponDigitalActivity;
import com.moe.pushlibrary.MoEHelper;
import app.push.config.EventProperties;

import androidx.lifecycle.Observer;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.time.Duration;
import java.time.LocalTime;
import java.util.TimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.core.util.Strings;

import timber.log.Timber;

public final class CouponDigitalObserver implements Observer<DeMyRewardsDetailModel> {
    /**
     * Activity whose views, type and extraValue this observer reads and writes.
     */
    public final CouponDigitalActivity activity;

    public CouponDigitalObserver(CouponDigitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(DeMyRewardsDetailModel model) {
        CouponDigitalActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Timber.d(activity.getSimpleName() + " getMyRewardDetail -> " + model);
        Intrinsics.checkNotNullExpressionValue(model, "it");
        Timber.d("initData -> " + model);
        TextView tvTitle = (TextView)activity.findCachedView(R.id.inc_reward).findViewById(R.id.tv_title);
        String title = model.getTitle();
        tvTitle.setText(title == null ? "" : title);
        ((TextView)activity.findCachedView(R.id.inc_reward).findViewById(R.id.tv_point)).setText(String.valueOf(model.getPoint()));
        TextView tvDescription = (TextView)activity.findCachedView(R.id.tv_description);
        String description = model.getDescription();
        // Html.fromHtml needs text, so a null description is replaced by an empty string before
        // parsing, and the markup is rendered as styled text.
        tvDescription.setText(Html.fromHtml(description == null ? "" : description));
        String imageUrl = model.getImage();
        if (imageUrl == null) {
            imageUrl = "";
        }
        // These options show the default icon both as the placeholder while loading and as the
        // image when the load fails.
        BaseRequestOptions errorOptions = ((RequestOptions)Strings.placeholderOptions(R.drawable.icon_major_default)).error(R.drawable.icon_major_default);
        Intrinsics.checkNotNullExpressionValue(errorOptions, "RequestOptions().error(R\u2026wable.icon_major_default)");
        RequestOptions requestOptions = (RequestOptions) errorOptions;
        ImageView imageView = (ImageView)activity.findCachedView(R.id.inc_reward).findViewById(R.id.imvRewardCover);
        Intrinsics.checkNotNullExpressionValue(imageView, "inc_reward.imvRewardCover");
        Intrinsics.checkNotNullParameter(imageUrl, "url");
        Intrinsics.checkNotNullParameter(requestOptions, "requestOptions");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Glide is bound to the activity, so the request follows its lifecycle, and
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
        RequestManager requestManager = Glide.with(activity);
        Objects.requireNonNull(requestManager);
        RequestBuilder builder = requestManager.as(Drawable.class);
        builder.load(imageUrl);
        ((RequestBuilder) Strings.applyOptions((RequestOptions)Strings.placeholderOptions(R.drawable.icon_major_default),
                R.drawable.icon_major_default, builder, requestOptions, 0.5F).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        TextView tvRefCode = (TextView)activity.findCachedView(R.id.inc_barcode).findViewById(R.id.tv_ref_code);
        String barcode = model.getBarcode();
        tvRefCode.setText(barcode == null ? "" : barcode);
        ImageView imgQrCode = (ImageView)activity.findCachedView(R.id.inc_barcode).findViewById(R.id.img_qr_code);
        String qrValue = model.getBarcode();
        // The QR bitmap is drawn right away with buildBarcode(false, ...), so the QR view shows a
        // code before any radio button is pressed; a null barcode becomes an empty string here.
        imgQrCode.setImageBitmap(activity.buildBarcode(false, qrValue == null ? "" : qrValue));
        Intrinsics.areEqual(model.getRewardTypeCode(), "digital");
        ((Button)activity.findCachedView(R.id.btnMGenDone)).setVisibility(View.VISIBLE);
        // The expiry label is written only at the end of this try, so any exception inside it
        // leaves the label as it was, and the method carries on.
        try {
            String expireDateText = model.getExpireDate();
            String value = null;
            Date expireDate;
            if (expireDateText != null) {
                // The expiry text is read as UTC with the pattern yyyy-MM-dd'T'HH:mm:ss, with no
                // zone or fraction. It is written back with the same UTC zone, so the day shown
                // does not shift with the device time zone.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    // A ParseException is caught here and leaves expireDate null, so the label
                    // then shows only the expired prefix, a colon and an empty value.
                    expireDate = format.parse(expireDateText);
                } catch (ParseException e) {
                    e.printStackTrace();
                    expireDate = null;
                }
            } else {
                expireDate = null;
            }
            if (expireDate != null) {
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                value = format.format(expireDate);
            }
            ((TextView)activity.findCachedView(R.id.inc_barcode).findViewById(R.id.tv_expired_detail)).setText(activity.getString(R.string.rewards_my_rewards_expired) + " : " + (value != null ? value : ""));
        }catch (Exception exception){
            exception.printStackTrace();
        }

        // Stores the raw barcode, with no empty-string substitution, for the action listener's
        // redraw and copy actions.
        activity.extraValue = model.getBarcode();
        // Integer.valueOf(...).equals avoids unboxing, so a null type matches neither branch and
        // no timer or event follows.
        if (Integer.valueOf(1).equals(activity.type)){
            // The countdown text is parsed as a time of day, and its distance from midnight gives
            // the duration: "00:05:00" gives 300,000 ms. LocalTime.parse throws on null or
            // malformed text, and this call is outside the try above.
            long timeInMiles = Duration.between(LocalTime.MIN, LocalTime.parse(model.getTimeCountDown())).toMillis();
            // The timer receives the activity so it can act on the screen as it counts down.
            new OtpCountDownTimer(timeInMiles, activity).start();
            Context fContext = activity;
            String evenName = "RedeemDigital";
            Integer itemId = model.getRewardId();
            String itemName = model.getTitle();
            Intrinsics.checkNotNullParameter(fContext, "context");
            Intrinsics.checkNotNullParameter(evenName, "evenName");
            // These checks throw if the reward id or title is null, which ends the method after
            // the timer has started but before the event is sent.
            Intrinsics.checkNotNullParameter(itemId, "itemId");
            Intrinsics.checkNotNullParameter(itemName, "itemName");
            AppConfig instance = AppConfig.INSTANCE;
            EventProperties properties;
            // Outside test mode the properties get the extra setNonInteractive() call before sending; the item
            // fields are the same in both branches.
            if(!AppConfig.isTestMode) {
                properties = new EventProperties();
                properties.addAttribute("item_id", itemId);
                properties.addAttribute("item_name", itemName);
                properties.setNonInteractive();
            } else {
                properties = new EventProperties();
                properties.addAttribute("item_id", itemId);
                properties.addAttribute("item_name", itemName);
            }
            // The event is sent through the MoEngage helper for this context under the name
            // "RedeemDigital", with the item id and name as attributes.
            MoEHelper.getInstance(fContext).trackEvent(evenName, properties);
            return;
        }else if(Integer.valueOf(0).equals(activity.type)){
            long timeInMiles = Duration.between(LocalTime.MIN, LocalTime.parse(model.getTimeCountDown())).toMillis();
            new OtpCountDownTimer(timeInMiles, activity).start();
            Context fContext = activity;
            String evenName = "CouponDigital";
            Integer itemId = model.getRewardId();
            String itemName = model.getTitle();
            Intrinsics.checkNotNullParameter(fContext, "context");
            Intrinsics.checkNotNullParameter(evenName, "evenName");
            Intrinsics.checkNotNullParameter(itemId, "itemId");
            Intrinsics.checkNotNullParameter(itemName, "itemName");
            EventProperties properties;
            if(!AppConfig.isTestMode) {
                properties = new EventProperties();
                properties.addAttribute("item_id", itemId);
                properties.addAttribute("item_name", itemName);
                properties.setNonInteractive();
            } else {
                properties = new EventProperties();
                properties.addAttribute("item_id", itemId);
                properties.addAttribute("item_name", itemName);
            }
            MoEHelper.getInstance(fContext).trackEvent(evenName, properties);
            return;
        }
    }
}
