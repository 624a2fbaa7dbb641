/*
 * Single-wheel picker over caller-set SinglePickerModel items, which can open on the entry named
 * by the static initialSex. onActivityCreated builds a SinglePickerAdapter over the items,
 * attaches it and works out the starting index. It then wires a background tap to dismiss and the
 * confirm button to SexPickerListConfirmListener. Items must be assigned before onActivityCreated;
 * views come from an id cache cleared in onDestroyView.
 */
package app.dialog.picker;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.widget.picker.WheelPicker;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.base.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ui.picker.model.SinglePickerAdapter;
import ui.picker.model.SinglePickerModel;

public final class SexPickerListDialog extends BaseDialogFragment {
    /**
     * Static, so one value is shared by every instance and stays set after a dialog closes until
     * it is overwritten; null or empty means the wheel starts at index 0.
     */
    public static String initialSex;
    public SinglePickerAdapter adapter;
    public SexPickerListDialog.SexListSelectedListener listener;
    /**
     * Must be non-null by onActivityCreated, where checkNotNull throws otherwise; the confirm
     * listener reads it again to map wheel text back to a model.
     */
    public List<SinglePickerModel> items;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public interface SexListSelectedListener {
        void onSexSelected(SinglePickerModel singlePickerModel);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setFullScreen();
        SinglePickerAdapter singlePickerAdapter = new SinglePickerAdapter();
        this.adapter = singlePickerAdapter;
        List<SinglePickerModel> list = this.items;
        Intrinsics.checkNotNull(list);
        singlePickerAdapter.items = list;
        WheelPicker wheelPicker = (WheelPicker) findPickerView(R.id.wp_sex);
        Intrinsics.checkNotNullExpressionValue(wheelPicker, "wp_sex");
        int i = 0;
        wheelPicker.setAdapter(this.adapter);
        String initial = initialSex;
        Integer index;
        // No initialSex gives 0, a match gives its position and no match gives -1. A null items
        // list gives null, which falls back to 0 at the selectIndex call.
        if (initial == null || initial.length() == 0) {
            index = 0;
        } else {
            List<SinglePickerModel> list2 = this.items;
            if (list2 != null) {
                Iterator<SinglePickerModel> it = list2.iterator();
                int i2 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i2 = -1;
                        break;
                    }
                    String name = it.next().name;
                    String sex = initialSex;
                    if (sex == null) {
                        sex = "";
                    }
                    // The first item whose name equals it, case-sensitively, is selected.
                    if (StringsKt.equals(name, sex, false)) {
                        break;
                    }
                    i2++;
                }
                index = i2;
            } else {
                index = null;
            }
        }
        ((WheelPicker) findPickerView(R.id.wp_sex)).selectIndex(index != null ? index.intValue() : i);
        ((ConstraintLayout) findPickerView(R.id.picker_bg)).setOnClickListener(new SexPickerListDismissListener(this));
        ((Button) findPickerView(R.id.btnConfirm)).setOnClickListener(new SexPickerListConfirmListener(this));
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
     * Returns the cached view or looks it up under getView, caching only hits. It returns null
     * before the view exists or for a missing id.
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
}
