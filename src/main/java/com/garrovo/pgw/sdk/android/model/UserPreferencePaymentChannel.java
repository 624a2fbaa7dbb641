/*
 * Describes one saved payment channel: display name, category, group and channel codes, icon and
 * logo URLs, and a sequence number. Instances are built from JSON or a Parcel and have only
 * getters afterwards. compareTo orders channels by the sequence number, and UserPreferenceInfo
 * uses it to sort its channel list. In a Parcel, that int comes first, followed by the six
 * strings.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.converter.JsonParser;
import com.garrovo.pgw.sdk.android.json.JsonPayload;

public final class UserPreferencePaymentChannel implements JsonParser, Parcelable, Comparable {
	private String categoryCode;
	private String channelCode;
	private String groupCode;
	private String iconUrl;
	private String logoUrl;
	private String name;
	private int sequenceNo;

	public UserPreferencePaymentChannel() {}

	public static final Creator<UserPreferencePaymentChannel> CREATOR = new Creator() {
		@Override
		public final Object createFromParcel(Parcel p1) {
			return new UserPreferencePaymentChannel(p1);
		}

		@Override
		public final Object[] newArray(int p1) {
			return new UserPreferencePaymentChannel[p1];
		}
	};

	public UserPreferencePaymentChannel(Parcel in){
		// sequenceNo is read first with readInt because writeToParcel writes it first. The six
		// strings then follow in write order.
		this.sequenceNo = in.readInt();
		this.name = in.readString();
		this.categoryCode = in.readString();
		this.groupCode = in.readString();
		this.channelCode = in.readString();
		this.iconUrl = in.readString();
		this.logoUrl = in.readString();
	}

	/**
	 * Private, so outside code reaches it only through parseJson. sequenceNo gets 0 as its
	 * fallback, and a channel with 0 sorts ahead of any with a positive number.
	 */
	private static UserPreferencePaymentChannel fromJson(String p1) {
		UserPreferencePaymentChannel userPreferencePaymentChannel = new UserPreferencePaymentChannel();
		try {
			JsonPayload payload = new JsonPayload(p1);
			userPreferencePaymentChannel.sequenceNo = payload.optInt("sequenceNo", 0);
			userPreferencePaymentChannel.name = payload.optString("name", "");
			userPreferencePaymentChannel.categoryCode = payload.optString("categoryCode", "");
			userPreferencePaymentChannel.groupCode = payload.optString("groupCode", "");
			userPreferencePaymentChannel.channelCode = payload.optString("channelCode", "");
			userPreferencePaymentChannel.iconUrl = payload.optString("iconUrl", "");
			userPreferencePaymentChannel.logoUrl = payload.optString("logoUrl", "");
		}
		catch (Exception e) {}
		return userPreferencePaymentChannel;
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

	public final String getCategoryCode() {
		return this.categoryCode;
	}

	public final String getChannelCode() {
		return this.channelCode;
	}

	public final String getGroupCode() {
		return this.groupCode;
	}

	public final String getIconUrl() {
		return this.iconUrl;
	}

	public final String getLogoUrl() {
		return this.logoUrl;
	}

	public final String getName() {
		return this.name;
	}

	public final int getSequenceNo() {
		return this.sequenceNo;
	}

	@Override
	public final void writeToParcel(Parcel p1, int p2) {
		p1.writeInt(sequenceNo);
		p1.writeString(name);
		p1.writeString(categoryCode);
		p1.writeString(groupCode);
		p1.writeString(channelCode);
		p1.writeString(iconUrl);
		p1.writeString(logoUrl);
	}

	/**
	 * Orders by sequenceNo ascending through the difference. For example, 2 against 5 gives -3, so
	 * the channel numbered 2 comes first; equal numbers give 0. The argument is cast without a
	 * check, so it must be a UserPreferencePaymentChannel.
	 */
	@Override
	public final int compareTo(Object p1) {
		UserPreferencePaymentChannel other = (UserPreferencePaymentChannel) p1;
        return this.getSequenceNo() - other.getSequenceNo();
	}
}
