/*
 * Shows a reward from a MyRewardDetail: title, points, HTML description, expiry date and cover
 * image, with a close icon and an optional done button. model must be set before initViews runs,
 * because initViews reads it at once through getModel, and showDoneButton must not be null. Clicks
 * go to RewardCloseClickListener and RewardDoneClickListener, and views come from an id cache that
 * is cleared when the view is destroyed.
 */
package app.core.data;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.base.BaseDialogFragment;
import app.core.util.Strings;
import app.model.MyRewardDetail;

import com.bumptech.glide.Glide;
import com.valvaria.mgen.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

public final class RewardDialog extends BaseDialogFragment{
    /**
     * Maps view ids to views already found, cleared with the view so stale views are not reused.
     */
    public Map<Integer, View> viewCache;
    /**
     * Read by RewardDoneClickListener; if it is null when the done button is clicked, that click
     * throws.
     */
    public OnRewardDoneListener doneListener;
    public MyRewardDetail model;
    
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
    
    public RewardDialog() {
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public void releaseViews() {
        this.viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_kiosk;
    }

    @Override
    public void initViews() {
        ((ImageView) findView(R.id.ic_close)).setOnClickListener(new RewardCloseClickListener(this));
        ((Button) findView(R.id.btnMGenDone)).setOnClickListener(new RewardDoneClickListener(this));
        // The done button and the redeem hint are shown one at a time: true shows the button,
        // false (the default) shows the hint. A null value throws.
        Boolean showDoneButton = this.showDoneButton;
        kotlin.jvm.internal.Intrinsics.checkNotNull(showDoneButton);
        if (showDoneButton.booleanValue()) {
            findView(R.id.btnMGenDone).setVisibility(View.VISIBLE);
            findView(R.id.tv_use_redeem_di).setVisibility(View.GONE);
        } else {
            findView(R.id.btnMGenDone).setVisibility(View.GONE);
            findView(R.id.tv_use_redeem_di).setVisibility(View.VISIBLE);
        }

        ((TextView) findView(R.id.tv_title_di)).setText(getModel().getTitle());
        ((TextView) findView(R.id.tv_point_di)).setText(String.valueOf(getModel().getPoint()));
        // A null or empty description leaves the text view as laid out; otherwise the text is
        // rendered from HTML.
        CharSequence description = getModel().getDescription();
        if (!(description == null || description.length() == 0)) {
            ((TextView) findView(R.id.tv_description_di)).setText(Html.fromHtml(getModel().getDescription()));
        }

        // Expiry arrives as yyyy-MM-dd and is shown as dd MMM yyyy. Both steps use UTC so the day
        // does not move with the device time zone, and the month name follows the default locale.
        String expireDate = getModel().getExpireDate();
        if (expireDate == null) {
            expireDate = "";
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        // A null, empty or malformed date only logs the ParseException. date then stays null, and
        // the label shows the valid text, a space and nothing more.
        try {
            date = simpleDateFormat.parse(expireDate);
        } catch (ParseException parseException) {
            parseException.printStackTrace();
        }
        String validDate = "";
        if (date != null) {
            simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            validDate = simpleDateFormat.format(date);
        }
        ((TextView) findView(R.id.tv_valid_di)).setText(getString(R.string.my_reward_valid) + ' ' + validDate);
        Context context = getContext();

        kotlin.jvm.internal.Intrinsics.checkNotNull(context);

        String image = getModel().getImage();
        // The default icon serves both for Strings.placeholderOptions and as the Glide error
        // drawable.
        com.bumptech.glide.request.BaseRequestOptions error = ((com.bumptech.glide.request.RequestOptions) Strings.placeholderOptions(R.drawable.icon_major_default)).error(R.drawable.icon_major_default);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "RequestOptions().error(R…wable.icon_major_default)");
        com.bumptech.glide.request.RequestOptions requestOptions = (com.bumptech.glide.request.RequestOptions) error;


        ImageView imageView = (ImageView) findView(R.id.imvRewardCover_di);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "imvRewardCover_di");
        // A null image URL throws here, before Glide is called.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(image, "url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestOptions, "requestOptions");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "imageView");

        com.bumptech.glide.RequestManager requestManager = Glide.with(context);


        Objects.requireNonNull(requestManager);
        com.bumptech.glide.RequestBuilder load = requestManager.as(Drawable.class);
        // The builder with the URL is passed through Strings.applyOptions together with the
        // options above and 0.5f, then set to DiskCacheStrategy.ALL and loaded into the cover
        // view.
        load.load(image);
        ((com.bumptech.glide.RequestBuilder) Strings.applyOptions((com.bumptech.glide.request.RequestOptions) Strings.placeholderOptions(R.drawable.icon_major_default), R.drawable.icon_major_default, load, requestOptions, 0.5f).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(imageView);
    }

    /**
     * Throws an UninitializedPropertyAccessException when model has not been set.
     */
    public final MyRewardDetail getModel() {
        MyRewardDetail myRewardDetail = this.model;
        if (myRewardDetail != null) {
            return myRewardDetail;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("model");
        throw null;
    }

    /**
     * A nullable Boolean that defaults to false; initViews requires it to be non-null.
     */
    public Boolean showDoneButton = Boolean.FALSE;

    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    // Looks up a view by id, caching found views.
    public View findView(int i) {
        // Only found views are cached. A miss, or any lookup while getView() is null, returns
        // null.
        View view = viewCache.get(i);
        if (view == null) {
            View rootView = getView();
            view = rootView != null ? rootView.findViewById(i) : null;
            if (view != null) {
                viewCache.put(i, view);
            }
        }
        return view;
    }

    public interface OnRewardDoneListener {
        public void onDone();

    }
}
