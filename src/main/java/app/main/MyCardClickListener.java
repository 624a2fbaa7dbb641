/*
 * On click, opens the card screen when a member is logged in, and otherwise sends the user to the
 * login screen with an extra_type flag set to true.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.valvaria.mgen.ui.login.LoginActivity;
import com.valvaria.mgen.ui.main.MainActivity;
import com.valvaria.mgen.ui.mycard.MyCardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MyCardClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MyCardClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        String str = MainActivity.Companion.getTAG();
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Login state is checked on every click rather than at construction. Logging in or out
        // later therefore changes where the next click goes.
        if (mainActivity.getSettings().isLoggedIn()) {
            mainActivity.startActivity(new Intent(mainActivity, MyCardActivity.class));
        } else {
            Intrinsics.checkNotNullParameter(mainActivity, "context");
            Intent intent = new Intent(mainActivity, LoginActivity.class);
            intent.putExtra("extra_type", true);
            mainActivity.startActivity(intent);
        }
    }
}
