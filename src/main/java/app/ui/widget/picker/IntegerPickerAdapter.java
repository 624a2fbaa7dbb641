package app.ui.widget.picker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

/**
 * Picker of integers, filled with 1 to 31 when the list starts empty.
 */
public final class IntegerPickerAdapter extends PickerAdapter {
    public List<Integer> values;

    public IntegerPickerAdapter(List list, int i2) {
        // The passed list is not used; a new list is taken only when bit 0 of the mask is set.
        List<Integer> days;
        // Without bit 0 the list is null and the null check below throws.
        if ((i2 & 1) != 0) {
            days = new ArrayList<>();
        } else {
            days = null;
        }
        Intrinsics.checkNotNullParameter(days, "days");
        this.values = days;
        if (days.isEmpty()) {
            this.values.addAll(CollectionsKt.toList(new IntRange(1, 31)));
        }
    }

    public final int getLastIndex() {
        return getSize() - 1;
    }

    @Override
    public String getMaxText() {
        Iterator<Integer> iterator = this.values.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // Largest value by comparison, as text; throws on an empty list.
        Integer max = iterator.next();
        while (iterator.hasNext()) {
            Integer next = iterator.next();
            if (max.compareTo(next) < 0) {
                max = next;
            }
        }
        return String.valueOf(max.intValue());
    }

    @Override
    public int getSize() {
        return this.values.size();
    }

    @Override
    public String getText(int i2) {
        if (i2 >= 0 && i2 <= getLastIndex()) {
            return String.valueOf(this.values.get(i2).intValue());
        }
        // A negative index wraps once: with 31 values, -1 reads index 30.
        if (i2 <= getLastIndex()) {
            return String.valueOf(this.values.get(i2 + getSize()).intValue());
        }
        // Reached only for negative indices too far to wrap once, which yield empty text.
        if (i2 < 0) {
            return "";
        }
        // An index past the end wraps back once: 31 reads index 0.
        return String.valueOf(this.values.get(i2 - getSize()).intValue());
    }

    @Override
    public int indexOfValue(String str) {
        Intrinsics.checkNotNullParameter(str, "vale");
        // Throws NumberFormatException for non-numeric text; an absent value maps to index 0.
        int indexOf = this.values.indexOf(Integer.valueOf(Integer.parseInt(str)));
        int lastIndex = getLastIndex();
        if (indexOf < 0) {
            return 0;
        }
        return indexOf > lastIndex ? lastIndex : indexOf;
    }
}
