/*
 * Represents a transaction as the BaseTransactionInfo fields plus a RecurringInfo and a list of
 * PaymentItemInfo, filled from JSON or restored from a Parcel. The nested types parse and parcel
 * themselves. This class only passes them the right JSON section or Parcel position, after the
 * inherited fields.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.converter.JsonParser;
import com.garrovo.pgw.sdk.android.json.JsonPayload;
import com.garrovo.pgw.sdk.android.parser.ListParser;

import java.util.ArrayList;

public final class TransactionInfo extends BaseTransactionInfo implements JsonParser, Parcelable {
	private ArrayList<PaymentItemInfo> paymentItems;
	private RecurringInfo recurring;

	public TransactionInfo() {}

	public static final Creator<TransactionInfo> CREATOR = new Creator() {
		@Override
		public final Object createFromParcel(Parcel p1) {
			return new TransactionInfo(p1);
		}

		@Override
		public final Object[] newArray(int p1) {
			return new TransactionInfo[p1];
		}
	};

	//this is for inflation from Parcel
	public TransactionInfo(Parcel in) {
		super(in);
		// The class loader lets readParcelable find RecurringInfo's CREATOR. A null written by
		// writeParcelable comes back as null.
		this.recurring = in.readParcelable(RecurringInfo.class.getClassLoader());
		// Pairs with writeTypedList in writeToParcel: each item is rebuilt through
		// PaymentItemInfo.CREATOR, and a null list comes back as null.
		this.paymentItems = in.createTypedArrayList(PaymentItemInfo.CREATOR);
	}

	@Override
	public final Object parseJson(String p1) {
		return fromJson(p1);
	}

	@Override
	public final String toJson() {
		return null;
	}
	
	/**
	 * This is an instance method, yet it builds and returns a new TransactionInfo and leaves the
	 * receiver unchanged. parseJson calls it on whichever instance the caller holds.
	 */
	public final TransactionInfo fromJson(String p1){	
		new ListParser();
		TransactionInfo transactionInfo = new TransactionInfo();
		try {
			JsonPayload payload = new JsonPayload(p1);
			BaseTransactionInfo.populate(payload,transactionInfo);
			new RecurringInfo();
			// The "{}" fallback is empty JSON object text, passed to RecurringInfo.fromJson in
			// place of a recurring value.
			transactionInfo.recurring = RecurringInfo.fromJson(payload.optString("recurring", "{}"));
			transactionInfo.paymentItems = ListParser.parseList(payload.optJSONArray("paymentItems"),this.paymentItems,PaymentItemInfo.class);
		}
		catch (Exception e) {}
		return transactionInfo;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	public final ArrayList<PaymentItemInfo> getPaymentItemInfos() {
		return this.paymentItems;
	}

	public final RecurringInfo getRecurring() {
		return this.recurring;
	}

	@Override
	public final void writeToParcel(Parcel p1, int p2) {
		// Write order is superclass fields, then recurring, then paymentItems, matching the Parcel
		// constructor.
		super.writeToParcel(p1, p2);
		p1.writeParcelable(this.recurring, p2);
		p1.writeTypedList(this.paymentItems);
	}
}
