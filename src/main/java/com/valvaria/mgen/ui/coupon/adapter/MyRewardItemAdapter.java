/*
 * Binds one reward row of a list. For items that are MyRewardDetail it fills the title, cover
 * image, status label and expiry label, shades the card by the adapter-wide disabled flag, and
 * attaches a click listener built from the adapter and the item. Rows are bound again on recycled
 * views, so alpha, card colour and text colour are set in both branches. Any exception while
 * binding is caught and printed, so one bad row stops only its own binding.
 */
package com.valvaria.mgen.ui.coupon.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valvaria.mgen.R;

import app.list.adapter.DefaultListPresenter;
import app.list.adapter.ListAdapterApi;
import app.list.adapter.base.ListRecyclerAdapter;
import app.core.base.selectable.ListItem;
import app.model.MyRewardDetail;
import app.coupon.rewards.RewardItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class MyRewardItemAdapter extends ListRecyclerAdapter<DefaultListPresenter>
        implements ListAdapterApi {

    /**
     * One flag for every row of this adapter, read on each bind: when true, each bound item is
     * marked isHistory and its card drawn at 0.3 alpha in grey.
     */
    public boolean disabled = false;


    @Override
    public DefaultListPresenter createPresenter() {
        return new DefaultListPresenter(this);
    }

    public MyRewardItemAdapter(Context context) {
        // Only the row layout is handed to the base class; the context argument is not read here.
        super(R.layout.mgen_reward_horizontal_item);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, ListItem items, int position) {

        // Items of any other type are left as the recycled view last showed them.
        if (items instanceof MyRewardDetail) {
            MyRewardDetail rewardDetail = (MyRewardDetail) items;
            View itemView = holder.itemView;
                // A layout missing one of these ids gives null views, so the calls that follow
                // throw and land in the catch below.
                try {
                    TextView tv_status = itemView.findViewById(R.id.tv_status);
                    ConstraintLayout group_list = itemView.findViewById(R.id.group_list);
                    TextView tv_title = itemView.findViewById(R.id.tv_title);
                    TextView tv_point = itemView.findViewById(R.id.tv_point);
                    CardView card_view = itemView.findViewById(R.id.card_view);
                    TextView tv_category = itemView.findViewById(R.id.tv_category);
                    ImageView imvRewardCover = itemView.findViewById(R.id.imvRewardCover);

                    // The status text is hidden on every bind, whatever the item's state.
                    tv_status.setVisibility(View.GONE);
                    Context context = itemView.getContext();
                    String url = rewardDetail.getImage();
                    RequestOptions requestOptions = new RequestOptions().error(R.drawable.icon_major_default).error(R.drawable.icon_major_default);
                    // Default error and placeholder images first, then the given options on top
                    if (context != null) {
                        // Glide loads only with a non-null context. A failing load shows the
                        // default icon, and thumbnail(0.5F) requests a half-size copy alongside
                        // the full image. DiskCacheStrategy.ALL caches both the source and the
                        // transformed result.
                        Glide.with(context)
                                .as(Drawable.class)
                                .load(url)
                                .apply(new RequestOptions().error(R.drawable.icon_major_default).placeholder(R.drawable.icon_major_default))
                                .apply(requestOptions)
                                .thumbnail(0.5F)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(imvRewardCover);
                    }
                    tv_title.setText(rewardDetail.getTitle());
                    // Only these five status pairs set text; any other pair keeps the text left by
                    // a recycled row. Status use 2 reads as expired whatever the expired flag is.
                    if(rewardDetail.getStatusUse() == 0 && rewardDetail.getStatusExpired() == 0){
                        tv_point.setText(itemView.getContext().getText(R.string.rewards_my_rewards_available));
                    }
                    if(rewardDetail.getStatusUse() == 1 && rewardDetail.getStatusExpired() == 0){
                        tv_point.setText(itemView.getContext().getText(R.string.rewards_my_rewards_redeem));
                    }
                    // For example, status use 1 with expired flag 1 shows expired rather than
                    // redeem, because the expired flag is checked in this separate branch.
                    if((rewardDetail.getStatusUse() == 0 || rewardDetail.getStatusUse() == 1) && rewardDetail.getStatusExpired() == 1){
                        tv_point.setText(itemView.getContext().getText(R.string.rewards_my_rewards_expired));
                    }
                    if(rewardDetail.getStatusUse() == 2){
                        tv_point.setText(itemView.getContext().getText(R.string.rewards_my_rewards_expired));
                    }

                    if (disabled) {
                        // Binding writes isHistory back onto the model, so the item carries the
                        // adapter state from its last bind.
                        rewardDetail.isHistory = true;
                        card_view.setAlpha((float) 0.3);
                        card_view.setCardBackgroundColor(itemView.getResources().getColor(R.color.grey_trans_30));
                        tv_point.setTextColor(itemView.getResources().getColor(R.color.gray_120));

                    } else {
                        if(!disabled) {
                            card_view.setAlpha((float) 1);
                            rewardDetail.isHistory = false;
                            tv_point.setTextColor(itemView.getResources().getColor(R.color.gold_main));
                            card_view.setCardBackgroundColor(itemView.getResources().getColor(R.color.gray_585861));
                        }
                    }

                    // A new listener is set on each bind, replacing the one left by the row's
                    // previous item.
                    group_list.setOnClickListener(new RewardItemClickListener(this, rewardDetail));

                    // The expiry date comes as a UTC timestamp and is shown as day/month/year
                    Date expDate = null;
                    // A missing date or one that fails to parse leaves expDate null, and the label
                    // then ends with no date.
                    if (rewardDetail.getExpireDate() != null) {
                        // DateFormat.parse(String) does not need to consume the whole text, so a
                        // value with trailing milliseconds or a zone suffix still parses; only a
                        // bad prefix throws.
                        SimpleDateFormat myFormatDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                        myFormatDate.setTimeZone(TimeZone.getTimeZone("UTC"));
                        try {
                            expDate = myFormatDate.parse(rewardDetail.getExpireDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    String newDate = "";
                    if (expDate != null) {
                        SimpleDateFormat sPF = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        // Formatting in UTC as well means the shown day is the UTC calendar day. A
                        // timestamp near midnight UTC can therefore show a day that differs from
                        // the user's local date.
                        sPF.setTimeZone(TimeZone.getTimeZone("UTC"));
                        newDate = sPF.format(expDate) ;
                    }
                    // The expired string is the prefix for every row; with no date the label ends
                    // in " : ".
                    tv_category.setText(itemView.getContext().getString(R.string.rewards_my_rewards_expired) +" : " +newDate);


                }catch (Exception e){
                    e.printStackTrace();
                }
        }

    }
}
