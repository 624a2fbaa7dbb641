/*
 * Event value carrying a single finish flag. Its only constructor sets isFinish to false, so every
 * instance holds false, equals every other instance and hashes to 0.
 */
package app.encrypt.model;

public final class RxBusFinishRenewInMyCard {

    public final boolean isFinish;



    public RxBusFinishRenewInMyCard(){

        this.isFinish = false;

    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RxBusFinishRenewInMyCard)) {
            return false;
        } else {
            RxBusFinishRenewInMyCard that = (RxBusFinishRenewInMyCard)other;
            return this.isFinish == that.isFinish;
        }
    }

    /**
     * Maps true to 1 and false to 0; the value is already 0 or 1 before the check, so the check
     * never changes it.
     */
    public int hashCode() {
        int hash = isFinish ? 1 : 0;

        if (hash !=0){
            hash = 1;
        }
        return hash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RxBusFinishRenewInMyCard(isFinish=");
        builder.append(this.isFinish).append(")");
        return builder.toString();
    }


}
