/*
 * Observes error message strings for MyCardActivity and shows each one through showErrorDialog,
 * passing null as the second argument. A null emission throws at the not-null check before any
 * dialog appears.
 */
package app.mycard.listener;

import com.valvaria.mgen.ui.mycard.MyCardActivity;

import androidx.lifecycle.Observer;


import kotlin.jvm.internal.Intrinsics;

public final class MyCardMessageObserver implements Observer {
    public final MyCardActivity activity;

    public MyCardMessageObserver(MyCardActivity myCardActivity) {
        this.activity = myCardActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MyCardActivity myCardActivity = this.activity;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(myCardActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(str, "it");
        myCardActivity.showErrorDialog(str, null);
    }
}
