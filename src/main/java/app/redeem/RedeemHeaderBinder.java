/*
 * Binds a RedeemDetailModel to the header and detail views of RedeemDetailActivity. It may open a
 * banner dialog once, loads the cover image with Glide, and fills the title, points, description
 * and formatted dates. For a logged-in member whose item is not redeemable, it disables the redeem
 * button. It then branches on the item type, and news and reward items also send an analytics
 * event through MoEHelper with the item id and title. All steps share one try block, so an
 * exception stops the remaining bindings and is only printed.
 */
package app.redeem;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.redeem.RedeemDetailActivity;
import com.moe.pushlibrary.MoEHelper;

import app.common.AppConfig;
import app.common.DateUtils;
import app.encrypt.model.RedeemDetailModel;

import androidx.lifecycle.Observer;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import app.push.config.EventProperties;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.util.Objects;

public final class RedeemHeaderBinder implements Observer {
    public final RedeemDetailActivity activity;

    public RedeemHeaderBinder(RedeemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        RedeemDetailActivity activity = this.activity;
        RedeemDetailModel it = (RedeemDetailModel) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Logs the price fields for debugging; on screen both cash labels are hidden further down.
        Timber.d(activity.getSimpleName() + " cash-> " + it.cashDefault + " , " + it.cashSale + " , " + it.typeBurn);
        try {
            String imageBanner = it.imageBanner;
            // The banner dialog needs a non-empty banner image and activity.visible set to true.
            // Clearing the flag before the dialog opens keeps later emissions from opening it
            // again.
            if (imageBanner != null && (imageBanner.length() <= 0 ? 0 : 1) == 1 && activity.visible) {
                activity.visible = false;
                activity.showBannerDialog(it.typeBanner, it.keyBanner, it.imageBanner, it.title, it.id);
            }
            String image = it.image;
            // icon_major_default is both the error and the placeholder image, so a missing or
            // failing cover URL still shows the default icon.
            BaseRequestOptions options = ((RequestOptions) new RequestOptions().error(R.drawable.icon_major_default))
                    .placeholder(R.drawable.icon_major_default);
            Intrinsics.checkNotNullExpressionValue(options, "RequestOptions().error(R\u2026wable.icon_major_default)");
            RequestOptions requestOptions = (RequestOptions) options;
            ImageView findCachedView = (ImageView) activity.findCachedView(R.id.inc_redeem_header).findViewById(R.id.imvRewardCover);
            Intrinsics.checkNotNullExpressionValue(findCachedView, "inc_redeem_header.imvRewardCover");
            // The cover URL must be non-null here. A null image throws, and the catch below skips
            // every binding after this point.
            Intrinsics.checkNotNullParameter(image, "url");
            Intrinsics.checkNotNullParameter(requestOptions, "requestOptions");
            Intrinsics.checkNotNullParameter(findCachedView, "imageView");
            RequestManager requestManager = Glide.with(activity);
            Objects.requireNonNull(requestManager);
            RequestBuilder requestBuilder = requestManager.as(Drawable.class);
            requestBuilder.load(image);
            RequestBuilder requestBuilder2 = requestBuilder.apply(((RequestOptions) new RequestOptions().error(R.drawable.icon_major_default))
                    .placeholder(R.drawable.icon_major_default)).apply(requestOptions);
            // thumbnail(0.5f) asks Glide for a half-size preview, and DiskCacheStrategy.ALL lets
            // Glide cache both the source and the resized image on disk.
            requestBuilder2.thumbnail(0.5f);
            ((RequestBuilder) requestBuilder2.diskCacheStrategy(DiskCacheStrategy.ALL)).into(findCachedView);
            activity.setTitleText(it.title);
            ((TextView) activity.findCachedView(R.id.inc_redeem_header).findViewById(R.id.tv_title)).setText(it.title);
            // Both cash labels are hidden for every item type; the news branch hides them a second
            // time.
            activity.findCachedView(R.id.inc_redeem_header).findViewById(R.id.tv_cash_default).setVisibility(View.GONE);
            activity.findCachedView(R.id.inc_redeem_header).findViewById(R.id.tv_cash_sale).setVisibility(View.GONE);
            ((TextView) activity.findCachedView(R.id.inc_redeem_header).findViewById(R.id.tv_point)).setText(it.point + " " + activity.getString(R.string.mgen_member_unit_point));
            ((TextView) activity.findCachedView(R.id.tv_detail)).setText(Html.fromHtml(it.description));
            // Both dates are parsed with the pattern yyyy-MM-dd'T'HH:mm:ss and reformatted as dd
            // MMM yyyy before the type branch picks which of them to show.
            DateUtils.DateUtilsHelper companion = DateUtils.helper;
            String formatDateDefaults = DateUtils.DateUtilsHelper.formatDateDefaults(companion, it.activeDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", false, 8);
            String formatDateDefaults2 = DateUtils.DateUtilsHelper.formatDateDefaults(companion, it.expDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy", false, 8);
            // The button is disabled and given the disabled background only for a logged-in member
            // whose item has isRedeem false. In every other case the button keeps its current
            // state.
            if (activity.getService().isLoggedIn() && !it.isRedeem) {
                ((Button) activity.findCachedView(R.id.btnRedeem)).setEnabled(false);
                // Context.getColor needs API 23, so older devices read the same white colour
                // through Resources.getColor.
                if (Build.VERSION.SDK_INT >= 23) {
                    ((Button) activity.findCachedView(R.id.btnRedeem)).setBackgroundResource(R.drawable.background_disable_button);
                    ((Button) activity.findCachedView(R.id.btnRedeem)).setTextColor(activity.getColor(R.color.white));
                } else {
                    ((Button) activity.findCachedView(R.id.btnRedeem)).setBackgroundResource(R.drawable.background_disable_button);
                    ((Button) activity.findCachedView(R.id.btnRedeem)).setTextColor(activity.getResources().getColor(R.color.white));
                }
            }
            // type chooses one of three layouts. extra_news hides points and shows a start-to-end
            // date range. extra_reward keeps points and shows only the expiry with the redeem
            // button. Any other type hides points and shows the expiry with the redeem button.
            String type = it.type;
            if (Intrinsics.areEqual(type, "extra_news")) {
                Integer itemId = it.id;
                String itemName = it.title;
                Intrinsics.checkNotNullParameter(activity, "context");
                Intrinsics.checkNotNullParameter("News", "evenName");
                Intrinsics.checkNotNullParameter(itemId, "itemId");
                Intrinsics.checkNotNullParameter(itemName, "itemName");
                AppConfig appConfig = AppConfig.INSTANCE;
                EventProperties eventProperties;
                // Both branches fill the same properties. Only the non-skip branch also calls setNonInteractive()
                // before the event is tracked.
                if (AppConfig.isTestMode) {
                    eventProperties = new EventProperties();
                    eventProperties.addAttribute("item_id", itemId);
                    eventProperties.addAttribute("item_name", itemName);
                } else {
                    eventProperties = new EventProperties();
                    eventProperties.addAttribute("item_id", itemId);
                    eventProperties.addAttribute("item_name", itemName);
                    eventProperties.setNonInteractive();
                }
                // The News event carries item_id and item_name. The checks above require a
                // non-null id and title, otherwise the catch ends the binding before tracking.
                MoEHelper.getInstance(activity).trackEvent("News", eventProperties);
                // INVISIBLE rather than GONE keeps the point label's space in the header layout.
                activity.findCachedView(R.id.inc_redeem_header).findViewById(R.id.tv_point).setVisibility(View.INVISIBLE);
                TextView textView = (TextView) activity.findCachedView(R.id.inc_redeem_header).findViewById(R.id.tv_valid);
                // The validity text is the start date and the expiry date joined by a spaced dash.
                StringBuilder sb = new StringBuilder();
                sb.append(formatDateDefaults);
                sb.append(" - ");
                sb.append(formatDateDefaults2);
                textView.setText(sb.toString());
                activity.findCachedView(R.id.inc_redeem_header).findViewById(R.id.tv_cash_default).setVisibility(View.GONE);
                activity.findCachedView(R.id.inc_redeem_header).findViewById(R.id.tv_cash_sale).setVisibility(View.GONE);
            } else if (Intrinsics.areEqual(type, "extra_reward")) {
                Integer itemId = it.id;
                String itemName = it.title;
                Intrinsics.checkNotNullParameter(activity, "context");
                Intrinsics.checkNotNullParameter("Rewards", "evenName");
                Intrinsics.checkNotNullParameter(itemId, "itemId");
                Intrinsics.checkNotNullParameter(itemName, "itemName");
                EventProperties eventProperties;
                if (AppConfig.isTestMode) {
                    eventProperties = new EventProperties();
                    eventProperties.addAttribute("item_id", itemId);
                    eventProperties.addAttribute("item_name", itemName);
                } else {
                    eventProperties = new EventProperties();
                    eventProperties.addAttribute("item_id", itemId);
                    eventProperties.addAttribute("item_name", itemName);
                    eventProperties.setNonInteractive();
                }
                // Same tracking as the news branch, but under the event name Rewards.
                MoEHelper.getInstance(activity).trackEvent("Rewards", eventProperties);
                activity.findCachedView(R.id.btnRedeem).setVisibility(View.VISIBLE);
                TextView textView2 = (TextView) activity.findCachedView(R.id.inc_redeem_header).findViewById(R.id.tv_valid);
                StringBuilder sb2 = new StringBuilder();
                // Reward validity is the my_reward_valid string, a space, then the formatted
                // expiry date; the start date is not shown.
                sb2.append(activity.getString(R.string.my_reward_valid));
                sb2.append(' ');
                sb2.append(formatDateDefaults2);
                textView2.setText(sb2.toString());
            } else {
                // Items of any other type get the redeem button and the expiry line but no point
                // label and no analytics event.
                activity.findCachedView(R.id.btnRedeem).setVisibility(View.VISIBLE);
                activity.findCachedView(R.id.inc_redeem_header).findViewById(R.id.tv_point).setVisibility(View.INVISIBLE);
                TextView textView3 = (TextView) activity.findCachedView(R.id.inc_redeem_header).findViewById(R.id.tv_valid);
                StringBuilder sb3 = new StringBuilder();
                sb3.append(activity.getString(R.string.my_reward_valid));
                sb3.append(' ');
                sb3.append(formatDateDefaults2);
                textView3.setText(sb3.toString());
            }
        } catch (Exception e) {
            // Any failure, such as a null field or a missing view, is only printed, and the views
            // keep whatever earlier steps set.
            e.printStackTrace();
        }
    }
}
