/*
 * Binds Category items into payment-method rows that show the category name and an image loaded
 * from the category's image value. For each bind, Glide loads that image as a bitmap into the
 * row's ImageView, with a freshly started gold spinner shown while it loads. A tap anywhere on the
 * row goes to PaymentMethodClickListener, which hands the category to the adapter's item click
 * listener.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.valvaria.mgen.R;

import app.list.adapter.DefaultListPresenter;
import app.list.adapter.ListAdapterApi;
import app.list.adapter.base.ListRecyclerAdapter;
import app.core.base.selectable.ListItem;
import app.model.Category;
import com.bumptech.glide.RequestBuilder;

public final class PaymentMethodAdapter extends ListRecyclerAdapter<DefaultListPresenter> implements ListAdapterApi {

    public PaymentMethodAdapter() {
        super(R.layout.mgen_category_item);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, ListItem items, int position) {
        if (items instanceof Category) {
            final Category itemList = (Category) items;
            View view = holder.itemView;
            Context context = view.getContext();
            // Throws a NullPointerException if the row view has no context, before any image work
            // starts.
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
            String image = itemList.getImage();
            // A null image is replaced with an empty string so load always receives a String.
            if (image == null) {
                image = "";
            }
            ImageView imageView = (ImageView) view.findViewById(R.id.climv_payment_method_item);
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
            // spinner drawable used while the image loads
            CircularProgressDrawable drawable = new CircularProgressDrawable(context);
            // Stroke width and centre radius are in pixels; each bind builds and starts its own
            // spinner.
            drawable.setStrokeWidth(5.0F);
            drawable.setCenterRadius(30.0F);
            drawable.invalidateSelf();
            drawable.setColorSchemeColors(context.getResources().getColor(R.color.gold_main));
            drawable.start();
            RequestBuilder request = Glide.with(context).asBitmap();
            // Glide gets the image as its model.
            request.load(image);
            ((RequestBuilder) ((RequestBuilder) request.placeholder(drawable)).error(drawable)).into(imageView);
            ((TextView) view.findViewById(R.id.actv_payment_method_item)).setText(itemList.getName());
            ((ConstraintLayout) view.findViewById(R.id.group_menu)).setOnClickListener(new PaymentMethodClickListener(this,itemList));

        }
    }

    @Override
    public DefaultListPresenter createPresenter() {
        return new DefaultListPresenter(this);
    }
}
