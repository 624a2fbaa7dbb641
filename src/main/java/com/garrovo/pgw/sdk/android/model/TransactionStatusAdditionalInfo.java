/*
 * Groups three detail sections of a transaction status (merchant, transaction and payment result)
 * into one object. fromJson takes each section's JSON text from merchantDetails,
 * transactionDetails and paymentResultDetails and hands it to that type's own fromJson. This class
 * parses no leaf fields itself. In a Parcel, the three nested objects sit in a fixed order that
 * the Parcel constructor reads back.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.converter.JsonParser;
import com.garrovo.pgw.sdk.android.json.JsonPayload;

public final class TransactionStatusAdditionalInfo implements JsonParser, Parcelable {
	private MerchantAdditionalInfo merchantInfo;
	private TransactionAdditionalInfo transactionInfo;
	private PaymentResultAdditionalInfo resultInfo;

	public TransactionStatusAdditionalInfo() {}

	public static final Creator<TransactionStatusAdditionalInfo> CREATOR = new Creator() {
		@Override
		public final Object createFromParcel(Parcel p1) {
			return new TransactionStatusAdditionalInfo(p1);
		}

		@Override
		public final Object[] newArray(int p1) {
			return new TransactionStatusAdditionalInfo[p1];
		}
	};

	//this is for inflation from Parcel
	public TransactionStatusAdditionalInfo(Parcel in){
		// Each readParcelable gets its type's class loader so that type's CREATOR is found. The
		// order merchant, transaction, result mirrors writeToParcel.
		this.merchantInfo = in.readParcelable(MerchantAdditionalInfo.class.getClassLoader());
		this.transactionInfo = in.readParcelable(TransactionAdditionalInfo.class.getClassLoader());
		this.resultInfo = in.readParcelable(PaymentResultAdditionalInfo.class.getClassLoader());
	}

	/**
	 * The sections are assigned one after another. If an exception is thrown partway, it is
	 * caught: sections assigned before it are kept and the later ones stay null.
	 */
	public static TransactionStatusAdditionalInfo fromJson(String p1) {
		TransactionStatusAdditionalInfo transactionStatusAdditionalInfo = new TransactionStatusAdditionalInfo();
		try {
			JsonPayload payload = new JsonPayload(p1);
			new MerchantAdditionalInfo();
			transactionStatusAdditionalInfo.merchantInfo = MerchantAdditionalInfo.fromJson(payload.optString("merchantDetails", "{}"));
			new TransactionAdditionalInfo();
			// TransactionAdditionalInfo.fromJson catches its own exceptions and returns an
			// instance, so once this line runs, transactionInfo is non-null.
			transactionStatusAdditionalInfo.transactionInfo = TransactionAdditionalInfo.fromJson(payload.optString("transactionDetails", "{}"));
			new PaymentResultAdditionalInfo();
			transactionStatusAdditionalInfo.resultInfo = PaymentResultAdditionalInfo.fromJson(payload.optString("paymentResultDetails", "{}"));
		}
		catch (Exception e) {}
		return transactionStatusAdditionalInfo;
	}
	@Override
	public final Object parseJson(String p1) {
        return fromJson(p1);
    }

	@Override
	public final String toJson() {
		return null;
	}



	@Override
	public final int describeContents() {
		return 0;
	}

	public final MerchantAdditionalInfo getMerchantInfo() {
		return this.merchantInfo;
	}

	public final PaymentResultAdditionalInfo getResultInfo() {
		return this.resultInfo;
	}

	public final TransactionAdditionalInfo getTransactionInfo() {
		return this.transactionInfo;
	}

	@Override
	public final void writeToParcel(Parcel p1, int p2) {
		// writeParcelable records each value's class along with it, so a null section is written
		// as null and read back as null.
		p1.writeParcelable(merchantInfo, p2);
		p1.writeParcelable(transactionInfo,p2);
		p1.writeParcelable(resultInfo,p2);
	}
}
