/*
 * Holds a billing address as seven strings: three address lines, city, state, postal code and
 * country code. Instances come from JSON through fromJson, from a Parcel through CREATOR, or from
 * the no-argument constructor plus setters. The getters return whatever was last stored. The
 * Parcel order is address1 to address3, city, state, postalCode, countryCode, which differs from
 * the declaration order.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.converter.JsonParser;
import com.garrovo.pgw.sdk.android.json.JsonPayload;

public final class UserBillingAddress implements JsonParser, Parcelable {
	private String address1;
	private String address2;
	private String address3;
	private String city;
	private String countryCode;
	private String postalCode;
	private String state;

	public UserBillingAddress() {}

	public static final Creator<UserBillingAddress> CREATOR = new Creator() {
		@Override
		public final Object createFromParcel(Parcel p1) {
			return new UserBillingAddress(p1);
		}

		@Override
		public final Object[] newArray(int p1) {
			return new UserBillingAddress[p1];
		}
	};

	//for inflate from parcel
	public UserBillingAddress(Parcel in){
		// Reads in writeToParcel's order, with state before postalCode and countryCode last. Every
		// field is a string, so a swapped pair would not fail but would put values in the wrong
		// fields.
		this.address1 = in.readString();
		this.address2 = in.readString();
		this.address3 = in.readString();
		this.city = in.readString();
		this.state = in.readString();
		this.postalCode = in.readString();
		this.countryCode = in.readString();
	}

	/**
	 * Each key is read with "" passed as its fallback. If an exception is thrown, it is caught and
	 * the instance is returned with the fields set before it; the later fields stay null.
	 */
	public static UserBillingAddress fromJson(String p1) {
		UserBillingAddress userBillingAddress = new UserBillingAddress();
		try {
			JsonPayload payload = new JsonPayload(p1);
			userBillingAddress.address1 = payload.optString("address1", "");
			userBillingAddress.address2 = payload.optString("address2", "");
			userBillingAddress.address3 = payload.optString("address3", "");
			userBillingAddress.city = payload.optString("city", "");
			userBillingAddress.state = payload.optString("state", "");
			userBillingAddress.postalCode = payload.optString("postalCode", "");
			userBillingAddress.countryCode = payload.optString("countryCode", "");
		}
		catch (Exception e) {}
		return userBillingAddress;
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

	public final String getAddress1() {
		return this.address1;
	}
	
	public final String getAddress2() {
		return this.address2;
	}

	public final String getAddress3() {
		return this.address3;
	}
	
	public final String getCity() {
		return this.city;
	}

	public final String getCountryCode() {
		return this.countryCode;
	}

	public final String getPostalCode() {
		return this.postalCode;
	}

	public final String getState() {
		return this.state;
	}

	/**
	 * Setters store values without checks, so any string or null can be set. writeString accepts
	 * null, and readString returns it as null.
	 */
	public final void setAddress1(String p1) {
		this.address1 = p1;
	}

	public final void setAddress2(String p1) {
		this.address2 = p1;
	}

	public final void setAddress3(String p1) {
		this.address3 = p1;
	}

	public final void setCity(String p1) {
		this.city = p1;
	}

	public final void setCountryCode(String p1) {
		this.countryCode = p1;
	}

	public final void setPostalCode(String p1) {
		this.postalCode = p1;
	}

	public final void setState(String p1) {
		this.state = p1;
	}

	@Override
	public final void writeToParcel(Parcel p1, int p2) {
		// This order is the contract with the Parcel constructor. Change both together or neither.
		p1.writeString(address1);
		p1.writeString(address2);
		p1.writeString(address3);
		p1.writeString(city);
		p1.writeString(state);
		p1.writeString(postalCode);
		p1.writeString(countryCode);
	}
}
