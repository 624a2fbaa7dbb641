/*
 * Click handler for MyCardActivity's back control that routes the tap through the activity's
 * onBackPressed, so a tap behaves the same as the system back action.
 */
package app.mycard.listener;

import android.view.View;

import com.valvaria.mgen.ui.mycard.MyCardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MyCardBackClickListener implements View.OnClickListener {
    public final MyCardActivity activity;

    public MyCardBackClickListener(MyCardActivity myCardActivity) {
        this.activity = myCardActivity;
    }

    @Override
    public final void onClick(View view) {
        MyCardActivity myCardActivity = this.activity;
        Intrinsics.checkNotNullParameter(myCardActivity, "this$0");
        myCardActivity.onBackPressed();
    }
}
