/*
 * Holds the payer details shared by every payment builder and turns them into a PaymentData
 * through buildData. Each setter stores one value and returns this cast to T for chaining.
 * Subclasses call buildData first and then add their own fields.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentData;
import com.garrovo.pgw.sdk.android.model.UserAddress;

public class BaseBuilder<T> {
    /**
     * Private, unlike the other fields, so subclasses can set it only through setFXRateId.
     */
    private String fxRateId;
    public String name;
    public String email;
    public String mobileNo;
    public UserAddress userAddress;

    /**
     * Set by subclass constructors, not by a setter here; buildData does not read it, and
     * subclasses put it on the PaymentRequest.
     */
    public PaymentCode paymentCode;

    public PaymentData buildData() {
        PaymentData paymentData = new PaymentData();
        paymentData.setFXRateId(this.fxRateId);
        paymentData.setName(this.name);
        paymentData.setEmail(this.email);
        paymentData.setMobileNo(this.mobileNo);
        // Billing fields are copied only when both the address and its billing part exist;
        // otherwise this method sets only the FX rate ID, name, email and mobile number.
        if (this.userAddress != null && this.userAddress.getUserBillingAddress() != null) {
            paymentData.setBillingAddress1(this.userAddress.getUserBillingAddress().getAddress1());
            paymentData.setBillingAddress2(this.userAddress.getUserBillingAddress().getAddress2());
            paymentData.setBillingAddress3(this.userAddress.getUserBillingAddress().getAddress3());
            paymentData.setBillingCity(this.userAddress.getUserBillingAddress().getCity());
            paymentData.setBillingState(this.userAddress.getUserBillingAddress().getState());
            paymentData.setBillingPostalCode(this.userAddress.getUserBillingAddress().getPostalCode());
            paymentData.setBillingCountryCode(this.userAddress.getUserBillingAddress().getCountryCode());
        }
        return paymentData;
    }

    public T setFXRateId(String fxRateId) {
        this.fxRateId = fxRateId;
        return (T) this;
    }

    public T setName(String name) {
        this.name = name;
        return (T) this;
    }

    public T setEmail(String email) {
        this.email = email;
        return (T) this;
    }

    public T setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
        return (T) this;
    }

    public T setUserAddress(UserAddress userAddress) {
        this.userAddress = userAddress;
        return (T) this;
    }
}
