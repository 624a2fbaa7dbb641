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
import app.list.adapter.ListPresenter;
import app.list.adapter.base.ListRecyclerAdapter;
import app.core.base.selectable.ListItem;
import app.list.listener.OnItemChildClickListener;
import app.list.listener.OnItemClickListener;
import app.model.ContentListItemModel;
import app.core.util.AppUtils;

/**
 * Outer list of reward sections; each row is either a horizontal list of rewards or a single
 * banner. It also receives clicks from the inner lists.
 */
public final class RewardListAdapter extends ListRecyclerAdapter<Object> implements OnItemClickListener, ListAdapterApi {

    public RewardVerticalItemAdapter adapterHome;

    public RewardListAdapter() {
        super(R.layout.layout_mgen_reward_list_with_header);
    }

    @Override
    public void onItemClick(ListItem items) {
        // Inner entry clicks are passed on as child-click id 1 with index 0; with no listener set
        // this throws instead of dropping the click.
        OnItemChildClickListener onItemChildClickListener = this.onItemClickSubContentListener;
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(1, 0, items);
            return;
        }
        k.r.b.g_2.m("onItemClickSubContentListener");
        throw null;
    }

    /**
     * Throws if called before any bind has created an inner adapter.
     */
    public final RewardVerticalItemAdapter getAdapterHome() {
        RewardVerticalItemAdapter rewardHomeItemAdapter = this.adapterHome;
        if (rewardHomeItemAdapter != null) {
            return rewardHomeItemAdapter;
        }
        k.r.b.g_2.m("adapterHome");
        throw null;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, ListItem items, int position) {
        View view = holder.itemView;
        // A new inner adapter is made on every bind and stored in one field, so the field only
        // refers to the most recently bound row.
        final RewardVerticalItemAdapter adapter = new RewardVerticalItemAdapter();
        this.adapterHome = adapter;
        getAdapterHome().setOnItemClickListener(this);
        View findViewById = view.findViewById(R.id.recycler_view_list);
        view.getContext();
        ((RecyclerView) findViewById).setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(0, false));
        ((RecyclerView) view.findViewById(R.id.recycler_view_list)).setAdapter(getAdapterHome());
        ((RecyclerView) view.findViewById(R.id.recycler_view_list)).setNestedScrollingEnabled(false);
        if (items instanceof ContentListItemModel) {
            final ContentListItemModel itemList = (ContentListItemModel) items;
            // A section is drawn as a list unless typeNum is 2 or its type is "Banners"; either
            // condition selects the banner layout.
            boolean model_part_activity = (itemList.getTypeNum() != 2 && !k.r.b.g_2.b(itemList.getType(), "Banners"));
            if (model_part_activity) {
                // An empty list section hides the whole row, including the reward container.
                if (true ^ itemList.getContent().isEmpty()) {
                    ((LinearLayout) view.findViewById(R.id.llRewardsList)).setVisibility(View.VISIBLE);
                    ((RelativeLayout) view.findViewById(R.id.rl_see_all)).setVisibility(View.VISIBLE);
                    ((CardView) view.findViewById(R.id.card_view_banner)).setVisibility(View.GONE);
                    ((RecyclerView) view.findViewById(R.id.recycler_view_list)).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.tv_title)).setText(itemList.getName());
                    // A copy of the content goes to the inner adapter, so later changes to the
                    // model list do not change the row.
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
                // The default banner drawable is used both as placeholder and as error image.
                h.b.a.o.a_2 errorOptions = ((h.b.a.o.e_2) h.a.a.a.a_2.Y(R.drawable.icon_major_default_banner))
                        .p(R.drawable.icon_major_default_banner);
                h.b.a.o.e_2 requestOptions = (h.b.a.o.e_2) errorOptions;
                ImageView imageView = (ImageView) view.findViewById(R.id.imvBanner);
                // Without a context the image load is skipped, but the banner stays visible and
                // clickable.
                if (context != null) {
                    h.b.a.g_2 requests = Glide.d(context);
                    h.b.a.f_2 request = requests.l(Drawable.class);
                    request.R = image;
                    request.V = true;
                    ((h.b.a.f_2) h.a.a.a.a_2.X((h.b.a.o.e_2) h.a.a.a.a_2.Y(R.drawable.icon_major_default),
                            R.drawable.icon_major_default, request, requestOptions, 0.5F).h(h.b.a.k.u.k_2.a))
                            .G(imageView);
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
    public ListPresenter createPresenter() {
        return new DefaultListPresenter(this);
    }
}
