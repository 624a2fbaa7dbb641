/*
 * Holds one locale option as three strings (code, name and icon URL), built from JSON text through
 * parseJson or from a Parcel through CREATOR. The Parcel constructor must read the fields in the
 * same order that writeToParcel writes them.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.converter.JsonParser;
import com.garrovo.pgw.sdk.android.json.JsonPayload;

public final class SystemLocale implements JsonParser, Parcelable {
	private String code;
	private String iconUrl;
	private String name;

	public SystemLocale() {}

	/**
	 * Android finds this field by the name CREATOR when unparcelling, and createFromParcel hands
	 * the Parcel to the Parcel constructor.
	 */
	public static final Creator<SystemLocale> CREATOR = new Creator() {
		@Override
		public final Object createFromParcel(Parcel p1) {
			return new SystemLocale(p1);
		}

		@Override
		public final Object[] newArray(int p1) {
			return new SystemLocale[p1];
		}
	};

	//this is for inflation from Parcel
	public SystemLocale(Parcel in) {
		// The order is code, name, iconUrl, as in writeToParcel rather than as declared. All three
		// are strings, so a swapped pair would not fail but would mix up values.
		this.code = in.readString();
		this.name = in.readString();
		this.iconUrl = in.readString();
	}

	/**
	 * Returns a new instance rather than filling the receiver. If an exception is thrown, it is
	 * caught and the instance keeps whatever fields were set before it.
	 */
	private static SystemLocale fromJson(String p1) {
		SystemLocale systemLocale = new SystemLocale();
		try {
			JsonPayload payload = new JsonPayload(p1);
			systemLocale.code = payload.optString("code", "");
			systemLocale.name = payload.optString("name", "");
			systemLocale.iconUrl = payload.optString("iconUrl", "");
		}
		catch (Exception e) {}
		return systemLocale;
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

	public final String getCode() {
		return this.code;
	}

	public final String getIconUrl() {
		return this.iconUrl;
	}

	public final String getName() {
		return this.name;
	}

	@Override
	public final void writeToParcel(Parcel p1, int p2) {
		p1.writeString(code);
		p1.writeString(name);
		p1.writeString(iconUrl);
	}
}
