/*
 * Event value with one public final recall flag. The no-arg constructor sets the flag to false and
 * the other stores the given value. equals compares the flag, hashCode returns 1 for true and 0
 * for false, and toString prints it.
 */
package app.encrypt.model;

public final class RxBusIsRecallMyCoupon {

    public final  boolean isRecall;

    /**
     * Gives the same result as passing false to the other constructor.
     */
    public RxBusIsRecallMyCoupon(){

        this.isRecall = false;
    }

    public RxBusIsRecallMyCoupon(boolean recall){
        this.isRecall = recall;

    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RxBusIsRecallMyCoupon)) {
            return false;
        } else {
            RxBusIsRecallMyCoupon that = (RxBusIsRecallMyCoupon)other;
            return this.isRecall == that.isRecall;
        }
    }

    /**
     * Yields 1 when isRecall is true and 0 when it is false.
     */
    public int hashCode() {
        int hash = isRecall ? 1 : 0;

        if (hash !=0){
            hash = 1;
        }
        return hash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RxBusIsRecallMyCoupon(isRecall=");
        builder.append(this.isRecall).append(")");
        return builder.toString();
    }
}
