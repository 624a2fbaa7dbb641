/*
 * Combines a user's preferences with their saved payment channels, parsed from JSON or restored
 * from a Parcel. After parsing, Collections.sort orders the channel list through
 * UserPreferencePaymentChannel.compareTo, by ascending sequence number. In a Parcel, the
 * preference comes first and the typed channel list second.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.converter.JsonParser;
import com.garrovo.pgw.sdk.android.json.JsonPayload;
import com.garrovo.pgw.sdk.android.parser.ListParser;

import java.util.ArrayList;
import java.util.Collections;

public final class UserPreferenceInfo implements JsonParser, Parcelable {
	private UserPreference preference;
	private ArrayList<UserPreferencePaymentChannel> channels;

	public UserPreferenceInfo() {}

	public static final Creator<UserPreferenceInfo> CREATOR = new Creator() {
		@Override
		public final Object createFromParcel(Parcel p1) {
			return new UserPreferenceInfo(p1);
		}

		@Override
		public final Object[] newArray(int p1) {
			return new UserPreferenceInfo[p1];
		}
	};

	public UserPreferenceInfo(Parcel in){
		this.preference = in.readParcelable(UserPreference.class.getClassLoader());
		// The list is rebuilt through UserPreferencePaymentChannel.CREATOR and is not sorted
		// again, so it keeps the order it had when written.
		this.channels = in.createTypedArrayList(UserPreferencePaymentChannel.CREATOR);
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
	 * Builds and returns a new object and leaves the receiver unchanged. parseJson calls it on
	 * whichever instance the caller holds.
	 */
	public final UserPreferenceInfo fromJson(String p1) {
		new ListParser();
		UserPreferenceInfo userPreferenceInfo = new UserPreferenceInfo();
		try {
			JsonPayload payload = new JsonPayload(p1);
			new UserPreference();
			userPreferenceInfo.preference = UserPreference.fromJson(payload.optString("preference", "{}"));
			userPreferenceInfo.channels = ListParser.parseList(payload.optJSONArray("paymentChannels"),this.channels,UserPreferencePaymentChannel.class);
			// Sorts in place by sequenceNo. Collections.sort is stable, so channels with equal
			// numbers keep their JSON order. Example: sequence numbers 3, 1, 2 come out as 1, 2,
			// 3.
			Collections.sort(userPreferenceInfo.channels);
		}
		catch (Exception e) {}
		return userPreferenceInfo;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	public final ArrayList<UserPreferencePaymentChannel> getChannels() {
		return this.channels;
	}

	public final UserPreference getPreference() {
		return this.preference;
	}

	@Override
	public final void writeToParcel(Parcel p1, int p2) {
		p1.writeParcelable(preference, p2);
		p1.writeTypedList(this.channels);
	}
}
