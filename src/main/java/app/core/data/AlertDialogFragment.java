/*
 * Builds a non-cancelable alert dialog from public fields that callers set before the view is
 * created: message fills txtMessage, buttonText labels btnOk, and a non-empty noteText reveals an
 * underlined, clickable note. initViews reads those fields once, so later changes do not reach a
 * dialog already on screen. Views come from findCachedView, which memoizes lookups in viewCache.
 * Both releaseViews and onDestroyView empty that cache, so views of a destroyed layout are not
 * reused.
 */
package app.core.data;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.mgen.R;

import app.core.base.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AlertDialogFragment extends BaseDialogFragment {
  public String message = "";
  public String buttonText = "";
  public String noteText = "";
  public Boolean enabled = false;
  public OnConfirmListener listener;
  public Map<Integer, View> viewCache;
  public AlertDialogFragment() {
    this.viewCache = new LinkedHashMap<>();
  }

  @Override
  public void releaseViews() {
    this.viewCache.clear();
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_mgen_alert;
  }

  @Override
  @SuppressLint("ResourceAsColor")
  public void initViews() {
    ((ImageView)this.findCachedView(R.id.imgClose)).setOnClickListener(new ConditionalCallbackClickListener(this));
    ((Button)this.findCachedView(R.id.btnOk)).setOnClickListener(new ConditionalCallbackDismissClickListener(this));
    ((TextView)this.findCachedView(R.id.txtNote)).setOnClickListener(new SendEmailClickListener(this));
    ((TextView)this.findCachedView(R.id.txtMessage)).setText((CharSequence)this.message);
    // An empty buttonText falls back to the ok_text string. For example, "" shows ok_text, while
    // "Retry" shows Retry.
    String buttonLabel = Intrinsics.areEqual(this.buttonText, "") ? this.getString(R.string.ok_text) : this.buttonText;
    ((Button)this.findCachedView(R.id.btnOk)).setText((CharSequence)buttonLabel);
    String note = this.noteText;
    // txtNote is only made visible, filled and underlined along this branch.
    if (!Intrinsics.areEqual(note, "")) {
      this.findCachedView(R.id.txtNote).setVisibility(View.VISIBLE);
      ((TextView)this.findCachedView(R.id.txtNote)).setText((CharSequence)this.noteText);
      ((TextView)this.findCachedView(R.id.txtNote)).setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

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

  // Looks a view up in the fragment's root view once and caches it by id.
  public View findCachedView(int id) {
    Map<Integer, View> cache = this.viewCache;
    View view = cache.get(id);
    // A miss is not cached. With no root view yet, or no view with this id, the method returns
    // null and a later call looks again.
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

  public interface OnConfirmListener {
    void onConfirm();
  }
}
