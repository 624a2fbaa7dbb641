/*
 * A non-cancelable info dialog built from dialog_mgen_info, in which initViews attaches a click
 * listener to imgClose and to no other view. View lookups go through viewCache, which releaseViews
 * and onDestroyView clear.
 */
package app.core.data;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.valvaria.mgen.R;

import app.core.base.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class InfoDialogFragment extends BaseDialogFragment {
  public Map<Integer, View> viewCache;

  public InfoDialogFragment() {
    this.viewCache = new LinkedHashMap<>();
  }

  @Override
  public void releaseViews() {
    this.viewCache.clear();
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_mgen_info;
  }

  @Override
  @SuppressLint("ResourceAsColor")
  public void initViews() {
    // Cached lookup of the close button
    Map<Integer, View> cache = this.viewCache;
    // An inline form of the cached lookup used by the other dialogs. imgClose must exist in the
    // layout, because view is dereferenced below without a null check.
    View view = cache.get(R.id.imgClose);
    if (view == null) {
      View root = this.getView();
      if (root != null) {
        view = root.findViewById(R.id.imgClose);
        if (view != null) {
          cache.put(R.id.imgClose, view);
        }
      }
    }
    ((ImageView)view).setOnClickListener(new DialogCloseClickListener(this));
    // Back presses and touches outside the dialog do not dismiss it.
    this.setCancelable(false);
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    super.onCancel(dialog);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.viewCache.clear();
  }
}
