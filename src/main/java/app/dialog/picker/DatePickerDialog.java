/*
 * Shows day, month and year wheels and reports the chosen date as strings. initViews limits the
 * year wheel to the current year and the 100 years before it, and attaches the day and month
 * adapters. It then preselects a stored birth date or today through setDate, and only after that
 * hooks change listeners on all three wheels, each calling updateDayRange. onActivityCreated wires
 * the confirm button to DatePickerConfirmListener. Every view lookup goes through findPickerView's
 * id cache, which onDestroyView empties.
 */
package app.dialog.picker;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.valvaria.mgen.R;
import com.valvaria.mgen.customs.widget.picker.WheelPicker;
import com.valvaria.mgen.ui.myaccount.EditProfileActivity;

import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.common.AppConfig;
import app.core.base.BaseDialogFragment;
import app.ui.widget.picker.IntegerPickerAdapter;
import app.ui.widget.picker.MonthPickerAdapter;
import app.ui.widget.picker.OnValueChangedListener;
import app.ui.widget.picker.PickerAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class DatePickerDialog extends BaseDialogFragment {
    public final MonthPickerAdapter monthAdapter = new MonthPickerAdapter();
    /**
     * updateDayRange refills this adapter's values in place; it never replaces the adapter.
     */
    public IntegerPickerAdapter dayAdapter = new IntegerPickerAdapter(null, 1);
    /**
     * Receives day, month and year strings on confirm; while it is null, the confirm button does
     * nothing.
     */
    public DatePickerDialog.DateSelectedListener listener;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public interface DateSelectedListener {
        void onDateSelected(String str, String str2, String str3);
    }

    @Override
    public void initViews() {
        AppConfig appConfig = AppConfig.INSTANCE;
        String currentDateText = appConfig.getCurrentDateText();
        // The text is split as day-month-year, the order setDate also parses, so index 2 is the
        // year.
        List<String> parts = StringsKt.split(currentDateText, new String[]{"-"}, false, 0);
        // A current year of 2000 gives a year wheel running from 1900 to 2000.
        String year = parts.get(2);
        ((WheelPicker) findPickerView(R.id.year)).setMaxValue(Integer.parseInt(year));
        ((WheelPicker) findPickerView(R.id.year)).setMinValue(Integer.parseInt(year) - 100);
        WheelPicker wheelPicker = (WheelPicker) findPickerView(R.id.day);
        Intrinsics.checkNotNullExpressionValue(wheelPicker, "day");
        wheelPicker.setAdapter(this.dayAdapter);
        WheelPicker monthPicker = (WheelPicker) findPickerView(R.id.month);
        Intrinsics.checkNotNullExpressionValue(monthPicker, "month");
        monthPicker.setAdapter(this.monthAdapter);
        // A birth date held on EditProfileActivity wins; otherwise today is preselected. Either
        // text must be in the form setDate parses.
        String birthDate = EditProfileActivity.birthDateDisplay;
        if (birthDate != null) {
            setDate(birthDate);
        } else {
            setDate(appConfig.getCurrentDateText());
        }
        // These listeners are attached after the initial selection, so the setDate calls above
        // never trigger updateDayRange through them.
        WheelPicker dayPicker = (WheelPicker) findPickerView(R.id.day);
        Intrinsics.checkNotNullExpressionValue(dayPicker, "day");
        dayPicker.setOnValueChangedListener(new OnValueChangedListener() {
            @Override
            public void onValueChanged(WheelPicker picker, String oldVal, String newVal) {
                Intrinsics.checkNotNullParameter(picker, "picker");
                Intrinsics.checkNotNullParameter(oldVal, "oldVal");
                Intrinsics.checkNotNullParameter(newVal, "newVal");
                DatePickerDialog.updateDayRange(DatePickerDialog.this);
            }
        });
        WheelPicker monthPicker2 = (WheelPicker) findPickerView(R.id.month);
        Intrinsics.checkNotNullExpressionValue(monthPicker2, "month");
        monthPicker2.setOnValueChangedListener(new OnValueChangedListener() {
            @Override
            public void onValueChanged(WheelPicker picker, String oldVal, String newVal) {
                Intrinsics.checkNotNullParameter(picker, "picker");
                Intrinsics.checkNotNullParameter(oldVal, "oldVal");
                Intrinsics.checkNotNullParameter(newVal, "newVal");
                DatePickerDialog.updateDayRange(DatePickerDialog.this);
            }
        });
        WheelPicker yearPicker = (WheelPicker) findPickerView(R.id.year);
        Intrinsics.checkNotNullExpressionValue(yearPicker, "year");
        // The year matters for February, whose day count depends on leap years.
        yearPicker.setOnValueChangedListener(new OnValueChangedListener() {
            @Override
            public void onValueChanged(WheelPicker picker, String oldVal, String newVal) {
                Intrinsics.checkNotNullParameter(picker, "picker");
                Intrinsics.checkNotNullParameter(oldVal, "oldVal");
                Intrinsics.checkNotNullParameter(newVal, "newVal");
                DatePickerDialog.updateDayRange(DatePickerDialog.this);
            }
        });
    }

    // Rebuilds the day list to match the number of days in the selected month and year
    public static final void updateDayRange(DatePickerDialog datePickerDialog) {
        // The day shown before the rebuild is saved, so that it can be selected again once the
        // wheel's maximum index has been set to the new last day.
        String currentItem = ((WheelPicker) datePickerDialog.findPickerView(R.id.day)).getCurrentItem();
        int indexOfValue = datePickerDialog.monthAdapter.indexOfValue(((WheelPicker) datePickerDialog.findPickerView(R.id.month)).getCurrentItem()) + 1;
        datePickerDialog.monthAdapter.getText(indexOfValue - 1);
        String currentYear = ((WheelPicker) datePickerDialog.findPickerView(R.id.year)).getCurrentItem();
        // GregorianCalendar takes a 0-based month, which is the month wheel's adapter index, and 5
        // is Calendar.DAY_OF_MONTH. For year 2000 and index 1 the maximum is 29, so the range is
        // 1..29; index 3 gives 30.
        IntRange dayRange = new IntRange(1, new GregorianCalendar(Integer.parseInt(((WheelPicker) datePickerDialog.findPickerView(R.id.year)).getCurrentItem()), datePickerDialog.monthAdapter.indexOfValue(((WheelPicker) datePickerDialog.findPickerView(R.id.month)).getCurrentItem()), 1).getActualMaximum(5));
        List mutableList = CollectionsKt.toMutableList(dayRange);
        datePickerDialog.dayAdapter.values.clear();
        datePickerDialog.dayAdapter.values.addAll(mutableList);
        PickerAdapter pickerAdapter = datePickerDialog.dayAdapter;
        WheelPicker attachedPicker = pickerAdapter.picker;
        // Setting the adapter again and requesting layout make the wheel show the changed list;
        // both steps are skipped while the adapter has no picker.
        if (attachedPicker != null) {
            attachedPicker.setAdapter(pickerAdapter);
        }
        View attachedView = pickerAdapter.picker;
        if (attachedView != null) {
            attachedView.requestLayout();
        }
        Integer.parseInt(currentItem);
        int parseInt = Integer.parseInt(currentYear);
        if (indexOfValue != 2 || parseInt % 4 != 0 || parseInt % 100 != 0 || parseInt % 400 != 0) {
        }
        ((WheelPicker) datePickerDialog.findPickerView(R.id.day)).setMaxValue(datePickerDialog.dayAdapter.getLastIndex());
        ((WheelPicker) datePickerDialog.findPickerView(R.id.day)).setValue(currentItem);
    }

    /**
     * Expects day-month-year text with a numeric month. Day and year are selected as given, and a
     * month of "3" selects the monthAdapter item at index 2. A non-numeric month throws in
     * parseInt, and fewer than three parts throw in get.
     */
    public final void setDate(String str) {
        List<String> parts = StringsKt.split(str, new String[]{"-"}, false, 0);
        ((WheelPicker) findPickerView(R.id.day)).selectValue(parts.get(0));
        ((WheelPicker) findPickerView(R.id.month)).selectValue(this.monthAdapter.getText(Integer.parseInt(parts.get(1)) - 1));
        ((WheelPicker) findPickerView(R.id.year)).selectValue(parts.get(2));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_picker;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setFullScreen();
        ((Button) findPickerView(R.id.btnConfirm)).setOnClickListener(new DatePickerConfirmListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so they are dropped and looked up again
        // in the next view.
        releaseViews();
    }

    @Override
    public void releaseViews() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view or finds it under getView and caches it. It returns null when the
     * fragment has no view yet or the id is absent; such misses are not cached, so a later call
     * tries again.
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

    public final String padTwoDigits(String str) {
        // Adds a leading zero below 10: "7" becomes "07" and "12" stays. Text that is not an
        // integer throws NumberFormatException.
        return Integer.parseInt(str) < 10 ? "0" + str : str;
    }
}
