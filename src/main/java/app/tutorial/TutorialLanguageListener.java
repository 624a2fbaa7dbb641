/*
 * Applies the language picked in the tutorial's language dialog. It saves the choice in
 * preferences, copies it into AppConfig through setOrdinalSuffix, updates the locale, and
 * recreates the activity so its text loads again.
 */
package app.tutorial;

import com.valvaria.mgen.ui.tutorial.TutorialActivity;

import app.common.AppConfig;
import app.common.PrefsManager;
import app.core.data.LanguageDialog;
import app.core.util.AppUtils;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialLanguageListener implements LanguageDialog.OnLanguageConfirmedListener {
    public final TutorialActivity activity;

    public TutorialLanguageListener(TutorialActivity tutorialActivity) {
        this.activity = tutorialActivity;
    }

    @Override // app.core.data.LanguageDialog.OnLanguageConfirmedListener
    public void onLanguageChosen(String str) {
        Intrinsics.checkNotNullParameter(str, "lang");
        try {
            // This is a static field, so the value survives the recreate() call below.
            TutorialActivity.languageDialogShown = true;
            PrefsManager prefsManager = this.activity.getService();
            Objects.requireNonNull(prefsManager);
            Intrinsics.checkNotNullParameter(str, "value");
            // This saves under the same SharedPreferences key prefix as the first-time flag that
            // the splash reads.
            prefsManager.prefs.edit().putString("SharePrfUtils.MGEN_LANGUAGE", str).apply();
            AppConfig.INSTANCE.setOrdinalSuffix(str);
            AppUtils.updateLocale(this.activity, str);
            // Recreation comes last, so the recreated activity starts with the new preference and
            // locale already set.
            this.activity.recreate();
        } catch (Exception e) {
            // A failure is only printed. Steps that already ran, such as the saved preference, are
            // not undone.
            e.printStackTrace();
        }
    }
}
