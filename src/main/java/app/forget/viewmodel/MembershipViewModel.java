/*
 * Wraps one ForgetPasswordRepository built in the constructor and republishes two of its result
 * events, so observers of cardItems and menuItems receive whatever that repository posts. The
 * activity field is assigned from outside, and reading it through getActivity before that
 * assignment throws.
 */
package app.forget.viewmodel;

import androidx.lifecycle.ViewModel;

import app.common.SingleLiveEvent;
import app.core.base.BaseActivity;
import app.core.base.selectable.BaseResponseDataModel;
import app.forget.ForgetPasswordRepository;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipViewModel extends ViewModel {
    public final ForgetPasswordRepository repository;
    public final SingleLiveEvent<BaseResponseDataModel> cardItems;
    public final SingleLiveEvent<BaseResponseDataModel> menuItems;
    public BaseActivity activity;

    public MembershipViewModel() {
        ForgetPasswordRepository forgetRepository = new ForgetPasswordRepository();
        this.repository = forgetRepository;
        this.cardItems = forgetRepository.getForgetPasswordResult();
        this.menuItems = forgetRepository.getNewPasswordResult();
    }

    public final BaseActivity getActivity() {
        BaseActivity current = this.activity;
        // A null field raises UninitializedPropertyAccessException naming "activity", so callers
        // must assign activity before the first read.
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }

        return current;
    }
}
