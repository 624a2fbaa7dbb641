/*
 * Ends the tutorial. It marks the tutorial as seen in preferences and then opens MainActivity in a
 * fresh task.
 */
package app.tutorial;

import android.content.Intent;
import android.view.View;

import com.valvaria.mgen.ui.main.MainActivity;
import com.valvaria.mgen.ui.tutorial.TutorialActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialFinishListener implements View.OnClickListener {
    public final TutorialActivity activity;

    public TutorialFinishListener(TutorialActivity tutorialActivity) {
        this.activity = tutorialActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TutorialActivity tutorialActivity = this.activity;
        Intrinsics.checkNotNullParameter(tutorialActivity, "this$0");
        // Stores the flag that SharedPreferences-based SplashNavigationTask reads, so later
        // launches skip the tutorial. apply() writes to disk in the background, but the in-memory
        // value changes at once.
        tutorialActivity.getService().prefs.edit().putBoolean("SharePrfUtils.MGEN_FirstTime", true).apply();
        // Clearing the task means Back from MainActivity does not return to the tutorial.
        tutorialActivity.startActivity(new Intent(tutorialActivity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
