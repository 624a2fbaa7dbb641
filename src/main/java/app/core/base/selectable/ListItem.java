/*
 * Base list row that carries only an integer view type, which the adapters use to choose a row
 * layout. The row can be written to an Android Parcel and rebuilt from one.
 */
package app.core.base.selectable;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public class ListItem implements Parcelable {

    public ListItem(int type) {
        super();
        viewType = type;
    }

    public ListItem(Parcel parcel) {
        super();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Reads back the single int that writeToParcel writes, so both methods must keep the same
        // fields in the same order.
        viewType = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "parcel");
        dest.writeInt(viewType);
    }

    /**
     * Always rebuilds a plain ListItem, and only viewType is restored from the parcel.
     */
    public static final Parcelable.Creator<ListItem> CREATOR = new Parcelable.Creator<ListItem>() {
        @Override
        public ListItem createFromParcel(final Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new ListItem(source);
        }
        @Override
        public ListItem[] newArray(int size) {
            return new ListItem[size];
        }
    };
    public final int viewType;
}
