/*
 * Immutable pair of a barcode and a member id, serialized by Gson under "Barcode" and "MemberId".
 * equals compares both null-safely, hashCode computes barcode hash times 31 plus memberId hash and
 * needs both non-null, and toString prints both.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptionRewardTimeExpiredModel {

	@SerializedName("Barcode")
	private final String barcode;
	@SerializedName("MemberId")
	private final String memberId;


	/**
	 * The capitalized parameter names mirror the JSON keys, and both values are stored unchanged.
	 */
	public EncryptionRewardTimeExpiredModel(
		String Barcode,
		String MemberId
	) {
		this.barcode = Barcode;
		this.memberId = MemberId;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof EncryptionRewardTimeExpiredModel)) {
			return false;
		} else {
			EncryptionRewardTimeExpiredModel that = (EncryptionRewardTimeExpiredModel) other;
			if (!Intrinsics.areEqual(this.barcode, that.barcode)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.memberId, that.memberId);
			}
		}
	}

	/**
	 * For example, barcode "A" (hash 65) and memberId "B" (hash 66) give 65*31+66 = 2081.
	 */
	public int hashCode() {
		int hash = this.barcode.hashCode() * 31;
		return hash + this.memberId.hashCode();
	}

	public String toString() {

		StringBuilder builder = new StringBuilder();
		builder.append("EncryptionRewardTimeExpiredModel(Barcode=");
		builder.append(this.barcode).append(", MemberId=");
		builder.append(this.memberId).append(")");
		return builder.toString();
	}
}
