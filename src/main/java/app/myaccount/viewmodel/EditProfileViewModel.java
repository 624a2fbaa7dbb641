/*
 * View model for profile editing that owns one MyAccountRepository and republishes its phone-check
 * and OTP results as single-fire events for the screen to observe.
 */
package app.myaccount.viewmodel;

import androidx.lifecycle.ViewModel;

import app.common.SingleLiveEvent;
import app.core.base.BaseActivity;
import app.core.base.selectable.BaseResponse;
import app.core.base.selectable.BaseResponseDataModel;
import app.myaccount.MyAccountRepository;

public final class EditProfileViewModel extends ViewModel {
    public BaseActivity activity;
    /**
     * Field initializers run top to bottom, so the repository exists before the two events below
     * are read from it.
     */
    public final MyAccountRepository repository = new MyAccountRepository();

    public SingleLiveEvent<BaseResponse> phoneCheckResult = repository.getPhoneCheckResult();

    public SingleLiveEvent<BaseResponseDataModel> otpResult = repository.getOtpResult();
}
