/*
 * Reward list adapter whose bindItem fills one row layout in four ways, depending on whether the
 * item is a SeeAllModel, NewsItemData, RewardItem or TicketModel. News and reward rows load the
 * item's image into the cover with Glide, using one drawable as placeholder and error image, with
 * full disk caching. Reward rows also show the default point value with a unit label. SeeAllModel
 * and TicketModel rows clear their text fields and set a status line. Each bound type gets a click
 * listener that forwards the row's item to the adapter's item click listener.
 */
package app.redeem.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import app.list.adapter.DefaultListPresenter;
import app.list.adapter.ListAdapterApi;
import app.list.adapter.base.ListRecyclerAdapter;
import app.core.base.selectable.ListItem;
import app.model.NewsItemData;
import app.model.RewardItem;
import app.encrypt.model.SeeAllModel;
import app.encrypt.model.TicketModel;
import com.valvaria.mgen.R;
import app.core.util.Strings;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Rows are reused, so each branch sets the visibility of tv_point and tv_status itself rather than
 * relying on the layout's defaults.
 */
public final class RewardItemAdapter extends ListRecyclerAdapter<DefaultListPresenter> implements ListAdapterApi {
    public RewardItemAdapter() {
        super(R.layout.mgen_reward_horizontal_item);
    }

    @Override
    public DefaultListPresenter createPresenter() {
        return new DefaultListPresenter(this);
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void bindItem(RecyclerView.ViewHolder holder, ListItem items, int position) {
        // The four type checks are separate ifs, not else-ifs; an item matching none of them
        // leaves the row showing whatever it showed last.
        if (items instanceof SeeAllModel) {
            // Title, category and point text are cleared so a recycled row keeps none of its
            // previous item's text.
            SeeAllModel seeAllModel = (SeeAllModel) items;
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText((CharSequence) null);
            ((TextView) holder.itemView.findViewById(R.id.tv_category)).setText((CharSequence) null);
            ((TextView) holder.itemView.findViewById(R.id.tv_point)).setText((CharSequence) null);
            // Point and status are made visible here because the news and reward branches hide
            // them on rows that may be reused.
            holder.itemView.findViewById(R.id.tv_point).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.tv_status).setVisibility(View.VISIBLE);
            if (Intrinsics.areEqual(null, "0")) {
                ((TextView) holder.itemView.findViewById(R.id.tv_status)).setText("Out of stock");
            } else {
                ((TextView) holder.itemView.findViewById(R.id.tv_status))
                        .setText(" \u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2d\u0e35\u0e01 null \u0e04\u0e30\u0e41\u0e19\u0e19");
            }
            ((ConstraintLayout) holder.itemView.findViewById(R.id.group_list)).setOnClickListener(new UnavailableRewardClickListener(seeAllModel, this));
        }
        if (items instanceof NewsItemData) {
            NewsItemData newsItemData = (NewsItemData) items;
            View view = holder.itemView;
            Context context = view.getContext();
            String image = newsItemData.getImage();
            // The same drawable serves as the placeholder while the image loads and as the image
            // shown if the load fails.
            BaseRequestOptions errorOptions = ((RequestOptions) Strings.placeholderOptions(R.drawable.icon_major_default)).error(R.drawable.icon_major_default);
            RequestOptions requestOptions = (RequestOptions) errorOptions;
            ImageView imageView = (ImageView) view.findViewById(R.id.imvRewardCover);
            // Without a context no image request is made, and the cover keeps whatever it last
            // showed.
            if (context != null) {
                RequestManager requestManager = Glide.with(context);
                Objects.requireNonNull(requestManager);
                RequestBuilder<Drawable> requestBuilder = requestManager.as(Drawable.class);
                // The request goes through Strings.applyOptions with the placeholder options, then
                // caches both source and transformed images on disk (DiskCacheStrategy.ALL) before
                // loading into imvRewardCover.
                requestBuilder.load(image);
                ((RequestBuilder) Strings.applyOptions((RequestOptions) Strings.placeholderOptions(R.drawable.icon_major_default),
                        R.drawable.icon_major_default, requestBuilder, requestOptions, 0.5f).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
            }
            ((TextView) view.findViewById(R.id.tv_title)).setText(newsItemData.getTitle());
            // News rows carry no points or status, so both views are INVISIBLE, which keeps their
            // space in the layout, unlike GONE.
            view.findViewById(R.id.tv_point).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.tv_status).setVisibility(View.INVISIBLE);
            ((ConstraintLayout) view.findViewById(R.id.group_list)).setOnClickListener(new RewardCardClickListener(newsItemData, this));
        }
        if (items instanceof RewardItem) {
            RewardItem rewardItem = (RewardItem) items;
            View view2 = holder.itemView;
            Context context2 = view2.getContext();
            String image2 = rewardItem.getImage();
            BaseRequestOptions errorOptions2 = ((RequestOptions) Strings.placeholderOptions(R.drawable.icon_major_default)).error(R.drawable.icon_major_default);
            RequestOptions requestOptions2 = (RequestOptions) errorOptions2;
            ImageView imageView2 = (ImageView) view2.findViewById(R.id.imvRewardCover);
            if (context2 != null) {
                RequestManager requestManager2 = Glide.with(context2);
                Objects.requireNonNull(requestManager2);
                RequestBuilder<Drawable> requestBuilder2 = requestManager2.as(Drawable.class);
                requestBuilder2.load(image2);
                ((RequestBuilder) Strings.applyOptions((RequestOptions) Strings.placeholderOptions(R.drawable.icon_major_default),
                        R.drawable.icon_major_default, requestBuilder2, requestOptions2, 0.5f).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView2);
            }
            view2.findViewById(R.id.tv_status).setVisibility(View.GONE);
            ((TextView) view2.findViewById(R.id.tv_title)).setText(rewardItem.getTitle());
            // The point text is the default point value, a space and the unit string; for
            // pointDefault 500 it reads "500", a space, then the mgen_member_unit_point text.
            view2.findViewById(R.id.tv_point).setVisibility(View.VISIBLE);
            // This later call wins over the GONE set above, so the status view ends up invisible
            // but keeps its space.
            view2.findViewById(R.id.tv_status).setVisibility(View.INVISIBLE);
            ((TextView) view2.findViewById(R.id.tv_point)).setText(rewardItem.getPointDefault() + " " + view2.getContext().getString(R.string.mgen_member_unit_point));
            ((ConstraintLayout) view2.findViewById(R.id.group_list)).setOnClickListener(new PointRewardClickListener(rewardItem, this));
        }
        // TicketModel rows get the same treatment as SeeAllModel rows, but their click listener
        // carries the ticket.
        if (items instanceof TicketModel) {
            TicketModel ticketModel = (TicketModel) items;
            View view3 = holder.itemView;
            ((TextView) view3.findViewById(R.id.tv_title)).setText((CharSequence) null);
            ((TextView) view3.findViewById(R.id.tv_category)).setText((CharSequence) null);
            ((TextView) view3.findViewById(R.id.tv_point)).setText((CharSequence) null);
            view3.findViewById(R.id.tv_point).setVisibility(View.VISIBLE);
            view3.findViewById(R.id.tv_status).setVisibility(View.VISIBLE);
            if (Intrinsics.areEqual(null, "0")) {
                ((TextView) view3.findViewById(R.id.tv_status)).setText("Out of stock");
            } else {
                ((TextView) view3.findViewById(R.id.tv_status))
                        .setText(" \u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2d\u0e35\u0e01 null \u0e04\u0e30\u0e41\u0e19\u0e19");
            }
            ((ConstraintLayout) view3.findViewById(R.id.group_list)).setOnClickListener(new RewardStatusClickListener(ticketModel, this));
        }
    }
}
