/*
 * Runnable that fills the shipment header of RedemptionActivity from its redemptionData and sets
 * up the shipping choices from redemptionId. The cover image is loaded with Glide only when data
 * and an image URL exist, while title and quantity are set even without data. After the radio
 * buttons are arranged, the scroll view is shown and progress is hidden, so the form appears only
 * once this has run.
 */
package app.redeem;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.redeem.RedemptionActivity;

import app.encrypt.model.RedemptionModel;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

import app.core.util.Strings;

import timber.log.Timber;

import java.util.Objects;

public final class RedemptionHeaderUpdater implements Runnable {
    public final RedemptionActivity activity;

    public RedemptionHeaderUpdater(RedemptionActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RedemptionActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Timber.d(activity.getSimpleName() + " -> " + activity.redemptionData);
        RedemptionModel redemptionModel = activity.redemptionData;
        // With no data or no image URL the load is skipped and the cover view keeps its current
        // drawable.
        if (!(redemptionModel == null || redemptionModel.image == null)) {
            String image = redemptionModel.image;
            // icon_major_default serves as both the placeholder and the error image.
            BaseRequestOptions options = ((RequestOptions) Strings.placeholderOptions(R.drawable.icon_major_default))
                    .error(R.drawable.icon_major_default);
            Intrinsics.checkNotNullExpressionValue(options, "RequestOptions().error(R\u2026wable.icon_major_default)");
            RequestOptions requestOptions2 = (RequestOptions) options;
            ImageView imageView = (ImageView) activity.findCachedView(R.id.inc_shipment_header).findViewById(R.id.imvRewardCover);
            Intrinsics.checkNotNullExpressionValue(imageView, "inc_shipment_header.imvRewardCover");
            Intrinsics.checkNotNullParameter(image, "url");
            Intrinsics.checkNotNullParameter(requestOptions2, "requestOptions");
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            RequestManager requestManager = Glide.with(activity);
            Objects.requireNonNull(requestManager);
            RequestBuilder requestBuilder = requestManager.as(Drawable.class);
            requestBuilder.load(image);
            ((RequestBuilder) Strings.applyOptions((RequestOptions) Strings.placeholderOptions(R.drawable.icon_major_default),
                    R.drawable.icon_major_default, requestBuilder, requestOptions2, 0.5f).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        }
        TextView textView = (TextView) activity.findCachedView(R.id.inc_shipment_header).findViewById(R.id.tv_title);
        RedemptionModel redemptionModel2 = activity.redemptionData;
        // Without data the title text is set to null, which clears it.
        textView.setText(redemptionModel2 == null ? null : redemptionModel2.title);
        TextView textView2 = (TextView) activity.findCachedView(R.id.inc_shipment_header).findViewById(R.id.tv_quality);
        StringBuilder builder = Strings.newBuilder("x");
        RedemptionModel redemptionModel3 = activity.redemptionData;
        // The quantity is appended to a builder created from x. With no data, the conditional
        // yields a null Integer and StringBuilder.append writes the text null.
        textView2.setText(builder.append(redemptionModel3 == null ? null : Integer.valueOf(redemptionModel3.qty)).toString());
        int redemptionId = activity.redemptionId;
        View checkedView;
        // redemptionId picks the shipping setup. 1 selects branch pick-up and checks rd_branch,
        // and 2 selects delivery and checks rd_delivery. Any other value starts on branch pick-up
        // and makes rd_delivery visible.
        if (redemptionId == 1) {
            activity.switchShippingMethod(true);
            RadioButton radioButton = (RadioButton) activity.findCachedView(R.id.inc_choose_method_shipment).findViewById(R.id.rd_branch);
            // Each helper call is given a visibility value (0 is View.VISIBLE, 8 is View.GONE),
            // the option container and a button id. The view returned by the outer call is the one
            // that gets checked.
            checkedView = Strings.setVisibilityAndFind((RadioButton) Strings.setVisibilityAndFind(radioButton, 0,
                    activity.findCachedView(R.id.inc_choose_method_shipment), R.id.rd_delivery), 8,
                    activity.findCachedView(R.id.inc_choose_method_shipment), R.id.rd_branch);
            ((RadioButton) checkedView).setChecked(true);
        } else if (redemptionId != 2) {
            activity.switchShippingMethod(true);
            RadioButton radioButton4 = (RadioButton) activity.findCachedView(R.id.inc_choose_method_shipment).findViewById(R.id.rd_branch);
            Strings.setVisibilityAndFind(radioButton4, 0, activity.findCachedView(R.id.inc_choose_method_shipment), R.id.rd_delivery).setVisibility(View.VISIBLE);
        } else {
            activity.switchShippingMethod(false);
            RadioButton radioButton5 = (RadioButton) activity.findCachedView(R.id.inc_choose_method_shipment).findViewById(R.id.rd_branch);
            checkedView = Strings.setVisibilityAndFind((RadioButton) Strings.setVisibilityAndFind(radioButton5, 8,
                    activity.findCachedView(R.id.inc_choose_method_shipment), R.id.rd_delivery), 0,
                    activity.findCachedView(R.id.inc_choose_method_shipment), R.id.rd_delivery);
            ((RadioButton) checkedView).setChecked(true);
        }
        // The scroll view is revealed and progress hidden only at the end, after the header and
        // the shipping options are in place.
        activity.findCachedView(R.id.sv_redemption).setVisibility(View.VISIBLE);
        activity.showProgress(false, false);
    }
}
