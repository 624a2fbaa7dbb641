/*
 * Carries the extra details of one transaction on top of the BaseTransactionInfo fields:
 * date-time, agent and channel codes, a data string and installment terms (interest type and rate,
 * monthly amount, period). fromJson fills these fields first, then passes the same payload to
 * BaseTransactionInfo.populate for the inherited ones. In a Parcel, the superclass part is written
 * first and the subclass fields after it, and the Parcel constructor reads them back in that
 * order.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.converter.JsonParser;
import com.garrovo.pgw.sdk.android.json.JsonPayload;

public final class TransactionAdditionalInfo extends BaseTransactionInfo implements JsonParser, Parcelable {
    private String dateTime;
	private String agentCode;
	private String channelCode;
	private String data;
	private String interestType;
	private double interestRate;
	private double monthlyAmount;
	private int installmentPeriod;

	public TransactionAdditionalInfo() {}


    public static final Creator<TransactionAdditionalInfo> CREATOR = new Creator() {
		@Override
		public final Object createFromParcel(Parcel p1) {
			return new TransactionAdditionalInfo(p1);
		}

		@Override
		public final Object[] newArray(int p1) {
			return new TransactionAdditionalInfo[p1];
		}
	};

	//this is for inflation from Parcel
	public TransactionAdditionalInfo(Parcel in){
		// super(in) must come first because writeToParcel writes the superclass fields before
		// these. The reads below then follow the write order field for field, using readString,
		// readDouble and readInt at the matching positions.
		super(in);
		this.dateTime = in.readString();
		this.agentCode = in.readString();
		this.channelCode = in.readString();
		this.data = in.readString();
		this.interestType = in.readString();
		this.interestRate = in.readDouble();
		this.monthlyAmount = in.readDouble();
		this.installmentPeriod = in.readInt();
	}

	/**
	 * Returns a new instance. If an exception is thrown partway, it is caught and the instance is
	 * returned with the fields set so far; unset numbers stay 0 and unset strings stay null.
	 */
	public static TransactionAdditionalInfo fromJson(String p1) {
		TransactionAdditionalInfo transactionAdditionalInfo = new TransactionAdditionalInfo();
		try {
			JsonPayload payload = new JsonPayload(p1);
			
			transactionAdditionalInfo.dateTime = payload.optString("dateTime", "");
			transactionAdditionalInfo.agentCode = payload.optString("agentCode", "");
			transactionAdditionalInfo.channelCode = payload.optString("channelCode", "");
			transactionAdditionalInfo.data = payload.optString("data", "");
			transactionAdditionalInfo.interestType = payload.optString("interestType", "");
			transactionAdditionalInfo.interestRate = payload.optDouble("interestRate", 0);
			// The JSON key is monthlyPayment, while the field and getter use monthlyAmount. Keep
			// this mapping when renaming either side.
			transactionAdditionalInfo.monthlyAmount = payload.optDouble("monthlyPayment", 0);
			transactionAdditionalInfo.installmentPeriod = payload.optInt("installmentPeriod", 0);

			// Inherited fields are filled after this class's own fields, so an exception inside
			// populate still leaves the subclass fields set.
			BaseTransactionInfo.populate(payload, transactionAdditionalInfo);
			
		}
		catch (Exception e){}
		return transactionAdditionalInfo;
	}
	@Override
	public final Object parseJson(String p1) {
        return fromJson(p1);
    }


    public final String getAgentCode() {
    	return this.agentCode;
    }

    public final String getChannelCode() {
    	return this.channelCode;
    }

    public final String getData() {
    	return this.data;
    }

    public final String getDateTime() {
    	return this.dateTime;
    }

    public final int getInstallmentPeriod() {
    	return this.installmentPeriod;
    }

    public final double getInterestRate() {
    	return this.interestRate;
    }

    public final String getInterestType() {
    	return this.interestType;
    }

    public final double getMonthlyAmount() {
    	return this.monthlyAmount;
    }

	@Override
	public final String toJson() {
		return null;
	}



	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel p1, int p2) {
		// Superclass fields go first to match the super(in) call in the Parcel constructor.
		super.writeToParcel(p1,p2);
		p1.writeString(dateTime);
		p1.writeString(agentCode);
		p1.writeString(channelCode);
		p1.writeString(data);
		p1.writeString(interestType);
		// Each typed write pairs with a typed read at the same position. A mismatch, such as
		// writeDouble against readInt, misreads every value after it.
		p1.writeDouble(interestRate);
		p1.writeDouble(monthlyAmount);
		p1.writeInt(installmentPeriod);
	}
}
