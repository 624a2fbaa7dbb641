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
import app.list.adapter.ListPresenter;
import app.list.adapter.base.ListRecyclerAdapter;
import app.core.base.selectable.ListItem;
import app.model.Category;

/**
 * Payment method rows showing a remote image with a spinner placeholder and the method name.
 */
public final class PaymentMethodAdapter extends ListRecyclerAdapter<Object> implements ListAdapterApi {

    public PaymentMethodAdapter() {
        super(R.layout.mgen_category_item);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, ListItem items, int position) {
        if (items instanceof Category) {
            final Category itemList = (Category) items;
            View view = holder.itemView;
            Context context = view.getContext();
            k.r.b.g_2.d(context);
            String image = itemList.getImage();
            // A null image becomes an empty string so the load request always gets a non-null
            // model.
            if (image == null) {
                image = "";
            }
            ImageView imageView = (ImageView) view.findViewById(R.id.climv_payment_method_item);
            // static read of the drawable class; the value is not used
            Object drawableDefaults = CircularProgressDrawable.g;
            k.r.b.g_2.d(context);
            // spinner drawable used while the image loads
            CircularProgressDrawable drawable = new CircularProgressDrawable(context);
            drawable.d(5.0F);
            drawable.a.q = 30.0F;
            drawable.invalidateSelf();
            drawable.b(context.getResources().getColor(R.color.gold_main));
            drawable.start();
            h.b.a.f_2 request = Glide.d(context).m();
            // Glide gets the image as its model; the flag next to it marks that a model has been
            // set.
            request.R = image;
            request.V = true;
            ((h.b.a.f_2) ((h.b.a.f_2) request.q(drawable)).j(drawable)).G(imageView);
            ((TextView) view.findViewById(R.id.actv_payment_method_item)).setText(itemList.getName());
            ((ConstraintLayout) view.findViewById(R.id.group_menu)).setOnClickListener(new PaymentMethodClickListener(this,itemList));

        }
    }

    @Override
    public ListPresenter createPresenter() {
        return new DefaultListPresenter(this);
    }
}
