/*
 * Applies a language chosen in the language dialog. It stores the code in preferences, puts it in
 * AppConfig (where the FAQ and terms URLs read it) and updates the locale. It then restarts
 * MainActivity in a fresh task so every screen reloads in that language. Any exception is printed
 * and the remaining steps are skipped, so a failure before startActivity leaves the app running in
 * the old language.
 */
package app.myaccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.common.AppConfig;
import app.core.data.LanguageDialog;
import app.core.util.AppUtils;

import com.valvaria.mgen.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class LanguageSelectListener implements LanguageDialog.OnLanguageConfirmedListener {

    public final MyAccountFragment fragment;

    public LanguageSelectListener(MyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLanguageChosen(final String str) {
        Intrinsics.checkNotNullParameter(str, "lang");
        try {
            this.fragment.getService().prefs.edit().putString("SharePrfUtils.MGEN_LANGUAGE", str).apply();
            AppConfig.INSTANCE.setOrdinalSuffix(str);
            Timber.d(MyAccountFragment.tag + " set lang -> " + str);
            // getContext is null once the fragment is detached. The not-null check then throws,
            // and the catch below swallows it.
            Context context = this.fragment.getContext();
            Intrinsics.checkNotNull(context);
            AppUtils.applyLocale(context, str);

            Context context2 = this.fragment.getContext();
            Intrinsics.checkNotNull(context2);
            // NEW_TASK together with CLEAR_TASK drops the existing back stack. finishAffinity then
            // closes the current activity and those below it in the same task.
            this.fragment.startActivity(new Intent(context2, MainActivity.class).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            Activity activity2 = this.fragment.getActivity();
            if (activity2 != null) {
                activity2.finishAffinity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
