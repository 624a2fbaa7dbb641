/*
 * Holds the values of one order-confirmation payload: twenty strings and six ints, each serialized
 * under the JSON key named by its Gson @SerializedName annotation. The constructor fixes every
 * field except invoiceNo, which setInvoiceNo can replace later. equals, hashCode and toString each
 * cover all twenty-six fields in declaration order, so replacing invoiceNo changes equality, the
 * hash and the text form.
 */
package app.encrypt.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentConfirmOrderMgenModel {
    /**
     * Keys are camelCase from cardPayment through version and PascalCase from StockCode through
     * BranchCode, then lowercase lang. The annotation value is what appears in JSON.
     */
    @SerializedName("cardPayment")
    private final String cardPayment;
    @SerializedName("clientID")
    private final String clientID;
    /**
     * Unlike the other fields, this one is not final, so setInvoiceNo can replace it. equals and
     * hashCode both read it, so an instance must not be changed while it is a HashMap key or a
     * HashSet member, or lookups will no longer find it.
     */
    @SerializedName("invoiceNo")
    private String invoiceNo;
    @SerializedName("locale")
    private final String locale;
    @SerializedName("memberId")
    private final String memberId;
    @SerializedName("merchantID")
    private final String merchantID;
    @SerializedName("merchantSecretKey")
    private final String merchantSecretKey;
    @SerializedName("orderNumber")
    private final String orderNumber;
    @SerializedName("paymentChannel")
    private final String paymentChannel;
    @SerializedName("paymentToken")
    private final String paymentToken;
    @SerializedName("version")
    private final String version;
    /**
     * StockCode, RewardCode and RewardTypeCode are the last strings before the int block. hashCode
     * follows this same order, so moving a field changes hash values.
     */
    @SerializedName("StockCode")
    private final String stockCode;
    @SerializedName("RewardCode")
    private final String rewardCode;
    @SerializedName("RewardTypeCode")
    private final String rewardTypeCode;
    /**
     * The six int fields cannot be null. equals compares them with != and hashCode mixes them in
     * arithmetically, so 0 is an ordinary value that takes part in equality like any other.
     */
    @SerializedName("Quantity")
    private final int quantity;
    @SerializedName("ClubID")
    private final int clubId;
    @SerializedName("LevelID")
    private final int levelId;
    @SerializedName("SendOption")
    private final int sendOption;
    @SerializedName("AttributesId")
    private final int attributesId;
    @SerializedName("PropertiesId")
    private final int propertiesId;
    /**
     * Receiver through lang come after the ints. hashCode folds them in a second Strings.hashStep
     * chain on top of the int arithmetic.
     */
    @SerializedName("Receiver")
    private final String receiver;
    @SerializedName("PhoneNoReceiver")
    private final String phoneNoReceiver;
    @SerializedName("ZipCode")
    private final String zipCode;
    @SerializedName("Address")
    private final String address;
    @SerializedName("BranchCode")
    private final String branchCode;
    @SerializedName("lang")
    private final String lang;

    /**
     * Stores all twenty-six arguments as given, with no validation. Strings and ints interleave in
     * one long list, so the compiler catches a String passed as an int but not two swapped Strings
     * or two swapped ints, such as clubId and levelId.
     */
    public PaymentConfirmOrderMgenModel(String cardPayment, String clientID, String invoiceNo, String locale, String memberId, String merchantID, String merchantSecretKey, String orderNumber, String paymentChannel, String paymentToken, String version, String stockCode, String rewardCode, String rewardTypeCode, int quantity, int clubId, int levelId, int sendOption, int attributesId, int propertiesId, String receiver, String phoneNoReceiver, String zipCode, String address, String branchCode, String lang) {
        this.cardPayment = cardPayment;
        this.clientID = clientID;
        this.invoiceNo = invoiceNo;
        this.locale = locale;
        this.memberId = memberId;
        this.merchantID = merchantID;
        this.merchantSecretKey = merchantSecretKey;
        this.orderNumber = orderNumber;
        this.paymentChannel = paymentChannel;
        this.paymentToken = paymentToken;
        this.version = version;
        this.stockCode = stockCode;
        this.rewardCode = rewardCode;
        this.rewardTypeCode = rewardTypeCode;
        this.quantity = quantity;
        this.clubId = clubId;
        this.levelId = levelId;
        this.sendOption = sendOption;
        this.attributesId = attributesId;
        this.propertiesId = propertiesId;
        this.receiver = receiver;
        this.phoneNoReceiver = phoneNoReceiver;
        this.zipCode = zipCode;
        this.address = address;
        this.branchCode = branchCode;
        this.lang = lang;
    }

    /**
     * Replaces the invoice number in place, letting one instance carry a new invoice. After the
     * call, equals, hashCode and toString all reflect the new value.
     */
    public final void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // equals(null) returns false because null fails instanceof. The final class keeps this
        // check symmetric.
        if (!(obj instanceof PaymentConfirmOrderMgenModel)) {
            return false;
        }
        PaymentConfirmOrderMgenModel paymentConfirmOrderMgenModel = (PaymentConfirmOrderMgenModel) obj;
        // Strings are compared with the null-safe Intrinsics.areEqual and ints with !=, in
        // declaration order, and the method returns false at the first difference. Any new field
        // must be added here, in hashCode and in toString.
        if (!Intrinsics.areEqual(this.cardPayment, paymentConfirmOrderMgenModel.cardPayment) || !Intrinsics.areEqual(this.clientID, paymentConfirmOrderMgenModel.clientID) || !Intrinsics.areEqual(this.invoiceNo, paymentConfirmOrderMgenModel.invoiceNo) || !Intrinsics.areEqual(this.locale, paymentConfirmOrderMgenModel.locale) || !Intrinsics.areEqual(this.memberId, paymentConfirmOrderMgenModel.memberId) || !Intrinsics.areEqual(this.merchantID, paymentConfirmOrderMgenModel.merchantID) || !Intrinsics.areEqual(this.merchantSecretKey, paymentConfirmOrderMgenModel.merchantSecretKey) || !Intrinsics.areEqual(this.orderNumber, paymentConfirmOrderMgenModel.orderNumber) || !Intrinsics.areEqual(this.paymentChannel, paymentConfirmOrderMgenModel.paymentChannel) || !Intrinsics.areEqual(this.paymentToken, paymentConfirmOrderMgenModel.paymentToken) || !Intrinsics.areEqual(this.version, paymentConfirmOrderMgenModel.version) || !Intrinsics.areEqual(this.stockCode, paymentConfirmOrderMgenModel.stockCode) || !Intrinsics.areEqual(this.rewardCode, paymentConfirmOrderMgenModel.rewardCode) || !Intrinsics.areEqual(this.rewardTypeCode, paymentConfirmOrderMgenModel.rewardTypeCode) || this.quantity != paymentConfirmOrderMgenModel.quantity || this.clubId != paymentConfirmOrderMgenModel.clubId || this.levelId != paymentConfirmOrderMgenModel.levelId || this.sendOption != paymentConfirmOrderMgenModel.sendOption || this.attributesId != paymentConfirmOrderMgenModel.attributesId || this.propertiesId != paymentConfirmOrderMgenModel.propertiesId || !Intrinsics.areEqual(this.receiver, paymentConfirmOrderMgenModel.receiver) || !Intrinsics.areEqual(this.phoneNoReceiver, paymentConfirmOrderMgenModel.phoneNoReceiver) || !Intrinsics.areEqual(this.zipCode, paymentConfirmOrderMgenModel.zipCode) || !Intrinsics.areEqual(this.address, paymentConfirmOrderMgenModel.address) || !Intrinsics.areEqual(this.branchCode, paymentConfirmOrderMgenModel.branchCode) || !Intrinsics.areEqual(this.lang, paymentConfirmOrderMgenModel.lang)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order with multiplier 31. The strings before quantity are
     * chained through Strings.hashStep, then the six ints are mixed in by (h + value) * 31,
     * then receiver through lang are chained again. cardPayment and lang are dereferenced
     * directly, so a null in either throws NullPointerException here even though equals accepts
     * null.
     */
    @Override
    public int hashCode() {
        return this.lang.hashCode() + Strings.hashStep(this.branchCode, Strings.hashStep(this.address, Strings.hashStep(this.zipCode, Strings.hashStep(this.phoneNoReceiver, Strings.hashStep(this.receiver,
                ((((((Strings.hashStep(this.rewardTypeCode, Strings.hashStep(this.rewardCode, Strings.hashStep(this.stockCode, Strings.hashStep(this.version, Strings.hashStep(this.paymentToken, Strings.hashStep(this.paymentChannel, Strings.hashStep(this.orderNumber, Strings.hashStep(this.merchantSecretKey, Strings.hashStep(this.merchantID, Strings.hashStep(this.memberId, Strings.hashStep(this.locale, Strings.hashStep(this.invoiceNo, Strings.hashStep(this.clientID, this.cardPayment.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31)
                + this.quantity) * 31 + this.clubId) * 31 + this.levelId) * 31 + this.sendOption) * 31 + this.attributesId) * 31 + this.propertiesId) * 31,
                31), 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        // The text is built by appending literal labels and values in field order. Each label is
        // the literal string written below, so a renamed field keeps its old label until that
        // literal is edited.
        StringBuilder builder = Strings.newBuilder("PaymentConfirmOrderMgenModel(cardPayment=");
        builder.append(this.cardPayment);
        builder.append(", clientID=");
        builder.append(this.clientID);
        builder.append(", invoiceNo=");
        // Prints the current invoiceNo, including any value set through setInvoiceNo after
        // construction.
        builder.append(this.invoiceNo);
        builder.append(", locale=");
        builder.append(this.locale);
        builder.append(", memberId=");
        builder.append(this.memberId);
        builder.append(", merchantID=");
        builder.append(this.merchantID);
        builder.append(", merchantSecretKey=");
        builder.append(this.merchantSecretKey);
        builder.append(", orderNumber=");
        builder.append(this.orderNumber);
        builder.append(", paymentChannel=");
        builder.append(this.paymentChannel);
        builder.append(", paymentToken=");
        builder.append(this.paymentToken);
        builder.append(", version=");
        builder.append(this.version);
        builder.append(", stockCode=");
        builder.append(this.stockCode);
        builder.append(", RewardCode=");
        builder.append(this.rewardCode);
        builder.append(", RewardTypeCode=");
        builder.append(this.rewardTypeCode);
        builder.append(", Quantity=");
        // The int fields use StringBuilder.append(int), which writes the decimal form. For
        // example, quantity 3 prints as Quantity=3 and a negative clubId keeps its minus sign.
        builder.append(this.quantity);
        builder.append(", ClubID=");
        builder.append(this.clubId);
        builder.append(", LevelID=");
        builder.append(this.levelId);
        builder.append(", SendOption=");
        builder.append(this.sendOption);
        builder.append(", AttributesId=");
        builder.append(this.attributesId);
        builder.append(", PropertiesId=");
        builder.append(this.propertiesId);
        builder.append(", Receiver=");
        builder.append(this.receiver);
        builder.append(", PhoneNoReceiver=");
        builder.append(this.phoneNoReceiver);
        builder.append(", ZipCode=");
        builder.append(this.zipCode);
        builder.append(", Address=");
        builder.append(this.address);
        builder.append(", BranchCode=");
        builder.append(this.branchCode);
        builder.append(", lang=");
        // lang goes to Strings.appendAndClose with ')' to end the text, instead of a separate
        // append.
        return Strings.appendAndClose(builder, this.lang, ')');
    }
}
