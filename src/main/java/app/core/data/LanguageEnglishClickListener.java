/*
 * Marks English as the LanguageDialog's selection on click; the choice is reported only when
 * confirm is pressed.
 */
package app.core.data;

import android.view.View;

public final class LanguageEnglishClickListener implements View.OnClickListener {
    
    public LanguageEnglishClickListener(LanguageDialog dialog) {
        this.dialog = dialog;
    }

    public final LanguageDialog dialog;

    public final void onClick(View view) {
        
        LanguageDialog dialog = this.dialog;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.setLanguage("en");
    }
}
