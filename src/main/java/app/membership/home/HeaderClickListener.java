/*
 * Dispatches clicks from the card header and the guest header by comparing the clicked view
 * against each known child. The detail text and the card image both open MyCardActivity, the guest
 * register button opens the consent form, and the guest login button opens LoginActivity; any
 * other view is ignored. Each branch looks its view up again through _$_findCachedViewById, so
 * both header includes must be inflated when a click arrives.
 */
package app.membership.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaria.mgen.R;
import com.valvaria.mgen.ui.login.LoginActivity;
import com.valvaria.mgen.ui.mycard.MyCardActivity;
import com.valvaria.mgen.ui.register.ConsentFormActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HeaderClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intent intent;
        Context context;
        // Intrinsics.areEqual falls back to View equality, which is identity, so only the exact
        // child view matches.
        if (Intrinsics.areEqual(it, (TextView) homeFragment._$_findCachedViewById(R.id.inc_mgen_card_header).findViewById(R.id.tv_detail_my_card))) {
            context = homeFragment.getContext();
            Intrinsics.checkNotNull(context);
            intent = new Intent(context, MyCardActivity.class);
            homeFragment.startActivity(intent);
        } else {
            // Inverted test: views other than the card image take the guest branches and return
            // early, while the card image falls through to the same MyCardActivity start as the
            // detail text.
            if (!Intrinsics.areEqual(it, (ImageView) homeFragment._$_findCachedViewById(R.id.inc_mgen_card_header).findViewById(R.id.imv_my_card))) {
                if (Intrinsics.areEqual(it, (Button) homeFragment._$_findCachedViewById(R.id.inc_mgen_card_header_guest).findViewById(R.id.btn_register))) {
                    ConsentFormActivity.Companion companion = ConsentFormActivity.COMPANION;
                    context = homeFragment.getContext();
                    Intrinsics.checkNotNull(context);
                    // Opens the consent form in "register" mode; the trailing 4 tells the
                    // start helper to use the default for the third argument.
                    ConsentFormActivity.COMPANION.start(companion, context, "register", null, 4);
                } else if (Intrinsics.areEqual(it, (Button) homeFragment._$_findCachedViewById(R.id.inc_mgen_card_header_guest).findViewById(R.id.btn_login))) {
                    context = homeFragment.getContext();
                    Intrinsics.checkNotNull(context);
                    LoginActivity.start(context, false);
                }

                // Reached for register, login and unmatched views alike, so nothing further
                // happens for them.
                return;
            }

            context = homeFragment.getContext();
            Intrinsics.checkNotNull(context);
            intent = new Intent(context, MyCardActivity.class);
            homeFragment.startActivity(intent);
        }

    }
}
