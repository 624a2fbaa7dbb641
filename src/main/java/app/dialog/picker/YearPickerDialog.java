/*
 * Builds the month and year lists once, in the constructor, and binds them to two wheels when the
 * activity is created. For a current year Y, the year wheel holds Y through Y+20, which is 21
 * entries. Neither wheel is given a starting index here. As in the sort dialog, views come from a
 * lazy id-to-view cache that is emptied when the view is destroyed or released.
 */
package app.dialog.picker;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.widget.picker.WheelPicker;

import app.core.base.BaseDialogFragment;
import ui.picker.model.NumberModel;
import ui.picker.model.NumberPickerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Month and year wheel picker. Confirm is handled by MonthYearConfirmListener, whose callback takes
 * both a month and a year.
 */
public final class YearPickerDialog extends BaseDialogFragment {

    public YearPickerDialog() {
        super();

        // 1-12, for the month wheel
        List<NumberModel> monthList = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            monthList.add(new NumberModel(i, ""));
        }

        // current year up to 20 years ahead
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<NumberModel> yearList = new ArrayList<>();
        // The bound is inclusive, so the list has 21 years rather than 20.
        for (int y = year; y <= year + 20; y++) {
            yearList.add(new NumberModel(y, ""));
        }
        // The adapters are final and filled here, so a dialog keeps the year range from when it
        // was constructed, not from when it is shown.
        yearAdapter = new NumberPickerAdapter(yearList);
        monthAdapter = new NumberPickerAdapter(monthList);
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_mgen_two_column;
    }


    public YearSelectedListener listener;

    public interface YearSelectedListener {
        void onYearSelected(int month, int year);
    }

    /**
     * Index 0 of the year wheel is the current year; index 0 of the month wheel is month 1.
     */
    public final NumberPickerAdapter yearAdapter;
    public final NumberPickerAdapter monthAdapter;


    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * A cache hit returns at once; on a miss it searches the root view and caches only a view that
     * is found, so it returns null until the view exists.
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
        // Dropping cached views here stops a recreated view from reusing views of the destroyed
        // hierarchy.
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


        // These ids must exist in dialog_mgen_two_column; the casts fail if a lookup returns null.
        WheelPicker year = (WheelPicker) findCachedView(R.id.year);
        year.setAdapter(yearAdapter);
        ((WheelPicker) findCachedView(R.id.month)).setAdapter(monthAdapter);
        Button btnConfirm = (Button) findCachedView(R.id.btnConfirm);

        btnConfirm.setOnClickListener(new MonthYearConfirmListener(this));
    }
}
