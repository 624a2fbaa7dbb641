/*
 * Closes the edit-profile screen when an RxBusFinishEditProfile event with isFinish set reaches
 * this RxJava Consumer.
 */
package app.myaccount;

import io.reactivex.functions.Consumer;

import android.app.Activity;

import com.valvaria.mgen.ui.myaccount.EditProfileActivity;

import app.encrypt.model.RxBusFinishEditProfile;
import kotlin.jvm.internal.Intrinsics;

public final class FinishOnSuccessListener implements Consumer {
    public FinishOnSuccessListener(EditProfileActivity activity) {
        this.owner = activity;
    }

    public final EditProfileActivity owner;

    @Override
    public final void accept(Object t) {
        Activity $owner = owner;
        RxBusFinishEditProfile it = (RxBusFinishEditProfile) t;
        Intrinsics.checkNotNullParameter($owner, "this$0");
        // An event with isFinish false is ignored, and any other event type fails the cast above.
        if (it.isFinish) {
            $owner.finish();
        }
    }
}
