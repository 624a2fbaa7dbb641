/*
 * Adds card-security and installment fields to the shared builder and leaves build() to each
 * concrete builder. T is the concrete builder type, so every setter stores its value and returns
 * this cast to T, which lets calls chain without losing the subclass type.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentRequest;

public abstract class AbstractPaymentBuilder<T> extends BaseBuilder<T> {
    public int expiryMonth;
    public int expiryYear;
    public String securityCode;
    public String pin;
    public String installmentInterestType;
    public int installmentPeriod;

    /**
     * Each subclass copies these fields into the PaymentData it gets from buildData.
     */
    public abstract PaymentRequest build();

    public T setExpiryMonth(int expiryMonth) {
        this.expiryMonth = expiryMonth;
        return (T) this;
    }

    public T setExpiryYear(int expiryYear) {
        this.expiryYear = expiryYear;
        return (T) this;
    }

    public T setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
        return (T) this;
    }

    public T setPin(String pin) {
        this.pin = pin;
        return (T) this;
    }

    public T setInstallmentInterestType(String installmentInterestType) {
        this.installmentInterestType = installmentInterestType;
        return (T) this;
    }

    public T setInstallmentPeriod(int installmentPeriod) {
        this.installmentPeriod = installmentPeriod;
        return (T) this;
    }
}
