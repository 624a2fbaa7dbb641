/*
 * Starts a branch search from the keyboard's search action: the typed text is stored on the
 * activity as pickUpLabel and, when redemptionData has a reward code, passed to
 * fetchLocationAndRedeem together with that code.
 */
package app.redeem;

import android.view.KeyEvent;
import android.widget.TextView;

import app.encrypt.model.RedemptionModel;
import com.valvaria.mgen.ui.redeem.RedemptionActivity;

import java.util.Objects;

public final class RedemptionEditorActionListener implements TextView.OnEditorActionListener {
    public final RedemptionActivity activity;

    public RedemptionEditorActionListener(RedemptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // 3 is EditorInfo.IME_ACTION_SEARCH.
        if (actionId != 3) {
            // Other actions return false so the text view keeps its default handling of them.
            return false;
        }
        RedemptionActivity activity = this.activity;
        // A null text view gives the string "null", which is then stored and searched for.
        String valueOf = String.valueOf(textView != null ? textView.getText() : null);
        Objects.requireNonNull(activity);
        activity.pickUpLabel = valueOf;
        RedemptionModel redemptionModel = activity.redemptionData;
        if (redemptionModel != null) {
            String str = redemptionModel.rewardCode;
            if (str != null) {
                activity.fetchLocationAndRedeem(valueOf, str, 1, false);
            }
        }
        // The search action is reported as handled even when there is no reward code and no search
        // ran.
        return true;
    }
}
