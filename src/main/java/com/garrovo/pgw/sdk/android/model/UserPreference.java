/*
 * Holds a user's stored preferences as seven strings: name, country code, email, mobile number and
 * its prefix, locale and currency code. fromJson fills a fresh instance from JSON text, and the
 * Parcel constructor restores one; each of them sets all seven fields. There are no setters, so
 * values change only through these two paths.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.api.retrofit.converter.JsonParser;
import com.garrovo.pgw.sdk.android.json.JsonPayload;

public final class UserPreference implements JsonParser, Parcelable {
	private String name;
	private String countryCode;
	private String email;
	private String mobileNo;
	private String mobileNoPrefix;
	private String locale;
	private String currencyCode;

	public UserPreference() {}

	public static final Creator<UserPreference> CREATOR = new Creator() {
		@Override
		public final Object createFromParcel(Parcel p1) {
			return new UserPreference(p1);
		}

		@Override
		public final Object[] newArray(int p1) {
			return new UserPreference[p1];
		}
	};

	public UserPreference(Parcel in){
		// Reads in writeToParcel's order, where countryCode comes last even though it is declared
		// second. All seven fields are strings, so a mismatch would shift values silently rather
		// than fail.
		this.name = in.readString();
		this.email = in.readString();
		this.mobileNo = in.readString();
		this.mobileNoPrefix = in.readString();
		this.locale = in.readString();
		this.currencyCode = in.readString();
		this.countryCode = in.readString();
	}

	/**
	 * Reads each key with "" passed as its fallback. If an exception is thrown partway, it is
	 * caught; fields already set are kept, the rest stay null, and the instance is still returned.
	 */
	public static UserPreference fromJson(String p1) {
		UserPreference preference = new UserPreference();
		try {
			JsonPayload payload = new JsonPayload(p1);
			preference.name = payload.optString("name", "");
			preference.email = payload.optString("email", "");
			preference.mobileNo = payload.optString("mobileNo", "");
			preference.mobileNoPrefix = payload.optString("mobileNoPrefix", "");
			preference.locale = payload.optString("locale", "");
			preference.currencyCode = payload.optString("currencyCode", "");
			preference.countryCode = payload.optString("countryCode", "");
		}
		catch (Exception e) {}
		return preference;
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

	public final String getCountryCode() {
		return this.countryCode;
	}

	public final String getCurrencyCode() {
		return this.currencyCode;
	}

	public final String getEmail() {
		return this.email;
	}

	public final String getLocale() {
		return this.locale;
	}

	public final String getMobileNo() {
		return this.mobileNo;
	}

	public final String getMobileNoPrefix() {
		return this.mobileNoPrefix;
	}

	public final String getName() {
		return this.name;
	}

	@Override
	public final void writeToParcel(Parcel p1, int p2) {
		// The sequence is name, email, mobileNo, mobileNoPrefix, locale, currencyCode,
		// countryCode, which the Parcel constructor depends on.
		p1.writeString(name);
		p1.writeString(email);
		p1.writeString(mobileNo);
		p1.writeString(mobileNoPrefix);
		p1.writeString(locale);
		p1.writeString(currencyCode);
		p1.writeString(countryCode);
	}
}
