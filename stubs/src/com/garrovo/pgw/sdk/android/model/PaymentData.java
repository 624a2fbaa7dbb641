// Stand-in for the payment gateway SDK (com.garrovo.pgw.sdk.android, not served here). The SDK's calls
// are answered locally, by the gateway stand-in of the backend stand-in on this machine (stubs/server),
// never by a remote gateway; a transaction is unpaid (declined) unless a test sets the answer for it.
package com.garrovo.pgw.sdk.android.model;

import org.json.JSONException;
import org.json.JSONObject;

/** The payer's and card's data of a payment; unset fields are left out of the JSON. */
public class PaymentData {
    private String fxRateId;
    private String name;
    private String email;
    private String mobileNo;
    private String billingAddress1;
    private String billingAddress2;
    private String billingAddress3;
    private String billingCity;
    private String billingState;
    private String billingPostalCode;
    private String billingCountryCode;
    private String cardNo;
    private int expiryMonth;
    private int expiryYear;
    private String securityCode;
    private String pin;
    private String bank;
    private String country;
    private boolean tokenize;
    private String installmentInterestType;
    private int installmentPeriod;
    private String token;

    public PaymentData() {
    }

    public void setFXRateId(String fxRateId) {
        this.fxRateId = fxRateId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setBillingAddress1(String billingAddress1) {
        this.billingAddress1 = billingAddress1;
    }

    public void setBillingAddress2(String billingAddress2) {
        this.billingAddress2 = billingAddress2;
    }

    public void setBillingAddress3(String billingAddress3) {
        this.billingAddress3 = billingAddress3;
    }

    public void setBillingCity(String billingCity) {
        this.billingCity = billingCity;
    }

    public void setBillingState(String billingState) {
        this.billingState = billingState;
    }

    public void setBillingPostalCode(String billingPostalCode) {
        this.billingPostalCode = billingPostalCode;
    }

    public void setBillingCountryCode(String billingCountryCode) {
        this.billingCountryCode = billingCountryCode;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setExpiryMonth(int expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(int expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setTokenize(boolean tokenize) {
        this.tokenize = tokenize;
    }

    public void setInstallmentInterestType(String installmentInterestType) {
        this.installmentInterestType = installmentInterestType;
    }

    public void setInstallmentPeriod(int installmentPeriod) {
        this.installmentPeriod = installmentPeriod;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.putOpt("fxRateId", fxRateId);
        json.putOpt("name", name);
        json.putOpt("email", email);
        json.putOpt("mobileNo", mobileNo);
        json.putOpt("billingAddress1", billingAddress1);
        json.putOpt("billingAddress2", billingAddress2);
        json.putOpt("billingAddress3", billingAddress3);
        json.putOpt("billingCity", billingCity);
        json.putOpt("billingState", billingState);
        json.putOpt("billingPostalCode", billingPostalCode);
        json.putOpt("billingCountryCode", billingCountryCode);
        json.putOpt("cardNo", cardNo);
        json.put("expiryMonth", expiryMonth);
        json.put("expiryYear", expiryYear);
        json.putOpt("securityCode", securityCode);
        json.putOpt("pin", pin);
        json.putOpt("bank", bank);
        json.putOpt("country", country);
        json.put("tokenize", tokenize);
        json.putOpt("installmentInterestType", installmentInterestType);
        json.put("installmentPeriod", installmentPeriod);
        json.putOpt("token", token);
        return json.toString();
    }
}
