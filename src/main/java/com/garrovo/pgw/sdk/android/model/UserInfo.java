/*
 * Holds a user's address, read from JSON under the address key or restored from a Parcel. Parsing
 * goes two levels down: this class passes the address text to UserAddress.fromJson, which passes
 * its billing text on to UserBillingAddress.fromJson.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.converter.JsonParser;
import com.garrovo.pgw.sdk.android.json.JsonPayload;

public final class UserInfo implements JsonParser, Parcelable {
	private UserAddress userAddress;

	public UserInfo() {
	}

	public static final Creator<UserInfo> CREATOR = new Creator() {
		@Override
		public final Object createFromParcel(Parcel p1) {
			return new UserInfo(p1);
		}

		@Override
		public final Object[] newArray(int p1) {
			return new UserInfo[p1];
		}
	};
	
	//this is for inflation from Parcel
	public UserInfo(Parcel in){
		// Pairs with writeParcelable in writeToParcel. The class loader lets Android find
		// UserAddress.CREATOR.
		this.userAddress = in.readParcelable(UserAddress.class.getClassLoader());
	}

	public static UserInfo fromJson(String p1) {
		UserInfo userInfo = new UserInfo();
		try {
			JsonPayload payload = new JsonPayload(p1);
			new UserAddress();
			// If an exception is thrown here, it is caught and the returned UserInfo has a null
			// userAddress.
			userInfo.userAddress = UserAddress.fromJson(payload.optString("address", "{}"));
		}
		catch (Exception e) {}
		return userInfo;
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

	public final UserAddress getUserAddress() {
		return this.userAddress;
	}

	@Override
	public final void writeToParcel(Parcel p1, int p2) {
		p1.writeParcelable(userAddress, p2);
	}
}
