/*
 * Shows the payment items inside one channel row, inflating view_payment_check_box for each.
 * bindItem fills each PaymentItem row with its logo loaded through Glide, its title and its
 * checked state. It also attaches a SubPaymentClickListener that forwards taps to
 * onSubPaymentClickListener, which PaymentTypeAdapter sets when it builds this adapter.
 */
package app.redeem.payment_list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import app.list.adapter.DefaultListPresenter;
import app.list.adapter.ListAdapterApi;
import app.list.adapter.ListPresenter;
import app.list.adapter.base.ListRecyclerAdapter;
import app.core.base.selectable.ListItem;
import app.model.PaymentItem;
import com.valvaria.mgen.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PaymentMethodSubAdapter extends ListRecyclerAdapter<Object> implements ListAdapterApi {
    /**
     * PaymentTypeAdapter copies a value in here on each tap; bindItem does not read it, and only
     * SubPaymentClickListener logs it.
     */
    public int selectedIndex;
    /**
     * Must be set before any row is tapped, or SubPaymentClickListener throws.
     */
    public PaymentMethodSubAdapter.OnSubPaymentClickListener onSubPaymentClickListener;

    @Override
    @NotNull
    public ListPresenter createPresenter() {
        return new DefaultListPresenter(this);
    }

    @Override
    public void bindItem(@NotNull RecyclerView.ViewHolder holder, @NotNull ListItem items, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(items, "items");
        // Items of other types get no binding, so their rows keep whatever a recycled view last
        // showed.
        if (items instanceof PaymentItem) {
            PaymentItem item = (PaymentItem) items;
            View itemView = holder.itemView;
            Context context = itemView.getContext();
            String url = item.getImageUrl();
            ImageView imageView = (ImageView) itemView.findViewById(R.id.imgPayment);
            Intrinsics.checkNotNullExpressionValue(imageView, "imgPayment");
            // A null image url throws here before any loading starts.
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            // Load the payment logo from its url
            if (context != null) {
                // The request is tied to the row's context, so Glide can manage it with that
                // context's lifecycle.
                RequestManager requestManager = Glide.with(context);
                RequestBuilder<Drawable> requestBuilder = requestManager.as(Drawable.class).load(url);
                requestBuilder.apply(new RequestOptions()).into(imageView);
            }
            ((TextView) itemView.findViewById(R.id.tvTitlePayment)).setText(item.getTitle());
            // A row's checkbox shows only the item's stored flag; a tap changes that flag through
            // the listener and then a refresh, not through the checkbox itself.
            CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.rdPayment);
            Boolean checked = item.getChecked();
            // A null checked value shows as unchecked.
            checkBox.setChecked(checked != null ? checked : false);
            ((LinearLayout) itemView.findViewById(R.id.llSubPaymentItem))
                    .setOnClickListener(new SubPaymentClickListener(this, item, position));
        }
    }

    public PaymentMethodSubAdapter() {
        // Every row this adapter creates is inflated from this layout.
        super(R.layout.view_payment_check_box);
    }

    public interface OnSubPaymentClickListener {
        void onItemClick(@NotNull ListItem items, int position);
    }
}
