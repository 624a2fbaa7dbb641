/*
 * Renders reward sections, each a ContentListItemModel, in one of three ways: a titled horizontal
 * list of entries with a button, a banner showing only the first entry's image, or hidden parts
 * when there is nothing to show. Each bind builds a new RewardVerticalItemAdapter for the inner
 * list and registers this adapter as its click listener, so entry taps reach onItemClick and are
 * relayed to the child click listener. Button and banner taps go instead to this adapter's own
 * item click listener.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valvaria.mgen.R;

import app.list.adapter.DefaultListPresenter;
import app.list.adapter.ListAdapterApi;
import app.list.adapter.base.ListRecyclerAdapter;
import app.core.base.selectable.ListItem;
import app.list.listener.OnItemChildClickListener;
import app.list.listener.OnItemClickListener;
import app.model.ContentListItemModel;
import app.core.util.AppUtils;
import app.core.util.Strings;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class RewardListAdapter extends ListRecyclerAdapter<DefaultListPresenter> implements OnItemClickListener, ListAdapterApi {

    /**
     * Holds only the inner adapter from the latest bindItem call, so after several rows are bound
     * it refers to the last one's list.
     */
    public RewardVerticalItemAdapter adapterHome;

    public RewardListAdapter() {
        super(R.layout.layout_mgen_reward_list_with_header);
    }

    @Override
    public void onItemClick(ListItem items) {
        OnItemChildClickListener onItemChildClickListener = this.onItemChildClickListener;
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(1, 0, items);
            return;
        }
        // With no child click listener the tap throws UninitializedPropertyAccessException naming
        // onItemClickSubContentListener; the throw null below is never reached.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onItemClickSubContentListener");
        throw null;
    }

    /**
     * Throws UninitializedPropertyAccessException if no row has been bound yet.
     */
    public final RewardVerticalItemAdapter getAdapterHome() {
        RewardVerticalItemAdapter rewardHomeItemAdapter = this.adapterHome;
        if (rewardHomeItemAdapter != null) {
            return rewardHomeItemAdapter;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterHome");
        throw null;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, ListItem items, int position) {
        View view = holder.itemView;
        // A new inner adapter is made on every bind, even for banner and empty sections, so a
        // recycled row never keeps the previous section's entries.
        final RewardVerticalItemAdapter adapter = new RewardVerticalItemAdapter();
        this.adapterHome = adapter;
        getAdapterHome().setOnItemClickListener(this);
        View findViewById = view.findViewById(R.id.recycler_view_list);
        ((RecyclerView) findViewById).setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(view.getContext(), androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) view.findViewById(R.id.recycler_view_list)).setAdapter(getAdapterHome());
        ((RecyclerView) view.findViewById(R.id.recycler_view_list)).setNestedScrollingEnabled(false);
        // Rows whose item is not a ContentListItemModel get the empty inner list but no visibility
        // changes.
        if (items instanceof ContentListItemModel) {
            final ContentListItemModel itemList = (ContentListItemModel) items;
            // A section is a list unless typeNum is 2 or type is exactly Banners; for example
            // typeNum 1 with another type is a list, while typeNum 2 with any type is a banner.
            boolean model_part_activity = (itemList.getTypeNum() != 2 && !kotlin.jvm.internal.Intrinsics.areEqual(itemList.getType(), "Banners"));
            if (model_part_activity) {
                // true ^ x is simply !x, so this branch handles list sections with at least one
                // entry.
                if (true ^ itemList.getContent().isEmpty()) {
                    ((LinearLayout) view.findViewById(R.id.llRewardsList)).setVisibility(View.VISIBLE);
                    ((RelativeLayout) view.findViewById(R.id.rl_see_all)).setVisibility(View.VISIBLE);
                    ((CardView) view.findViewById(R.id.card_view_banner)).setVisibility(View.GONE);
                    ((RecyclerView) view.findViewById(R.id.recycler_view_list)).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.tv_title)).setText(itemList.getName());
                    // Only this branch gives the inner adapter items; in every other branch it
                    // stays empty.
                    getAdapterHome().setItems(AppUtils.toMutableList(itemList.getContent()));
                    ((Button) view.findViewById(R.id.btn_my_reward)).setOnClickListener(new RewardButtonClickListener(itemList,this));
                    return;
                }
                ((RelativeLayout) view.findViewById(R.id.rl_see_all)).setVisibility(View.GONE);
                ((RecyclerView) view.findViewById(R.id.recycler_view_list)).setVisibility(View.GONE);
                ((CardView) view.findViewById(R.id.card_view_banner)).setVisibility(View.GONE);
                ((LinearLayout) view.findViewById(R.id.llRewardsList)).setVisibility(View.GONE);
                return;
            } else if (!itemList.getContent().isEmpty()) {
                ((ImageView) view.findViewById(R.id.imvBanner)).setVisibility(View.VISIBLE);
                ((RelativeLayout) view.findViewById(R.id.rl_see_all)).setVisibility(View.GONE);
                ((RecyclerView) view.findViewById(R.id.recycler_view_list)).setVisibility(View.GONE);
                ((CardView) view.findViewById(R.id.card_view_banner)).setVisibility(View.VISIBLE);
                Context context = view.getContext();
                String image = itemList.getContent().get(0).getImage();
                // These options carry icon_major_default_banner as placeholder and are passed to
                // Strings.applyOptions together with options built from icon_major_default.
                BaseRequestOptions errorOptions = ((RequestOptions) Strings.placeholderOptions(R.drawable.icon_major_default_banner))
                        .placeholder(R.drawable.icon_major_default_banner);
                RequestOptions requestOptions = (RequestOptions) errorOptions;
                ImageView imageView = (ImageView) view.findViewById(R.id.imvBanner);
                // Without a context no image request is made, but the click listener below is
                // still attached.
                if (context != null) {
                    RequestManager requests = Glide.with(context);
                    RequestBuilder request = requests.as(Drawable.class);
                    request.load(image);
                    ((RequestBuilder) Strings.applyOptions((RequestOptions) Strings.placeholderOptions(R.drawable.icon_major_default),
                            R.drawable.icon_major_default, request, requestOptions, 0.5F).diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(imageView);
                }
                ((ImageView) view.findViewById(R.id.imvBanner)).setOnClickListener(new BannerClickListener(itemList,this));
                return;
            } else {
                ((RelativeLayout) view.findViewById(R.id.rl_see_all)).setVisibility(View.GONE);
                ((RecyclerView) view.findViewById(R.id.recycler_view_list)).setVisibility(View.GONE);
                ((CardView) view.findViewById(R.id.card_view_banner)).setVisibility(View.GONE);
                return;
            }
        }
    }

    @Override
    public DefaultListPresenter createPresenter() {
        return new DefaultListPresenter(this);
    }
}
