/*
 * Observes message strings for MyCardActivity and hands each one to showErrorAndReset. A null
 * emission throws at the not-null check before the activity is called.
 */
package app.mycard.listener;

import com.valvaria.mgen.ui.mycard.MyCardActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class MyCardTextObserver implements Observer {
    public final MyCardActivity activity;

    public MyCardTextObserver(MyCardActivity myCardActivity) {
        this.activity = myCardActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MyCardActivity myCardActivity = this.activity;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(myCardActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(str, "it");
        myCardActivity.showErrorAndReset(str);
    }
}
