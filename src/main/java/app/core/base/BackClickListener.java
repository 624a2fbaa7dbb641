/*
 * Click listener that turns a click on any view it is set on into a back press of the held
 * ToolbarActivity, the same back handling the system back key triggers.
 */
package app.core.base;

import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final ToolbarActivity host;

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = host;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }

    public BackClickListener(ToolbarActivity host) {
        this.host = host;
    }
}
