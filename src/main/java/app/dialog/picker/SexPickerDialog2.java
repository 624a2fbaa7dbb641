package app.dialog.picker;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.widget.picker.WheelPicker;
import com.valvaria.mgen.dialog.picker.adapter.SingleAdapter;

import app.core.base.BaseDialogFragment;
import ui.picker.model.SinglePickerModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Single-wheel picker over a caller-supplied list of items.
 */
public final class SexPickerDialog2 extends BaseDialogFragment {

    public SexSelectedListener listener;

    /**
     * Must be assigned before onActivityCreated runs, or requireNonNull there throws
     * NullPointerException.
     */
    public List<SinglePickerModel> items;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public SexPickerDialog2() {
        super();
    }


    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_mgen_sex_picker;
    }


    public SingleAdapter sexAdapter;

    public interface SexSelectedListener {
        void onSexSelected(SinglePickerModel sex);
    }

    /**
     * Caches only views that were found. A null result is not stored, so a later call retries once
     * the view exists.
     */
    public View findCachedView(int resId) {
        View view = viewCache.get(resId);
        if (view == null) {
            View fragmentView = getView();
            view = fragmentView != null ? fragmentView.findViewById(resId) : null;
            if (view != null) {
                viewCache.put(resId, view);
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references into the destroyed view hierarchy so a recreated view is looked up
        // afresh.
        viewCache.clear();
    }

    @Override
    public void releaseViews() {
        viewCache.clear();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setFullScreen();

        Context context = requireContext();
        // A new adapter is built on every onActivityCreated, so sexAdapter always matches the
        // wheel currently shown.
        SingleAdapter adapter = sexAdapter = new SingleAdapter(context);
        adapter.items = Objects.requireNonNull(items);

        WheelPicker sex = (WheelPicker) findCachedView(R.id.wp_sex);
        sex.setAdapter(sexAdapter);

        ((ConstraintLayout) findCachedView(R.id.picker_bg)).setOnClickListener(new ItemPickerDismissListener(this));

        ((Button) findCachedView(R.id.btnConfirm)).setOnClickListener(new ItemPickerConfirmListener(this));
    }

}
