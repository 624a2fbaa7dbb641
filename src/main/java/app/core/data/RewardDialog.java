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
import app.model.MyRewardDetail;

import com.bumptech.glide.Glide;
import com.valvaria.mgen.R;

import j$.util.DesugarTimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Shows a reward's title, points, description, expiry date and cover image, with an optional done
 * button.
 */
public final class RewardDialog extends BaseDialogFragment{
    /**
     * The view cache is cleared when the view is destroyed, so old views are not returned after
     * the dialog is recreated.
     */
    public Map<Integer, View> viewCache;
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
        // The done button shows when this is true; otherwise the redeem text shows instead.
        Boolean showDoneButton = this.showDoneButton;
        k.r.b.g_2.d(showDoneButton);
        if (showDoneButton.booleanValue()) {
            ((Button) findView(R.id.btnMGenDone)).setVisibility(0);
            ((TextView) findView(R.id.tv_use_redeem_di)).setVisibility(8);
        } else {
            ((Button) findView(R.id.btnMGenDone)).setVisibility(8);
            ((TextView) findView(R.id.tv_use_redeem_di)).setVisibility(0);
        }

        ((TextView) findView(R.id.tv_title_di)).setText(getModel().getTitle());
        ((TextView) findView(R.id.tv_point_di)).setText(String.valueOf(getModel().getPoint()));
        CharSequence description = getModel().getDescription();
        // The description is shown only when non-empty, and it is rendered as HTML.
        if (!(description == null || description.length() == 0)) {
            ((TextView) findView(R.id.tv_description_di)).setText(Html.fromHtml(getModel().getDescription()));
        }

        String expireDate = getModel().getExpireDate();
        // A null expiry becomes "", which fails to parse and leaves date null.
        if (expireDate == null) {
            expireDate = "";
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Parsing and formatting both use UTC, so the calendar day does not shift, for example
        // 2024-03-05 becomes "05 Mar 2024".
        simpleDateFormat.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = simpleDateFormat.parse(expireDate);
        } catch (ParseException parseException) {
            parseException.printStackTrace();
        }
        String validDate = null;
        if (date != null) {
            simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            simpleDateFormat.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
            validDate = simpleDateFormat.format(date);
        }
        ((TextView) findView(R.id.tv_valid_di)).setText(getString(R.string.my_reward_valid) + ' ' + validDate);
        Context context = getContext();

        k.r.b.g_2.d(context);

        String image = getModel().getImage();
        // The default icon is used as both placeholder and error image.
        h.b.a.o.a_2 error = ((h.b.a.o.e_2) h.a.a.a.a_2.Y(R.drawable.icon_major_default)).p(R.drawable.icon_major_default);

        k.r.b.g_2.f(error, "RequestOptions().error(R…wable.icon_major_default)");
        h.b.a.o.e_2 requestOptions = (h.b.a.o.e_2) error;


        ImageView imageView = (ImageView) findView(R.id.imvRewardCover_di);

        k.r.b.g_2.f(imageView, "imvRewardCover_di");
        k.r.b.g_2.g(image, "url");
        k.r.b.g_2.g(requestOptions, "requestOptions");
        k.r.b.g_2.g(imageView, "imageView");

        h.b.a.g_2 requestManager = Glide.d(context);


        Objects.requireNonNull(requestManager);
        h.b.a.f_2 load = requestManager.l(Drawable.class);
        com.valvaria.mgen.R = image;
        load.V = true;
        ((h.b.a.f_2) h.a.a.a.a_2.X((h.b.a.o.e_2) h.a.a.a.a_2.Y(R.drawable.icon_major_default), R.drawable.icon_major_default, load, requestOptions, 0.5f).h(h.b.a.k.u.k_2.a)).G(imageView);
    }

    /**
     * Throws if the model was not set before the views were built.
     */
    public final MyRewardDetail getModel() {
        MyRewardDetail myRewardDetail = this.model;
        if (myRewardDetail != null) {
            return myRewardDetail;
        }
        k.r.b.g_2.m("model");
        throw null;
    }

    /**
     * Defaults to false, so the done button stays hidden unless this is set.
     */
    public Boolean showDoneButton = Boolean.FALSE;

    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    // Looks up a view by id, caching found views.
    public View findView(int i) {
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
