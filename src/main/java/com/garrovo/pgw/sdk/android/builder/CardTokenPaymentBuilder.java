/*
 * Builds a PaymentRequest that pays with a stored card token instead of a card number, still
 * carrying expiry, security code, PIN and installment fields from the parent builder. Both
 * constructors require the token; the code is given either as a string wrapped in a PaymentCode or
 * as a PaymentCode.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentData;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;

public final class CardTokenPaymentBuilder extends AbstractPaymentBuilder<CardTokenPaymentBuilder> {
    private String token;

    public CardTokenPaymentBuilder(String code, String token) {
        this.paymentCode = new PaymentCode(code);
        this.token = token;
    }

    public CardTokenPaymentBuilder(PaymentCode paymentCode, String token) {
        this.paymentCode = paymentCode;
        this.token = token;
    }

    /**
     * Unlike the card builder, this sends no bank, country or tokenize value; only the token
     * identifies the card.
     */
    public final PaymentRequest build() {
        PaymentData paymentData = this.buildData();
        paymentData.setToken(this.token);
        paymentData.setExpiryMonth(this.expiryMonth);
        paymentData.setExpiryYear(this.expiryYear);
        paymentData.setSecurityCode(this.securityCode);
        paymentData.setPin(this.pin);
        paymentData.setInstallmentInterestType(this.installmentInterestType);
        paymentData.setInstallmentPeriod(this.installmentPeriod);

        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setCode(this.paymentCode);
        paymentRequest.setData(paymentData);

        return paymentRequest;
    }

    private CardTokenPaymentBuilder() {
    }
}
