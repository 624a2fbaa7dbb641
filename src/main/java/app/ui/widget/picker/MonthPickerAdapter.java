/*
 * Feeds a wheel picker with the month names of the default locale. It gives the text shown at a
 * position, finds the index of a name and reports the longest name, which the picker can use for
 * sizing.
 */
package app.ui.widget.picker;

import app.core.util.AppUtils;

import java.text.DateFormatSymbols;
import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class MonthPickerAdapter extends PickerAdapter {
    public final String[] months = DateFormatSymbols.getInstance().getMonths();

    public final int getLastIndex() {
        return getSize() - 1;
    }

    @Override
    public String getMaxText() {
        String[] strArr = this.months;
        Intrinsics.checkNotNullExpressionValue(strArr, "months");
        if (strArr.length == 0) {
            // An empty month array has no longest name, so this throws instead of returning a
            // value.
            throw new NoSuchElementException();
        }
        // Longest month name, the first one winning on equal length.
        String longest = strArr[0];
        int lastIndex = AppUtils.lastIndex(strArr);
        if (lastIndex != 0) {
            int length = longest.length();
            IntIterator it = new IntRange(1, lastIndex).iterator();
            while (it.hasNext()) {
                String month = strArr[it.nextInt()];
                int length2 = month.length();
                if (length < length2) {
                    longest = month;
                    length = length2;
                }
            }
        }
        return longest != null ? longest : "";
    }

    @Override
    public String getText(int i2) {
        String str;
        // Positions up to one full array length outside the range wrap around. With 12 months, -1
        // maps to 11 and 12 maps to 0. Positions further out still index past the array.
        if (i2 >= 0 && i2 <= getLastIndex()) {
            str = this.months[i2];
            Intrinsics.checkNotNullExpressionValue(str, "months[position]");
        } else if (i2 <= getLastIndex()) {
            str = this.months[i2 + this.months.length];
            Intrinsics.checkNotNullExpressionValue(str, "months[position + getSize()]");
        } else if (i2 < 0) {
            return "";
        } else {
            str = this.months[i2 - this.months.length];
            Intrinsics.checkNotNullExpressionValue(str, "months[position - getSize()]");
        }
        return str;
    }

    @Override
    public int indexOfValue(String str) {
        Intrinsics.checkNotNullParameter(str, "vale");
        String[] strArr = this.months;
        Intrinsics.checkNotNullExpressionValue(strArr, "months");
        int indexOfString = AppUtils.indexOfString(strArr, str);
        int lastIndex = getLastIndex();
        // A negative result from the search, meaning the name was not found, selects the first
        // month.
        if (indexOfString < 0) {
            return 0;
        }
        // Clamps the result to the last valid index.
        return indexOfString > lastIndex ? lastIndex : indexOfString;
    }

    @Override
    public int getSize() {
        return this.months.length;
    }
}
