/*
 * Reports the language chosen in a LanguageDialog to its OnLanguageConfirmedListener and closes
 * the dialog.
 */
package app.core.data;

import android.view.View;

import app.common.AppConfig;

public final class LanguageConfirmClickListener  implements View.OnClickListener {
    
    public LanguageConfirmClickListener(LanguageDialog dialog) {
        this.dialog = dialog;
    }

    public final LanguageDialog dialog;

    public final void onClick(View view) {
        LanguageDialog dialog = this.dialog;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
        LanguageDialog.OnLanguageConfirmedListener onLanguageConfirmedListener = dialog.languageListener;
        // A missing listener throws before dismiss, so the dialog stays open.
        kotlin.jvm.internal.Intrinsics.checkNotNull(onLanguageConfirmedListener);
        String str = dialog.selectedLanguage;
        // setLanguage normally fills this during initViews; if it is still null,
        // AppConfig.ordinalSuffix is sent instead.
        if (str == null) {
            str = AppConfig.ordinalSuffix;
        }
        onLanguageConfirmedListener.onLanguageChosen(str);
        dialog.dismiss();
    }
}
