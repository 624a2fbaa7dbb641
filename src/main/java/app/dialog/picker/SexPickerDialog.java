/*
 * Single-wheel picker over a caller-supplied list of SinglePickerModel items. Callers set the
 * items with setItems, and normally a listener with setListener, before onActivityCreated runs.
 * onActivityCreated builds a SingleAdapter over the items and attaches it to the wheel. It then
 * wires a background tap to dismiss and the confirm button to report the chosen item. initViews is
 * empty, so all setup happens there, and views come from an id cache that onDestroyView clears.
 */
package app.dialog.picker;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.widget.picker.WheelPicker;
import com.valvaria.mgen.dialog.picker.adapter.SingleAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.base.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import ui.picker.model.SinglePickerModel;

public final class SexPickerDialog extends BaseDialogFragment {
    public SingleAdapter adapter;
    public SexPickerDialog.OnSexSelectedListener listener;
    /**
     * Set through setItems; the confirm listener reads it again to map the chosen text back to a
     * model.
     */
    public List<SinglePickerModel> items;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public interface OnSexSelectedListener {
        void onSexSelected(SinglePickerModel singlePickerModel);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setFullScreen();
        Context context = getContext();
        // Context and items must both be present or checkNotNull throws, so setItems has to run
        // before this point.
        Intrinsics.checkNotNull(context);
        SingleAdapter singleAdapter = new SingleAdapter(context);
        this.adapter = singleAdapter;
        List<SinglePickerModel> pickerItems = this.items;
        Intrinsics.checkNotNull(pickerItems);
        singleAdapter.items = pickerItems;
        WheelPicker wheelPicker = (WheelPicker) findPickerView(R.id.wp_sex);
        Intrinsics.checkNotNullExpressionValue(wheelPicker, "wp_sex");
        wheelPicker.setAdapter(this.adapter);
        ((ConstraintLayout) findPickerView(R.id.picker_bg)).setOnClickListener(new SexPickerDismissListener(this));
        ((Button) findPickerView(R.id.btnConfirm)).setOnClickListener(new SexPickerConfirmListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_mgen_sex_picker;
    }

    @Override
    public void releaseViews() {
        this.viewCache.clear();
    }

    /**
     * Returns a cached view or finds and caches it under getView. It returns null before the view
     * exists or for a missing id, and misses are not cached.
     */
    public View findPickerView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(i);
                if (view != null) {
                    map.put(Integer.valueOf(i), view);
                } else {
                    return null;
                }
            } else {
                view = null;
            }
        }
        return view;
    }

    public final void setItems(List<SinglePickerModel> list) {
        Intrinsics.checkNotNullParameter(list, "singlePickerModel");
        this.items = list;
    }

    public final void setListener(SexPickerDialog.OnSexSelectedListener onSexSelectedListener) {
        // A null listener is rejected at runtime.
        Intrinsics.checkNotNullParameter(onSexSelectedListener, "listener");
        this.listener = onSexSelectedListener;
    }
}
