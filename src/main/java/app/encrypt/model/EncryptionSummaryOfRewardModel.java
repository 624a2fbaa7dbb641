/*
 * Immutable request value carrying a barcode, member id and language tag under the JSON keys
 * "Barcode", "MemberId" and "lang". The constructor stores the three arguments unchanged, and
 * equals, hashCode and toString each cover all three.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptionSummaryOfRewardModel {

	@SerializedName("Barcode")
	private final String barcode;
	@SerializedName("MemberId")
	private final String memberId;
	@SerializedName("lang")
	private final String lang;

	public EncryptionSummaryOfRewardModel(String Barcode, String MemberId, String lang) {
		this.barcode = Barcode;
		this.memberId = MemberId;
		this.lang = lang;
	}

	/**
	 * Checks barcode, then memberId, then lang with Intrinsics.areEqual, so two nulls count as
	 * equal. The first mismatch returns false.
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof EncryptionSummaryOfRewardModel)) {
			return false;
		} else {
			EncryptionSummaryOfRewardModel that = (EncryptionSummaryOfRewardModel) other;
			if (!Intrinsics.areEqual(this.barcode, that.barcode)) {
				return false;
			} else if (!Intrinsics.areEqual(this.memberId, that.memberId)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.lang, that.lang);
			}
		}
	}

	/**
	 * Computes (barcode hash * 31 + memberId hash) * 31 + lang hash. Each of the three strings is
	 * dereferenced, so all must be non-null.
	 */
	public int hashCode() {
		int hash = this.barcode.hashCode() * 31;
		return (hash + this.memberId.hashCode()) * 31 + this.lang.hashCode();
	}

	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("EncryptionSummaryOfRewardModel(Barcode=");
		builder.append(this.barcode).append(", MemberId=");
		builder.append(this.memberId).append(", lang=");
		builder.append(this.lang).append(")");

		return builder.toString();
	}
}
