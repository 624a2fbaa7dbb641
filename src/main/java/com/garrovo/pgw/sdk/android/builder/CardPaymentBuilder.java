/*
 * Builds a card PaymentRequest from a card number plus the shared payer, expiry, security and
 * installment fields. A constructor takes either a raw code string, which is wrapped in a new
 * PaymentCode, or a ready PaymentCode, optionally with the card number. Callers then chain setters
 * and call build(), which makes a fresh request from the current state each time it is called.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentData;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;

public final class CardPaymentBuilder extends AbstractPaymentBuilder<CardPaymentBuilder> {
    private String cardNo;
    private String bank;
    private String country;
    private boolean tokenize;

    public CardPaymentBuilder(String code) {
        this.paymentCode = new PaymentCode(code);
    }

    public CardPaymentBuilder(PaymentCode paymentCode) {
        this.paymentCode = paymentCode;
    }

    public CardPaymentBuilder(PaymentCode paymentCode, String cardNo) {
        this.paymentCode = paymentCode;
        this.cardNo = cardNo;
    }

    public CardPaymentBuilder(String code, String cardNo) {
        this.paymentCode = new PaymentCode(code);
        this.cardNo = cardNo;
    }

    /**
     * Starts from buildData so payer and billing data come first; unset int fields go in as 0 and
     * tokenize as false.
     */
    public final PaymentRequest build() {
        PaymentData paymentData = this.buildData();
        paymentData.setCardNo(this.cardNo);
        paymentData.setExpiryMonth(this.expiryMonth);
        paymentData.setExpiryYear(this.expiryYear);
        paymentData.setSecurityCode(this.securityCode);
        paymentData.setPin(this.pin);
        paymentData.setBank(this.bank);
        paymentData.setCountry(this.country);
        paymentData.setTokenize(this.tokenize);
        paymentData.setInstallmentInterestType(this.installmentInterestType);
        paymentData.setInstallmentPeriod(this.installmentPeriod);

        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setCode(this.paymentCode);
        paymentRequest.setData(paymentData);

        return paymentRequest;
    }

    public final CardPaymentBuilder setBank(String bank) {
        this.bank = bank;
        return this;
    }

    public final CardPaymentBuilder setCountry(String country) {
        this.country = country;
        return this;
    }

    public final CardPaymentBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public final CardPaymentBuilder setTokenize(boolean tokenize) {
        this.tokenize = tokenize;
        return this;
    }

    /**
     * Hidden so instances come only through the constructors that set paymentCode.
     */
    private CardPaymentBuilder() {
    }
}
