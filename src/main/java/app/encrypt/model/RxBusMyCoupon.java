/*
 * Event value wrapping one public final progress flag, set by its only constructor. Two instances
 * are equal exactly when their flags match, and hashCode gives 1 for true and 0 for false.
 */
package app.encrypt.model;

public final class RxBusMyCoupon {

    public final boolean isProgress;

    public RxBusMyCoupon(boolean progress){
        this.isProgress = progress;

    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RxBusMyCoupon)) {
            return false;
        } else {
            RxBusMyCoupon that = (RxBusMyCoupon)other;
            return this.isProgress == that.isProgress;
        }
    }

    public int hashCode() {
        int hash = isProgress ? 1 : 0;

        if (hash !=0){
            hash = 1;
        }
        return hash;
    }

    /**
     * The label reads "progress=", after the constructor parameter, rather than the field name
     * isProgress.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RxBusMyCoupon(progress=");
        builder.append(this.isProgress).append(")");
        return builder.toString();
    }

}
