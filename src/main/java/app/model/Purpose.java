/*
 * An immutable pair of a purpose id and a transaction type, both required to be non-null at
 * construction and serialised by Gson under "Id" and "TransactionType". RequestCreateConsent
 * carries a list of these.
 */
package app.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Model รายการของจุดประสงค์ในการเก็บข้อมูล
 */
public final class Purpose {
    /**
     * รหัสของจุดประสงค์
     */
    @SerializedName("Id")
    private final String id;
    /**
     * ประเภทของจุดประสงค์
     */
    @SerializedName("TransactionType")
    private final String transactionType;

    /**
     * @param id รหัสของจุดประสงค์
     * @param transactionType ประเภทของจุดประสงค์
     */
    public Purpose(String id, String transactionType) {
        super();
        // Each check throws when its argument is null and names the parameter, so both fields are
        // non-null when built through this constructor.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(transactionType, "transactionType");
        this.id = id;
        this.transactionType = transactionType;
    }

    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof Purpose)) return false;
        Purpose o = (Purpose) other;
        if(!Intrinsics.areEqual(this.id, o.id)) return false;
        if(!Intrinsics.areEqual(this.transactionType, o.transactionType)) return false;
        return true;
    }

    public int hashCode() {
        // Example: id "A" (hash 65) and transactionType "B" (hash 66) give 66 + 65 × 31 = 2081.
        return this.transactionType.hashCode() + this.id.hashCode() * 0x1F;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Purpose(id=");
        builder.append(this.id);
        builder.append(", transactionType=");
        return Strings.appendAndClose(builder, this.transactionType, ')');
    }
}
