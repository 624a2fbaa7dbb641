/*
 * Fills the physical reward summary screen from a decrypted summary each time the observed value
 * changes. It first sends an analytics event named by the screen type. It then shows or hides
 * sections according to the summary type and formats the transaction date. Next it loads the cover
 * image and writes the item, receiver, address and delivery fields. Last, it sets the header and
 * QR section visibility by screen type, and because later steps override earlier ones, the order
 * of these blocks decides what the user sees.
 */
package app.coupon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.AppConfig;
import app.encrypt.model.DecryptionSummaryOfReward;

import com.bumptech.glide.Glide;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.coupon.CouponPhysicalActivity;
import com.moe.pushlibrary.MoEHelper;
import app.push.config.EventProperties;

import androidx.lifecycle.Observer;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.TimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.core.util.Strings;

public final class CouponPhysicalObserver implements Observer<DecryptionSummaryOfReward> {
    /**
     * Activity whose views, type and strings this observer reads and updates.
     */
    public final CouponPhysicalActivity activity;

    public CouponPhysicalObserver(CouponPhysicalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(DecryptionSummaryOfReward decryptionSummaryOfReward) {
        CouponPhysicalActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Context context;
        String event_page_name;
        Integer event_property;
        String event_property_name;
        EventProperties properties;
        // Screen type 1 sends "RedeemPhysical", and every other value sends "CouponPhysical"; both
        // branches carry the same item id and name attributes.
        if (activity.type == 1){
            context = activity;
            event_page_name = "RedeemPhysical";
            event_property = decryptionSummaryOfReward.getRewardId();
            event_property_name = decryptionSummaryOfReward.getTitleReward();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(event_page_name, "evenName");
            Intrinsics.checkNotNullParameter(event_property, "itemId");
            // These checks throw if the reward id or title is null, which stops the method before
            // any view is filled.
            Intrinsics.checkNotNullParameter(event_property_name, "itemName");
            AppConfig instance = AppConfig.INSTANCE;
            // As in the digital screen, only non-test mode adds the setNonInteractive() call; the item fields
            // match.
            if(!AppConfig.isTestMode) {
                properties = new EventProperties();
                properties.addAttribute("item_id", event_property);
                properties.addAttribute("item_name", event_property_name);
                properties.setNonInteractive();
            } else {
                properties = new EventProperties();
                properties.addAttribute("item_id", event_property);
                properties.addAttribute("item_name", event_property_name);
            }
        }else {
            context = activity;
            event_page_name = "CouponPhysical";
            event_property = decryptionSummaryOfReward.getRewardId();
            event_property_name = decryptionSummaryOfReward.getTitleReward();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(event_page_name, "evenName");
            Intrinsics.checkNotNullParameter(event_property, "itemId");
            Intrinsics.checkNotNullParameter(event_property_name, "itemName");
            if(!AppConfig.isTestMode) {
                properties = new EventProperties();
                properties.addAttribute("item_id", event_property);
                properties.addAttribute("item_name", event_property_name);
                properties.setNonInteractive();
            } else {
                properties = new EventProperties();
                properties.addAttribute("item_id", event_property);
                properties.addAttribute("item_name", event_property_name);
            }
        }
        // One analytics event is sent per change, before any view is updated.
        MoEHelper.getInstance(context).trackEvent(event_page_name, properties);
        // The summary type is cast to int, and values other than 0 and 1 reach the default branch,
        // which changes nothing here.
        switch((int)decryptionSummaryOfReward.getTypeSummaryOfReward()){
            default:
                break;
            // Summary type 0 hides the QR section, shows the product detail, hides the edit icon
            // and retitles the shipping section with the branch string. It also hides both
            // delivery sections.
            case 0 :
                activity.findCachedView(R.id.inc_item_qr).setVisibility(View.GONE);
                ((LinearLayout)activity.findCachedView(R.id.ly_product_detail)).setVisibility(View.VISIBLE);
                ((ImageView)activity.findCachedView(R.id.inc_shipping).findViewById(R.id.img_edit)).setVisibility(View.GONE);
                ((TextView)activity.findCachedView(R.id.inc_shipping).findViewById(R.id.tv_shipping_title)).setText(activity.getString(R.string.mgen_summary_shipping_branch));
                activity.findCachedView(R.id.inc_delivery_detail).setVisibility(View.GONE);
                activity.findCachedView(R.id.inc_delivery_status).setVisibility(View.GONE);
                break;

            // Summary type 1 hides the QR section and also hides its QR label, its QR image and
            // the confirm-receipt label in the delivery status.
            case 1:
                activity.findCachedView(R.id.inc_item_qr).setVisibility(View.GONE);
                ((TextView)activity.findCachedView(R.id.inc_item_qr).findViewById(R.id.tv_qr_use)).setVisibility(View.GONE);
                ((ImageView)activity.findCachedView(R.id.inc_item_qr).findViewById(R.id.img_show_qr)).setVisibility(View.GONE);
                ((TextView)activity.findCachedView(R.id.inc_delivery_status).findViewById(R.id.tv_confirm_recreip)).setVisibility(View.GONE);
                break;
        };
        ((TextView)activity.findCachedView(R.id.inc_item_head).findViewById(R.id.tv_attribute)).setVisibility(View.VISIBLE);
        ((TextView)activity.findCachedView(R.id.inc_item_head).findViewById(R.id.tv_properties)).setVisibility(View.VISIBLE);
        TextView tvDateTime = (TextView)activity.findCachedView(R.id.tv_transaction_date);
        String transactionDate = decryptionSummaryOfReward.getTransactionDate();
        Date date;
        if (transactionDate != null) {
            // The date is read as UTC and reformatted as dd/MM/yyyy HH:mm in UTC, so the hour
            // shown is the UTC hour and is not converted to local time.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                date = format.parse(transactionDate);
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
        } else {
            date = null;
        }
        String value;
        if (date == null) {
            value = null;
        } else {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            value = format.format(date);
        }
        // When the date is missing or cannot be parsed, value is null and the text is cleared.
        tvDateTime.setText(value);
        ((TextView)activity.findCachedView(R.id.tv_transaction_id)).setText(decryptionSummaryOfReward.getTransactionId());
        // Unlike the digital screen, the URL is not replaced when null, so the check below throws
        // for a missing image.
        String imageUrl = decryptionSummaryOfReward.getImage();
        BaseRequestOptions errorOptions = ((RequestOptions)Strings.placeholderOptions(R.drawable.icon_major_default)).error(R.drawable.icon_major_default);
        Intrinsics.checkNotNullExpressionValue(errorOptions, "RequestOptions().error(R\u2026wable.icon_major_default)");
        RequestOptions requestOptions = (RequestOptions) errorOptions;
        ImageView imageView = (ImageView)activity.findCachedView(R.id.inc_item_head).findViewById(R.id.imvRewardCover);
        Intrinsics.checkNotNullExpressionValue(imageView, "inc_item_head.imvRewardCover");
        Intrinsics.checkNotNullParameter(imageUrl, "url");
        Intrinsics.checkNotNullParameter(requestOptions, "requestOptions");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        RequestManager requestManager = Glide.with(activity);
        Objects.requireNonNull(requestManager);
        RequestBuilder builder = requestManager.as(Drawable.class);
        builder.load(imageUrl);
        ((RequestBuilder) Strings.applyOptions((RequestOptions)Strings.placeholderOptions(R.drawable.icon_major_default),
                R.drawable.icon_major_default, builder, requestOptions, 0.5F).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        ((TextView)activity.findCachedView(R.id.inc_item_head).findViewById(R.id.tv_title)).setText(decryptionSummaryOfReward.getTitleReward());
        ((TextView)activity.findCachedView(R.id.inc_item_head).findViewById(R.id.tv_point)).setText(String.valueOf(decryptionSummaryOfReward.getQuantity() * decryptionSummaryOfReward.getPoint()));
        ((TextView)activity.findCachedView(R.id.inc_item_head).findViewById(R.id.tv_unit)).setText(activity.getString(R.string.mgen_member_unit_point));
        ((TextView)activity.findCachedView(R.id.inc_item_head).findViewById(R.id.tv_quality)).setText(activity.getString(R.string.mgen_summary_qty) + " " + decryptionSummaryOfReward.getQuantity());
        ((TextView)activity.findCachedView(R.id.inc_item_head).findViewById(R.id.tv_attribute)).setText(activity.getString(R.string.mgen_summary_attribute) + " : " + decryptionSummaryOfReward.getAttribute());
        ((TextView)activity.findCachedView(R.id.inc_item_head).findViewById(R.id.tv_properties)).setText(activity.getString(R.string.mgen_summary_property) + " : " + decryptionSummaryOfReward.getProperties());
        // Just above, the points shown are quantity times unit point: quantity 2 at 150 points
        // shows 300.
        TextView tvReceiver = (TextView)activity.findCachedView(R.id.inc_shipping).findViewById(R.id.tv_receiver);
        // Summary type 0 shows the branch title as the receiver line, and any other type shows the
        // receiver name.
        String title = decryptionSummaryOfReward.getTypeSummaryOfReward() == 0 ? decryptionSummaryOfReward.getTitleBranch() : decryptionSummaryOfReward.getReceiverName();
        ((TextView)tvReceiver).setText(title);
        ((TextView)activity.findCachedView(R.id.inc_shipping).findViewById(R.id.tv_address)).setText(Html.fromHtml(decryptionSummaryOfReward.getReceiver()));
        ((ImageView)activity.findCachedView(R.id.inc_shipping).findViewById(R.id.img_edit)).setVisibility(View.GONE);
        ((TextView)activity.findCachedView(R.id.inc_item_qr).findViewById(R.id.tv_qr_title)).setText(decryptionSummaryOfReward.getTitleReward());
        ((ImageView)activity.findCachedView(R.id.inc_item_qr).findViewById(R.id.img_show_qr)).setVisibility(View.GONE);
        ((TextView)activity.findCachedView(R.id.inc_delivery_detail).findViewById(R.id.tv_estimate_delivery)).setVisibility(View.GONE);
        ((TextView)activity.findCachedView(R.id.inc_delivery_detail).findViewById(R.id.tv_estimate_delivery)).setText(decryptionSummaryOfReward.getEstimatedDate());
        // Non-empty delivery text is appended to the tracking label in the title and the separate
        // field is hidden; empty text is written into the separate field instead.
        boolean hasDeliveryInProgress = true;
        if(decryptionSummaryOfReward.getDeliveryInProgress().length() <= 0) hasDeliveryInProgress = false;
        if(hasDeliveryInProgress) {
            ((TextView)activity.findCachedView(R.id.inc_delivery_status).findViewById(R.id.tv_delivery_in_progress_title)).setText(activity.getString(R.string.mgen_summary_delivery_tracking) + " " + decryptionSummaryOfReward.getDeliveryInProgress());
            ((TextView)activity.findCachedView(R.id.inc_delivery_status).findViewById(R.id.tv_delivery_in_progress)).setVisibility(View.GONE);
        }
        else ((TextView)activity.findCachedView(R.id.inc_delivery_status).findViewById(R.id.tv_delivery_in_progress)).setText(decryptionSummaryOfReward.getDeliveryInProgress());
        ((TextView)activity.findCachedView(R.id.tv_estimate_pickup)).setText(decryptionSummaryOfReward.getEstimatedDate());
        // Both branches show the item header; types other than 1 also hide the QR section,
        // overriding whatever the summary-type switch left.
        if(activity.type == 1){
            activity.findCachedView(R.id.inc_item_head).setVisibility(View.VISIBLE);
        }else{
            activity.findCachedView(R.id.inc_item_head).setVisibility(View.VISIBLE);
            activity.findCachedView(R.id.inc_item_qr).setVisibility(View.GONE);
        }
    }
}
