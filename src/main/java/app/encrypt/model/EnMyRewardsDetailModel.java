/*
 * Immutable request value holding a history id, member id, reward code, reward type code and
 * language tag, which Gson maps to keys such as "HistoryId" and "lang". The constructor stores all
 * five arguments unchanged, and equals, hashCode and toString each cover all five fields in the
 * same order.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EnMyRewardsDetailModel {

	@SerializedName("HistoryId")
	private final int historyId;
	@SerializedName("MemberId")
	private final String memberId;
	@SerializedName("RewardCode")
	private final String rewardCode;
	@SerializedName("RewardTypeCode")
	private final String rewardTypeCode;

	@SerializedName("lang")
	private final String lang;


	public EnMyRewardsDetailModel(int historyId, String memberId, String rewardCode, String rewardTypeCode,String lang) {
		this.historyId = historyId;
		this.memberId = memberId;
		this.rewardCode = rewardCode;
		this.rewardTypeCode = rewardTypeCode;
		this.lang = lang;
	}

	/**
	 * Compares historyId first as an int, then the four strings null-safely through
	 * Intrinsics.areEqual, and returns false at the first mismatch.
	 */
	public boolean equals(Object other) {

		if (this == other) {

			return true;

		} else if (!(other instanceof EnMyRewardsDetailModel)) {

			return false;

		} else {

			EnMyRewardsDetailModel that = (EnMyRewardsDetailModel) other;

			if (this.historyId != that.historyId) {

				return false;

			} else if (!Intrinsics.areEqual(this.memberId, that.memberId)) {

				return false;

			} else if (!Intrinsics.areEqual(this.rewardCode, that.rewardCode)) {

				return false;

			} else if (!Intrinsics.areEqual(this.rewardTypeCode, that.rewardTypeCode)) {

				return false;

			} else if (!Intrinsics.areEqual(this.lang,that.lang)) {

				return false;

			} else {
				// Reached only when all five fields match, including the case where both instances
				// hold null in the same string fields.
				return true;
			}
		}
	}

	/**
	 * Starts from historyId times 31 and folds in the four strings with the 31 multiplier. For
	 * example, historyId 3 gives a starting value of 93. Each String field is dereferenced, so a
	 * null one throws NullPointerException.
	 */
	public int hashCode() {
		int hash = this.historyId * 31;
		return (((hash + this.memberId.hashCode()) * 31 + this.rewardCode.hashCode()) * 31 + this.rewardTypeCode.hashCode()) * 31 + this.lang.hashCode();
	}

	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("EnMyRewardsDetailModel(HistoryId=");
		builder.append(this.historyId).append(", MemberId=");
		builder.append(this.memberId).append(", RewardCode=");
		builder.append(this.rewardCode).append(", RewardTypeCode=");
		builder.append(this.rewardTypeCode).append(", lang=");
		builder.append(this.lang).append(")");
		return builder.toString();
	}
}
