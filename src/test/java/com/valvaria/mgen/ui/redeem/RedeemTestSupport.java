/*
 * Shared steps for the redeem tests, walking from a reward's detail screen to the redeem dialog
 * and then the confirm dialog. Each step clicks a button and waits until the next screen's field
 * is set and loaded, so callers get objects ready to use. launched captures the intent the app's
 * own launch helper starts, so tests open the detail screen with the app's real extras. The class
 * only holds static methods and cannot be instantiated.
 */
package com.valvaria.mgen.ui.redeem;

import static com.valvaria.mgen.AppTestSupport.waitUntilWithClock;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.mgen.AppTestSupport;
import com.valvaria.mgen.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.redeem.dialog.RedeemConfirmDialog;
import app.redeem.dialog.RedeemFragment;

/** What the redeem tests share: the screens on the way. */
public final class RedeemTestSupport {

    /**
     * Private so the helper class is never instantiated.
     */
    private RedeemTestSupport() {
    }

    /**
     * The view must be a TextView or the cast throws.
     */
    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Needs a dialog with a yes button to be the latest one showing; otherwise the lookup finds
     * nothing to click.
     */
    public static void answerYes() {
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.acbtn_dialog_yes)).performClick();
    }

    /** The reward's detail screen, loaded. */
    public static RedeemDetailActivity detail(String rewardCode, String title) throws InterruptedException {
        // The title is what the wait below compares against, so it must match the server's title
        // for the reward.
        Intent intent = launched("extra_reward", title, rewardCode);
        RedeemDetailActivity detail = Robolectric.buildActivity(RedeemDetailActivity.class, intent).setup().get();
        View header = detail.findCachedView(R.id.inc_redeem_header);
        // Returns only after the header shows the title, meaning the reward's data has been
        // loaded.
        waitUntilWithClock(() -> text(header.findViewById(R.id.tv_title)).equals(title));
        return detail;
    }

    /** The intent RedeemDetailActivity.Companion.launch starts from a screen (the app's callers are Activities). */
    public static Intent launched(String type, String title, String id) {
        // A plain Activity hosts the call because launch starts a screen from an Activity; its
        // started intent is taken instead of the screen being opened.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RedeemDetailActivity.Companion.launch(host, type, title, id);
        // getNextStartedActivity also removes the intent from the host's queue of started screens.
        return shadowOf(host).getNextStartedActivity();
    }

    /** The detail's redeem button pressed: the redeem dialog once it shows the reward. */
    public static RedeemFragment redeemDialog(RedeemDetailActivity detail) throws InterruptedException {
        detail.findCachedView(R.id.btnRedeem).performClick();
        // The dialog exists before its reward data arrives, so both mGenRedeem and its redeemModel
        // must be set before it is returned.
        waitUntilWithClock(() -> detail.mGenRedeem != null && detail.mGenRedeem.redeemModel != null);
        return detail.mGenRedeem;
    }

    /** The redeem dialog's redeem button pressed: the confirm dialog once it shows. */
    public static RedeemConfirmDialog confirmDialog(RedeemFragment redeem) throws InterruptedException {
        redeem.findCachedView(R.id.btnRedeem).performClick();
        // dialog2 is assigned before its view is created; a non-null getView means the dialog's
        // layout can be searched.
        waitUntilWithClock(() -> redeem.dialog2 != null && redeem.dialog2.getView() != null);
        return redeem.dialog2;
    }

    public static void confirm(RedeemConfirmDialog confirm) {
        // The confirm button sits inside the included bottom bar, so it is found through that
        // bar's view.
        confirm.findCachedView(R.id.inc_bottom_redeem).findViewById(R.id.btn_confirm).performClick();
    }

    public static View row(RecyclerView list, int position) {
        // The row at that position must be laid out, or no view holder is returned; callers wait
        // for it first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
