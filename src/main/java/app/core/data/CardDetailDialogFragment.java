/*
 * Shows a card image in a dialog. initViews hides the detail layout, reveals img_dialog and loads
 * imageUrl into it with Glide, using helper-built request options and DiskCacheStrategy.ALL.
 * Clicks on the image and on the close icon go to listener objects that are given this fragment.
 * Views are found through findCachedView, whose viewCache is cleared in releaseViews and
 * onDestroyView.
 */
package app.core.data;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valvaria.mgen.R;

import app.core.base.BaseDialogFragment;
import app.core.util.Strings;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CardDetailDialogFragment extends BaseDialogFragment {
  public String title = "";
  public String subtitle = "";
  public String imageUrl = "";
  public String description = "";
  public int index;
  public OnCardSelectedListener listener;
  public Map<Integer, View> viewCache;
  public CardDetailDialogFragment() {
    this.viewCache = new LinkedHashMap<>();
  }

  @Override
  public void releaseViews() {
    this.viewCache.clear();
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_mgen_card_detail;
  }

  @Override
  public void initViews() {
    // The detail layout stays hidden and only the image is shown in this dialog.
    this.findCachedView(R.id.ly_dialog_detail).setVisibility(View.GONE);
    this.findCachedView(R.id.img_dialog).setVisibility(View.VISIBLE);
    Context context = this.requireContext();
    String url = this.imageUrl;
    RequestOptions requestOptions = new RequestOptions();
    ImageView imageView = (ImageView)this.findCachedView(R.id.img_dialog);
    // Throws a NullPointerException before any loading starts if the layout has no img_dialog.
    Intrinsics.checkNotNullExpressionValue(imageView, "img_dialog");
    if (context != null) {
      // Glide.with(context) ties the request to that context's lifecycle. into(imageView) starts
      // the request and replaces any earlier request on the same view.
      RequestManager requestManager = Glide.with(context);
      RequestBuilder requestBuilder = requestManager.as(Drawable.class);
      // The request loads imageUrl; icon_major_default is passed as the fallback drawable and
      // 0.5F as the thumbnail size.
      requestBuilder.load(url);
      ((RequestBuilder)Strings.applyOptions((RequestOptions)Strings.placeholderOptions(R.drawable.icon_major_default), R.drawable.icon_major_default, requestBuilder, requestOptions, 0.5F).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
    }

    ((ImageView)this.findCachedView(R.id.img_dialog)).setOnClickListener(new BannerConfirmClickListener(this));
    ((ImageView)this.findCachedView(R.id.imgClose)).setOnClickListener(new BannerCloseClickListener(this));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops views of the destroyed hierarchy, so they are not returned after the fragment builds a
    // new view.
    this.viewCache.clear();
  }

  // Looks a view up in the fragment's root view once and caches it by id.
  public View findCachedView(int id) {
    Map<Integer, View> cache = this.viewCache;
    View view = cache.get(id);
    // Returns null, without caching, when the root view is absent or has no view with this id, so
    // later calls retry.
    if (view == null) {
      View root = this.getView();
      if (root != null) {
        view = root.findViewById(id);
        if (view != null) {
          cache.put(id, view);
          return view;
        }
      }
      view = null;
    }
    return view;
  }

  public interface OnCardSelectedListener {
    void onCardSelected(String title, String subtitle, String imageUrl, String description, int index);
  }
}
