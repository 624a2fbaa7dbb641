/*
 * A full-screen dialog that cannot be cancelled and lets the user choose Thai or English.
 * initViews reads the stored language from PrefsManager and marks it. It wires two choice
 * listeners that only call setLanguage, and a confirm listener that passes selectedLanguage on and
 * closes the dialog. Views are looked up through a per-instance id cache that is emptied when the
 * view goes away.
 */
package app.core.data;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.PrefsManager;
import app.core.base.BaseDialogFragment;

import com.valvaria.mgen.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LanguageDialog extends BaseDialogFragment {

    /**
     * Null until setLanguage first runs, then always th or en.
     */
    public String selectedLanguage;
    /**
     * Maps view ids to views already found. It is cleared in onDestroyView and releaseViews so
     * views from a destroyed layout are not handed out again.
     */
    public Map<Integer, View> viewCache;
    public OnLanguageConfirmedListener languageListener;
    
    public LanguageDialog() {
        this.viewCache = new LinkedHashMap();
    }
    
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void releaseViews() {
        this.viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_language;
    }

    @Override
    public void initViews() {
        setLanguage(((PrefsManager) sessionService.getValue()).getLanguage());
        ((TextView) findView(R.id.tv_thai)).setOnClickListener(new LanguageThaiClickListener(this));
        ((TextView) findView(R.id.tv_en)).setOnClickListener(new LanguageEnglishClickListener(this));
        // Back press and outside touches cannot close it, so the choice must go through confirm.
        setCancelable(false);
        ((Button) findView(R.id.btnConfirm)).setOnClickListener(new LanguageConfirmClickListener(this));
    }

    public final void setLanguage(String str) {
        // Accepts th in lower or upper case. Any other value, including null, selects English.
        if (kotlin.jvm.internal.Intrinsics.areEqual(str, "th") || kotlin.jvm.internal.Intrinsics.areEqual(str, "TH")) {
            this.selectedLanguage = "th";
            findView(R.id.imv_lang_th).setVisibility(View.VISIBLE);
            findView(R.id.imv_lang_en).setVisibility(View.GONE);
            return;
        }
        this.selectedLanguage = "en";
        findView(R.id.imv_lang_th).setVisibility(View.GONE);
        findView(R.id.imv_lang_en).setVisibility(View.VISIBLE);
    }
    
    // Looks up a view by id, caching found views.
    public View findView(int id) {

            // Only found views are cached. A missing id is searched again on every call and yields
            // null, as does any lookup while getView() is null.
            View view = viewCache.get(id);
        if (view == null) {
            View view2 = getView();
            view = view2 != null ? view2.findViewById(id) : null;
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    /**
     * Full-screen mode is applied after the base class has handled the new view.
     */
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setFullScreen();
}

    public interface OnLanguageConfirmedListener {
        void onLanguageChosen(String languageCode);
    }
}
