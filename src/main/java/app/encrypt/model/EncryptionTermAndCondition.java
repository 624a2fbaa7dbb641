/*
 * Immutable record of three terms-and-conditions flags plus a member id, mapped by Gson to
 * "Condition1" through "Condition3" and "MemberId". The flags are boxed Booleans, so each may be
 * true, false or null, and equals and hashCode treat a null flag the same way. memberId, by
 * contrast, is dereferenced in hashCode and must be non-null.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptionTermAndCondition {

	/**
	 * A boxed Boolean rather than a boolean, so an absent flag can stay null instead of becoming
	 * false.
	 */
	@SerializedName("Condition1")
	private final Boolean condition1;
	@SerializedName("Condition2")
	private final Boolean condition2;
	@SerializedName("Condition3")
	private final Boolean condition3;
	@SerializedName("MemberId")
	private final String memberId;

	// The condition arguments are stored as given.
	public EncryptionTermAndCondition(Boolean condition1, Boolean condition2, Boolean condition3, String memberId) {
		this.condition1 = condition1;
		this.condition2 = condition2;
		this.condition3 = condition3;
		this.memberId = memberId;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof EncryptionTermAndCondition)) {
			return false;
		} else {
			EncryptionTermAndCondition that = (EncryptionTermAndCondition) other;
			// Intrinsics.areEqual makes a null flag equal only to another null flag, never to
			// false.
			if (!Intrinsics.areEqual(this.condition1, that.condition1)) {
				return false;
			} else if (!Intrinsics.areEqual(this.condition2, that.condition2)) {
				return false;
			} else if (!Intrinsics.areEqual(this.condition3, that.condition3)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.memberId, that.memberId);
			}
		}
	}

	/**
	 * Folds each flag with the 31 multiplier, using 0 for a null flag and Boolean.hashCode
	 * otherwise (1231 for true, 1237 for false). For example, with all three flags null the result
	 * reduces to memberId's hash alone.
	 */
	public int hashCode() {
		Boolean condition = this.condition1;
		// lastHash starts at 0, so a null condition3 contributes nothing without needing an else
		// branch.
		int lastHash = 0;
		int conditionHash;
		if (condition == null) {
			conditionHash = 0;
		} else {
			conditionHash = condition.hashCode();
		}

		int result = conditionHash * 31;
		condition = this.condition2;
		if (condition == null) {
			conditionHash = 0;
		} else {
			conditionHash = condition.hashCode();
		}

		result = (result + conditionHash) * 31;
		condition = this.condition3;
		if (condition != null) {
			lastHash = condition.hashCode();
		}

		return (result + lastHash) * 31 + this.memberId.hashCode();
	}

	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("EncryptionTermAndCondition(Condition1=");
		builder.append(this.condition1).append(", Condition2=");
		builder.append(this.condition2).append(", Condition3=");
		builder.append(this.condition3).append(", MemberId=");
		builder.append(this.memberId).append(")");
		return builder.toString();
	}
}
