/*
 * On a successful response, builds a kiosk-check request for the selected reward item and passes
 * it, encrypted, to the view model. The item's type code, barcode and history id, plus the stored
 * payment number, go into an EncryptionCheckKiosk. That model is serialized and encrypted before
 * getCheckKiosk is called. A failed response does nothing here.
 */
package app.coupon;

import androidx.lifecycle.Observer;

import android.content.Context;

import app.core.base.selectable.BaseResponse;
import app.core.base.selectable.ListItem;
import app.common.AppConfig;
import app.model.MyRewardDetail;
import app.encrypt.model.EncryptionCheckKiosk;
import app.coupon.viewmodel.MyCouponViewModel;
import app.core.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

public final class SendRequestConsumer implements Observer {
    public final MyRewardFragment fragment;
    /**
     * The list item the request is for. onChanged casts it to MyRewardDetail, so any other
     * ListItem type throws ClassCastException.
     */
    public final ListItem items;

    public SendRequestConsumer(MyRewardFragment myRewardFragment, ListItem listItem) {
        this.fragment = myRewardFragment;
        this.items = listItem;
    }

    @Override
    public final void onChanged(Object obj) {
        MyRewardFragment this$0 = this.fragment;
        ListItem items = this.items;
        BaseResponse baseResponse = (BaseResponse) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(items, "$items");
        if (baseResponse.isSuccess()) {
            MyRewardDetail myRewardDetail = (MyRewardDetail) items;
            String typeCode = myRewardDetail.getTypeCode();
            // A null type code or barcode becomes an empty string, so the model gets a string for
            // both fields.
            String code = typeCode == null ? "" : typeCode;
            String barcode = myRewardDetail.getBarcode();
            if (barcode == null) {
                barcode = "";
            }
            // The history id is a primitive int, so it needs no null handling.
            int historyId = myRewardDetail.getHistoryId();
            MyCouponViewModel myCouponViewModel = this$0.myRewardViewModel;
            if (myCouponViewModel != null) {
                Context context = this$0.getContext();
                // The fragment must be attached; a null context throws before any request is
                // built.
                Intrinsics.checkNotNull(context);
                String paymentNumber = AppConfig.paymentNumber;
                if (paymentNumber == null) {
                    // A missing payment number is sent as "0".
                    paymentNumber = "0";
                }
                EncryptionCheckKiosk encryptionCheckKiosk = new EncryptionCheckKiosk(code, barcode, paymentNumber, historyId);
                Intrinsics.checkNotNullParameter(context, "<this>");
                Intrinsics.checkNotNullParameter(encryptionCheckKiosk, "model");
                // The model is turned into a string by Gson and then encrypted. Only the
                // encrypted string reaches the view model.
                String encodeModel = new Gson().toJson(encryptionCheckKiosk);
                Intrinsics.checkNotNullExpressionValue(encodeModel, "encodeModel");
                String encrypt = AppUtils.encrypt(encodeModel);
                // A null result from encrypt throws here, so getCheckKiosk is never called with
                // null.
                Intrinsics.checkNotNull(encrypt);
                Intrinsics.checkNotNullParameter(encrypt, "encrypt");
                // Runs the kiosk check in the view model's scope.
                myCouponViewModel.getCheckKiosk(encrypt);
                return;
            }
            // Reached only when the view model field is null, which throws instead of skipping the
            // request.
            Intrinsics.throwUninitializedPropertyAccessException("myRewardViewModel");
            throw null;
        }
    }
}
