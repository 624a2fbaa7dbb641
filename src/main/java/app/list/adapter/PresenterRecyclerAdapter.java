/*
 * RecyclerView adapter base that holds no rows itself: counts, view types and list updates all go
 * to a presenter that subclasses build in createPresenter. The presenter is created lazily on the
 * first getPresenter call, so createPresenter runs after construction and can rely on subclass
 * fields. Item and child click listeners are kept here for subclasses to use.
 */
package app.list.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.core.base.selectable.ListItem;
import app.list.listener.OnItemChildClickListener;
import app.list.listener.OnItemClickListener;
import app.core.util.AppUtils;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class PresenterRecyclerAdapter<P extends ListPresenter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ListChangeNotifier {
    @Override
    public int getItemCount() {
        return getPresenter().getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getPresenter().getItemViewType(position);
    }

    public final void addItems(List<ListItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        getPresenter().addItems(items);
    }

    public final void showNoItem() {
        getPresenter().showNoItem();
    }

    public final List<ListItem> getItems() {
        return getPresenter().getItems();
    }

    public final OnItemClickListener getOnItemClickListener() {
        OnItemClickListener listener = onItemClickListener;
        if (listener != null) return listener;
        // Reading the item click listener before setOnItemClickListener throws an
        // uninitialized-property exception rather than returning null.
        Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
        throw null;
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "<set-?>");
        this.onItemClickListener = onItemClickListener;
    }

    public abstract P createPresenter();

    public final P getPresenter() {
        // The lazy holder is untyped, so its value is cast back to P here.
        return (P) presenter.getValue();
    }

    public final void clearItems() {
        getPresenter().clearItems();
    }

    /**
     * Must be set through setOnItemClickListener before getOnItemClickListener is called.
     */
    public OnItemClickListener onItemClickListener;

    public PresenterRecyclerAdapter() {
        super();
        // the presenter is created on first access
        final class PresenterFactory extends Lambda<P> implements Function0<P> {
            PresenterFactory() {
                super(0);
            }

            @Override
            public P invoke() {
                return createPresenter();
            }
        }
        // Wraps createPresenter in a no-argument function for the lazy holder, so the subclass
        // method is not called during this constructor.
        presenter = (AppUtils.lazy(new PresenterFactory()));
    }

    public final void setItems(List<ListItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        getPresenter().setItems(items);
    }

    public final Lazy presenter;

    public OnItemChildClickListener onItemChildClickListener;
}
