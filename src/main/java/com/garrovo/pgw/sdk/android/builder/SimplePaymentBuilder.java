/*
 * Builds a PaymentRequest holding only the shared payer data, for payments that need no card
 * fields. The three-string constructor puts code, sourceStan and pgwToken into one PaymentCode;
 * the no-argument one leaves paymentCode null, so build() then sets a null code.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentData;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;

public class SimplePaymentBuilder<T> extends BaseBuilder<T> {
    public SimplePaymentBuilder() {
    }

    public SimplePaymentBuilder(String code, String sourceStan, String pgwToken) {
        this.paymentCode = new PaymentCode(code, sourceStan, pgwToken);
    }

    public SimplePaymentBuilder(PaymentCode paymentCode) {
        this.paymentCode = paymentCode;
    }

    public PaymentRequest build() {
        PaymentData paymentData = this.buildData();
        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setCode(this.paymentCode);
        paymentRequest.setData(paymentData);
        return paymentRequest;
    }
}
