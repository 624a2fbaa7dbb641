/*
 * Holds drawable resource ids for the card placeholder and empty-inbox images; SdkConfig passes -1
 * for both.
 */
package app.push.config.settings;

public class CardConfig {
    public int cardPlaceHolderImage;
    public int inboxEmptyImage;

    public CardConfig(int cardPlaceHolderImage, int inboxEmptyImage, String cardsDateFormat, boolean isSwipeRefreshEnabled) {


        this.cardPlaceHolderImage = -1;
        this.inboxEmptyImage = -1;

        this.cardPlaceHolderImage = cardPlaceHolderImage;
        this.inboxEmptyImage = inboxEmptyImage;
    }


    @Override
    public String toString() {
        // The date format and the swipe-refresh flag are printed as fixed literals.
        return "CardConfig{cardPlaceHolderImage=" + this.cardPlaceHolderImage + ", inboxEmptyImage=" + this.inboxEmptyImage + ", cardsDateFormat='" + "MMM dd, hh:mm a" + '\'' + ", isSwipeRefreshEnabled=" + true + '}';
    }
}
