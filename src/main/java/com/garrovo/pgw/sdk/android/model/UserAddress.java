/*
 * Wraps a billing address so it can be read from JSON under the billing key, replaced through a
 * setter, or parcelled. UserBillingAddress does all the field work. This class only passes it the
 * nested JSON text or the Parcel slot.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.converter.JsonParser;
import com.garrovo.pgw.sdk.android.json.JsonPayload;

public final class UserAddress implements JsonParser, Parcelable {
	private UserBillingAddress userBillingAddress;

	public UserAddress() {}

	public static final Creator<UserAddress> CREATOR = new Creator() {
		@Override
		public final Object createFromParcel(Parcel p1) {
			return new UserAddress(p1);
		}

		@Override
		public final Object[] newArray(int p1) {
			return new UserAddress[p1];
		}
	};

	public UserAddress(Parcel in){
		// The class loader lets readParcelable find UserBillingAddress.CREATOR. A null written by
		// writeToParcel returns as null.
		this.userBillingAddress = in.readParcelable(UserBillingAddress.class.getClassLoader());
	}

	/**
	 * Returns a new UserAddress. If an exception is thrown while reading the payload, it is caught
	 * and userBillingAddress stays null.
	 */
	public static UserAddress fromJson(String p1) {
		UserAddress userAddress = new UserAddress();
		try {
			JsonPayload payload = new JsonPayload(p1);
			new UserBillingAddress();
			userAddress.userBillingAddress = UserBillingAddress.fromJson(payload.optString("billing", "{}"));
		}
		catch (Exception e) {}
		return userAddress;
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

	public final UserBillingAddress getUserBillingAddress() {
		return this.userBillingAddress;
	}

	/**
	 * Stores the given object itself, so later changes to it show through this UserAddress.
	 * Passing null is kept as null.
	 */
	public final void setUserBillingAddress(UserBillingAddress p1) {
		this.userBillingAddress = p1;
	}

	@Override
	public final void writeToParcel(Parcel p1, int p2) {
		p1.writeParcelable(userBillingAddress, p2);
	}
}
