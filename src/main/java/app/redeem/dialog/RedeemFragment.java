/*
 * Runs a full-screen redeem dialog for one reward. In onActivityCreated it gets a fragment-scoped
 * RedeemViewModel and builds horizontal lists for product groups (the property list) and their
 * attributes. It wires the quantity and redeem buttons and fills the header from redeemItem. It
 * then selects the first group and the first attribute by default and calls updatePricing. Each
 * group or attribute click resets both counts to 1, updates variantId, attributeLabel, quantity
 * and productId, and reprices. updatePricing shows the cost and remaining points and rebuilds
 * redeemModel. The view model's check and error events go to RedeemDialogOpenObserver and
 * RedeemFragmentMessageObserver, and all views come through findCachedView.
 */
package app.redeem.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valvaria.mgen.R;

import app.common.AppConfig;
import app.common.SingleLiveEvent;
import app.core.base.BaseDialogFragment;
import app.core.base.selectable.ListItem;
import app.core.util.AppUtils;
import app.core.util.Strings;
import app.encrypt.model.DecryptionMGenCardModel;
import app.encrypt.model.RedemptionModel;
import app.list.adapter.PresenterRecyclerAdapter;
import app.list.listener.OnItemClickListener;
import app.model.AttributeItem;
import app.model.ProductGroup;
import app.model.RewardDetailItem;
import app.redeem.payment_list.SelectionAdapter;
import app.redeem.payment_list.SelectionAdapter.OnSelectionClickListener;
import app.redeem.viewmodel.RedeemViewModel;

import androidx.fragment.app.DialogFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RedeemFragment extends BaseDialogFragment {
    /**
     * Static, so the last encrypted check request written by RedeemClickListener is shared by all
     * instances and outlives this fragment.
     */
    public static String redeemCode;

    public SelectionAdapter attributeAdapter;
    /**
     * The label of the chosen attribute; it is empty when the chosen group has no attributes.
     */
    public String attributeLabel = "";
    /**
     * One listener instance serves the group row and the minus and plus buttons.
     */
    public final View.OnClickListener clickListener = new QuantityClickListener(this);
    public RedeemConfirmDialog dialog2;
    /**
     * Handles clicks on the property (product group) list and is assigned to propertyAdapter in
     * onActivityCreated.
     */
    public final OnSelectionClickListener itemListener;
    /**
     * Handles clicks on the attribute list and is attached to every new attribute adapter by
     * setupAttributeAdapter.
     */
    public final OnItemClickListener attributeListener;
    public RedeemViewModel redeemViewModel;
    public int productId;
    /**
     * Rebuilt by each updatePricing call from the current selection, so it always matches the last
     * priced state.
     */
    public RedemptionModel redeemModel;
    /**
     * redeemCount and selectedQuantity both start at 1, and the constructor, onActivityCreated and
     * every group or attribute click set them back to 1.
     */
    public int redeemCount = 1;
    public int selectedQuantity = 1;
    public int variantId;
    /**
     * The remaining points as of the last updatePricing; they are sent in redeemModel.
     */
    public double lastRemaining;
    /**
     * Maps view ids to views for findCachedView; it is emptied in onDestroyView and releaseViews.
     */
    public Map<Integer, View> viewCache;
    /**
     * The stock of the current selection, shown through the rewards_qty string on group and
     * attribute clicks.
     */
    public int quantity;
    public SelectionAdapter propertyAdapter;
    public double remainingPoints;
    public RewardDetailItem redeemItem;
    /**
     * Points per unit, always the reward's burn point, whichever group or attribute is chosen.
     */
    public int unitPoints;
    /**
     * The card's point balance, or 0.0 when there is no card or the card has no point value.
     */
    public double userPoints;


    /**
     * Replaces the attribute list for a group. It clears the old attribute adapter, then
     * setupAttributeAdapter creates and attaches a new one, so no selection state carries over.
     * The new adapter receives the items, and the property adapter is notified so the group list
     * redraws.
     */
    public final void setAttributeItems(List<AttributeItem> attributeItem) {
        PresenterRecyclerAdapter presenterRecyclerAdapterAdapterAttr = this.attributeAdapter;

        // attributeAdapter is null until setupAttributeAdapter has run; in that case the Kotlin
        // helper throws UninitializedPropertyAccessException.
        if (presenterRecyclerAdapterAdapterAttr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterAttribute");
            throw null;
        }
        presenterRecyclerAdapterAdapterAttr.clearItems();
        setupAttributeAdapter();
        PresenterRecyclerAdapter presenterRecyclerAdapterAdapterAttr2 = this.attributeAdapter;
        if (presenterRecyclerAdapterAdapterAttr2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterAttribute");
            throw null;
        }
        // Reads the field again because setupAttributeAdapter has just replaced it.
        presenterRecyclerAdapterAdapterAttr2.setItems(AppUtils.toListItems(attributeItem));
        RecyclerView.Adapter adapter = this.propertyAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterProperty");
            throw null;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        showProgress(true);

        this.setFullScreen();



        // Scoped to this fragment, so the view model is kept across configuration changes for as
        // long as the fragment lives.
        ViewModel viewModel = new ViewModelProvider(this).get(RedeemViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "of(this).get(RedeemViewModel::class.java)");
        this.redeemViewModel = (RedeemViewModel) viewModel;
        this.propertyAdapter = new SelectionAdapter();



        SelectionAdapter selectionAdapter = this.propertyAdapter;
        if (selectionAdapter != null) {
            selectionAdapter.onSelectionClickListener = this.itemListener;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterProperty");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recycler_view_property);
        Context it = this.requireContext();

        // A horizontal, non-reversed list of product groups.
        recyclerView.setLayoutManager(new LinearLayoutManager(it, RecyclerView.HORIZONTAL, false));
        SelectionAdapter selectionAdapter2 = this.propertyAdapter;
        if (selectionAdapter2 != null) {
            recyclerView.setAdapter(selectionAdapter2);

            // Creates the attribute adapter before any code that sets or clears attribute items
            // reads it.
            this.setupAttributeAdapter();

        ((ConstraintLayout) this.findCachedView(R.id.cl_group)).setOnClickListener(this.clickListener);
        View view = this.findCachedView(R.id.inc_redeem_top).findViewById(R.id.tv_reduce);

        ((TextView) view).setOnClickListener(this.clickListener);
        view = this.findCachedView(R.id.inc_redeem_top).findViewById(R.id.tv_plus);

        ((TextView) view).setOnClickListener(this.clickListener);
        Button button = (Button) this.findCachedView(R.id.btnRedeem);
        Intrinsics.checkNotNullExpressionValue(button, "btnRedeem");

        AppUtils.setSafeClickListener(button, new RedeemClickListener(this));
        TextView textView2 = (TextView) this.findCachedView(R.id.inc_redeem_top).findViewById(R.id.tv_title);
        RewardDetailItem redeemItem = this.redeemItem;

        // Sets the title to null when no reward is set.
        textView2.setText(redeemItem == null ? null : redeemItem.getTitle());
        Context context = this.requireContext();
        RewardDetailItem pattern = this.redeemItem;
        // Throws when redeemItem was not set before this method, so callers must assign the reward
        // first.
        Intrinsics.checkNotNull(pattern);

        String string2 = pattern.getImage();
        // The default icon is used both as the placeholder and as the error image.
        RequestOptions requestOption = ((RequestOptions) Strings.placeholderOptions(R.drawable.icon_major_default)).error(R.drawable.icon_major_default);
        Intrinsics.checkNotNullExpressionValue(requestOption, "RequestOptions().error(R\u2026wable.icon_major_default)");
        ImageView coverView = (ImageView) this.findCachedView(R.id.inc_redeem_top).findViewById(R.id.imvRewardCover);
        Intrinsics.checkNotNullExpressionValue(coverView, "inc_redeem_top.imvRewardCover");
        if (context != null) {
            // Loads the cover through Glide, caching all data on disk.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).as(Drawable.class).load(string2);
            ((RequestBuilder) Strings.applyOptions((RequestOptions) Strings.placeholderOptions(R.drawable.icon_major_default),
                    R.drawable.icon_major_default, requestBuilder, requestOption, 0.5F).diskCacheStrategy(DiskCacheStrategy.ALL)).into(coverView);
        }
        RewardDetailItem redeemItem2 = this.redeemItem;
        // A digital reward shows its own quantity. Other rewards show the quantity of the first
        // attribute of the first group.
        boolean equal2 = Intrinsics.areEqual(redeemItem2 == null ? null : redeemItem2.getRewardTypeCode(), "digital");
        View view2 = this.findCachedView(R.id.inc_redeem_top).findViewById(R.id.tv_qty);

        if (!equal2) {
            Object[] objArr = new Object[1];
            RewardDetailItem redeemItem3 = this.redeemItem;
            List<ProductGroup> items;
            ProductGroup items2;
            List<AttributeItem> attributes;
            AttributeItem attributes2;
            Integer pattern2;
            // Any null or empty list along the chain shows the qty string with a null argument
            // instead of throwing.
            if (redeemItem3 != null && (items = redeemItem3.getItems()) != null && (items2 = CollectionsKt.firstOrNull(items)) != null
                    && (attributes = items2.getAttributes()) != null && (attributes2 = CollectionsKt.firstOrNull(attributes)) != null) {
                pattern2 = attributes2.getQuantity();
            } else {
                pattern2 = null;
            }
            objArr[0] = pattern2;
            ((TextView) view2).setText(this.getString(R.string.rewards_qty, objArr));
        } else {
            Object[] objArr = new Object[1];
            RewardDetailItem redeemItem4 = this.redeemItem;
            // A null reward gives a null argument, and the string is still formatted.
            objArr[0] = redeemItem4 == null ? null : Integer.valueOf(redeemItem4.getQuantity());
            ((TextView) view2).setText(this.getString(R.string.rewards_qty, objArr));
        }
        // Resets both counts to 1 so that pricing starts from a single unit.
        this.redeemCount = 1;
        this.selectedQuantity = 1;
        DecryptionMGenCardModel cardModel = AppConfig.cardModel;
        Double mgenPoint;
        this.userPoints = cardModel != null && (mgenPoint = cardModel.getMgenPoint()) != null ? mgenPoint : 0.0;

        // Hides the bottom cancel and confirm buttons and the count text (the last stays invisible
        // but keeps its space), so only the pricing rows are shown.
        Button button2 = (Button) this.findCachedView(R.id.inc_bottom_redeem).findViewById(R.id.btn_cancel);

        button2.setVisibility(View.GONE);
        button2 = (Button) this.findCachedView(R.id.inc_bottom_redeem).findViewById(R.id.btn_confirm);

        button2.setVisibility(View.GONE);
        TextView textView4 = (TextView) this.findCachedView(R.id.inc_bottom_redeem).findViewById(R.id.tv_quality_count);

        textView4.setVisibility(View.INVISIBLE);
        RewardDetailItem redeemItem5 = this.redeemItem;

        // For digital rewards this header block is made invisible but keeps its space in the
        // layout.
        if (Intrinsics.areEqual(redeemItem5 == null ? null : redeemItem5.getRewardTypeCode(), "digital")) {
            ((LinearLayout) this.findCachedView(R.id.inc_redeem_top).findViewById(R.id.linearLayout2)).setVisibility(View.INVISIBLE);
        }
        RewardDetailItem reward = this.redeemItem;
        // Hides the progress before the selection is built and the pricing is shown.
        showProgress(false);
        if (reward != null) {
            // A reward with no groups takes its stock and points directly from the reward and
            // hides the property header.
            if (reward.getItems() == null || reward.getItems().isEmpty()) {
                this.quantity = reward.getQuantity();
                this.unitPoints = reward.getBurnPoint();
                ((TextView) this.findCachedView(R.id.tv_property)).setVisibility(View.GONE);
            } else {
                ((TextView) this.findCachedView(R.id.tv_property)).setVisibility(View.VISIBLE);
                List<ProductGroup> items10 = reward.getItems();
                PresenterRecyclerAdapter presenterRecyclerAdapterAdapterProp = this.propertyAdapter;
                if(presenterRecyclerAdapterAdapterProp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterProperty");
                    throw null;
                }
                // Clears the list before loading the groups, so a repeat call does not append
                // duplicates.
                presenterRecyclerAdapterAdapterProp.clearItems();
                PresenterRecyclerAdapter presenterRecyclerAdapterAdapterProp2 = this.propertyAdapter;
                if(presenterRecyclerAdapterAdapterProp2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterProperty");
                    throw null;
                }
                presenterRecyclerAdapterAdapterProp2.setItems(AppUtils.toListItems(items10));
                RecyclerView.Adapter adapterProp = this.propertyAdapter;
                if(adapterProp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterProperty");
                    throw null;
                }
                adapterProp.notifyDataSetChanged();
                List<ProductGroup> items11 = reward.getItems();
                // The first group and its first attribute are the default selection; a group
                // without attributes takes its stock from the reward, as a reward without groups does.
                List<AttributeItem> attr = CollectionsKt.first(items11).getAttributes();
                this.setAttributeVisibility(attr);
                // setAttributeItems replaces the attribute adapter with one holding the first
                // group's attributes.
                this.setAttributeItems(attr);

                List<ProductGroup> items12 = reward.getItems();

                // productId comes from the first group, matching the group shown as the default.
                this.productId = CollectionsKt.first(items12).getProductId();

                List<ProductGroup> item13 = reward.getItems();
                List<AttributeItem> itemAttribute = CollectionsKt.first(item13).getAttributes();

                // variantId is 0, and below the label is empty, when the first group has no
                // attributes.
                this.variantId = attr.isEmpty() ? 0 : CollectionsKt.first(itemAttribute).getVariantId();

                List<ProductGroup> item14 = reward.getItems();
                List<AttributeItem> itemAttribute2 = CollectionsKt.first(item14).getAttributes();

                // For example, if the first group's first attribute has stock 5, quantity becomes
                // 5; with no attributes it falls back to the reward's quantity.
                this.quantity = attr.isEmpty() ? reward.getQuantity() : CollectionsKt.first(itemAttribute2).getQuantity();
                this.unitPoints = reward.getBurnPoint();

                List<ProductGroup> item15 = reward.getItems();
                List<AttributeItem> itemAttribute3 = CollectionsKt.first(item15).getAttributes();
                String label = attr.isEmpty() ? "" : String.valueOf(CollectionsKt.first(itemAttribute3).getAttributeLabel());

                this.attributeLabel = label;
            }
            // Runs for both branches, so the cost, remaining points and redeemModel reflect the
            // default selection.
            this.updatePricing();
        } else {
            String string3 = getString(R.string.title_error_message);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.title_error_message)");
            // Runs when no reward is set, showing the generic error title.
            showError(string3);

        }
        RedeemViewModel redeemViewModel4 = this.redeemViewModel;
        if (redeemViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("redeemDetailViewModel");
            throw null;
        }
        // Observers are tied to the view's lifecycle, so they go with the view they were added for.
        SingleLiveEvent redeemCheck = redeemViewModel4.getCheckRedeemLiveData();
        // RedeemDialogOpenObserver receives the result of the check that RedeemClickListener
        // starts.
        redeemCheck.observe(getViewLifecycleOwner(), new RedeemDialogOpenObserver(this));
        RedeemViewModel redeemViewModel5 = this.redeemViewModel;
        if (redeemViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("redeemDetailViewModel");
            throw null;
        }
        SingleLiveEvent messageEvent = redeemViewModel5.getErrorLiveData();
        // The view model's error events go to RedeemFragmentMessageObserver.
        messageEvent.observe(getViewLifecycleOwner(), new RedeemFragmentMessageObserver(this));
            return;
        }
        // Runs only if propertyAdapter is null at the earlier check.
        Intrinsics.throwUninitializedPropertyAccessException("adapterProperty");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, findCachedView would keep returning views from the destroyed layout after
        // the view is recreated.
        this.viewCache.clear();
    }

    public final void updatePricing() {
        // Cost is computed as int and then widened. For example, a balance of 1000.0 with 3 units
        // at 250 leaves 250.0, and 5 units leaves -250.0.
        this.remainingPoints = this.userPoints - ((double) (this.selectedQuantity * this.unitPoints));
        int sign = this.remainingPoints > 0.0 ? 1 : this.remainingPoints == 0.0 ? 0 : -1;

        ((TextView) this.findCachedView(R.id.inc_bottom_redeem).findViewById(R.id.tv_point)).setText(String.valueOf(AppUtils.formatNumber(this.selectedQuantity * this.unitPoints)));
        ((TextView) this.findCachedView(R.id.inc_bottom_redeem).findViewById(R.id.tv_your_point)).setText(AppUtils.formatDecimal(this.userPoints));
        ((TextView) this.findCachedView(R.id.inc_bottom_redeem).findViewById(R.id.tv_remaining)).setText(AppUtils.formatDecimal(this.remainingPoints));
        ((TextView) this.findCachedView(R.id.inc_redeem_top).findViewById(R.id.tv_quality)).setText(String.valueOf(AppUtils.formatNumber(this.selectedQuantity)));
        // Saved so redeemModel carries the same remaining value that is displayed.
        this.lastRemaining = this.remainingPoints;

        String paymentNumber = AppConfig.paymentNumber;
        // A missing payment number is sent as "0".
        if(paymentNumber == null) {
            paymentNumber = "0";
        }

        // The reward fields are read directly, so redeemItem must be non-null here.
        String rewardCode = redeemItem.getRewardCode();

        String rewardTypeCode = redeemItem.getRewardTypeCode();
        String title = redeemItem.getTitle();
        String description = redeemItem.getDescription();
        String image = redeemItem.getImage();
        int sendOption = redeemItem.getSendOption();
        int productId = this.productId;
        int variantId = this.variantId;
        int redeemCount2 = this.redeemCount;
        int unitPoints1 = this.unitPoints;
        String attributeLabel1 = this.attributeLabel;
        double userPoints1 = this.userPoints;
        double lastRemaining1 = this.lastRemaining;
        String deliveryReminder = redeemItem.getDeliveryInProgress();
        String estimatedDate = redeemItem.getEstimatedDate();
        Integer cashDefaultValue;
        // Missing cash default, cash sale and burn type values are sent as 0.
        Integer cashDefault = redeemItem != null && (cashDefaultValue = redeemItem.getCashDefault()) != null ? cashDefaultValue : Integer.valueOf(0);
        Integer cashSaleValue;
        Integer cashSale = redeemItem != null && (cashSaleValue = redeemItem.getCashSale()) != null ? cashSaleValue : Integer.valueOf(0);

        Integer typeBurnValue;
        Integer typeBurn = redeemItem != null && (typeBurnValue = redeemItem.getTypeBurn()) != null ? typeBurnValue : Integer.valueOf(0);
        // An empty string is passed as the fifteenth RedemptionModel argument.
        String string = "";

        redeemModel = new RedemptionModel(paymentNumber, rewardCode, rewardTypeCode, title, description, image, sendOption, productId, variantId, redeemCount2, unitPoints1, attributeLabel1, userPoints1, lastRemaining1, string, deliveryReminder, estimatedDate, cashDefault, cashSale, typeBurn);

    }

    public RedeemFragment() {
        // The listeners are built here, before any view exists; they look up views only when a
        // click arrives.
        super();
        this.viewCache = new LinkedHashMap<>();
        new DialogFragment();
        this.redeemCount = 1;
        this.selectedQuantity = 1;

        this.itemListener = new OnSelectionClickListener() {
            // Handles a group click. It reloads the attribute list for the group at position and
            // shows the first attribute as selected. It takes the variant, label and stock from
            // that attribute, or 0, an empty label and the reward's stock if the group has none.
            // It then takes the group's productId, resets the counts and reprices.
            @Override
            public void onItemClick(ListItem items, int position) {
                Intrinsics.checkNotNullParameter(items, "items");
                ProductGroup item = (ProductGroup) items;

                RewardDetailItem rewardItem = RedeemFragment.this.redeemItem;
                Intrinsics.checkNotNull(rewardItem);
                // position indexes redeemItem.getItems(), which matches the adapter order because
                // the property list was loaded from that same list.
                RedeemFragment.this.setAttributeItems(rewardItem.getItems().get(position).getAttributes());
                RewardDetailItem rewardItem2 = RedeemFragment.this.redeemItem;
                Intrinsics.checkNotNull(rewardItem2);
                RedeemFragment.this.setAttributeVisibility(rewardItem2.getItems().get(position).getAttributes());
                // Read after setAttributeItems, so this is the new adapter created there.
                SelectionAdapter attributeAdapter = RedeemFragment.this.attributeAdapter;
                if (attributeAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterAttribute");
                    throw null;
                }
                // The first attribute is shown as selected, and the request takes its variant,
                // label and stock until another attribute is clicked.
                attributeAdapter.selectedIndex = 0;
                AttributeItem firstAttribute = CollectionsKt.firstOrNull(rewardItem2.getItems().get(position).getAttributes());
                RedeemFragment.this.variantId = firstAttribute == null ? 0 : firstAttribute.getVariantId();
                RedeemFragment.this.attributeLabel = firstAttribute == null ? "" : String.valueOf(firstAttribute.getAttributeLabel());
                RedeemFragment.this.quantity = firstAttribute == null ? rewardItem2.getQuantity() : firstAttribute.getQuantity();
                ((TextView) RedeemFragment.this.findCachedView(R.id.inc_redeem_top).findViewById(R.id.tv_qty)).setText(RedeemFragment.this.getString(R.string.rewards_qty, RedeemFragment.this.quantity));
                RedeemFragment.this.productId = item.getProductId();
                RedeemFragment.this.redeemCount = 1;
                RedeemFragment.this.selectedQuantity = 1;

                RedeemFragment.this.updatePricing();
            }
        };
        this.attributeListener = new OnItemClickListener() {
            // Handles an attribute click. Items that are not an AttributeItem are ignored.
            // Otherwise it takes the item's variant, label and stock, resets both counts to 1,
            // reprices, and then shows the stock.
            @Override
            public void onItemClick(ListItem items) {
                if (items instanceof AttributeItem) {
                    AttributeItem attributeItem = (AttributeItem) items;
                    RedeemFragment.this.variantId = attributeItem.getVariantId();
                    // String.valueOf turns a null label into the text "null" rather than an empty
                    // string.
                    RedeemFragment.this.attributeLabel = String.valueOf(attributeItem.getAttributeLabel());
                    RedeemFragment.this.quantity = attributeItem.getQuantity();
                    RedeemFragment.this.redeemCount = 1;
                    RedeemFragment.this.selectedQuantity = 1;
                    RedeemFragment.this.updatePricing();
                    ((TextView) RedeemFragment.this.findCachedView(R.id.inc_redeem_top).findViewById(R.id.tv_qty)).setText(String.valueOf(RedeemFragment.this.getString(R.string.rewards_qty, RedeemFragment.this.quantity)));
                }

            }
        };
    }

    @Override
    public void releaseViews() {
        this.viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_mgen_redeem;
    }

    @Override
    public void initViews() {

    }

    // looks a view up in the fragment's view once and caches it by id
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View result = cache.get(id);
        // On a miss, it finds the view under getView() and caches it. If there is no view yet or
        // the id is not found, it returns null without caching, so a later call tries again.
        // Callers cast and use the result directly.
        if (!(result != null)) {
            View rootView = this.getView();
            if(rootView != null) {
                View view = rootView.findViewById(id);
                if(view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            return null;
        }
        return result;
    }

    /**
     * Each call makes a new SelectionAdapter, attaches attributeListener, and sets it on the
     * attribute RecyclerView with a new horizontal layout manager. The previous adapter and its
     * selection are discarded.
     */
    public final void setupAttributeAdapter() {
        this.attributeAdapter = new SelectionAdapter();
        SelectionAdapter selectionAdapterAdapterAttr = this.attributeAdapter;

        selectionAdapterAdapterAttr.setOnItemClickListener(this.attributeListener);
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recycler_view_attribute);
        Context context = this.requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        SelectionAdapter selectionAdapterAdapterAttr2 = this.attributeAdapter;
        if (selectionAdapterAdapterAttr2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterAttribute");
            throw null;
        }
        recyclerView.setAdapter(selectionAdapterAdapterAttr2);
    }

    /**
     * Takes a non-null list: an empty list hides the attribute header and list, and one or more
     * attributes show them.
     */
    public final void setAttributeVisibility(List<AttributeItem> attribute) {
        // The attribute header and list hide together when there are no attributes.
        int visibility = attribute.isEmpty() ? View.GONE : View.VISIBLE;
        ((TextView) this.findCachedView(R.id.tv_attribute)).setVisibility(visibility);
        ((RecyclerView) this.findCachedView(R.id.recycler_view_attribute)).setVisibility(visibility);

    }

}
