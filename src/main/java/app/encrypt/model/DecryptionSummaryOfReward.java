/*
 * Holds one reward-summary record whose fields Gson maps from JSON keys such as "RewardCode" and
 * "TypeBurn". The class has no constructor and no setters, so the fields keep Java defaults (null
 * for strings, 0 for ints) unless something sets them reflectively, as Gson does when
 * deserializing. The getters expose only some fields, while equals, hashCode and toString each
 * cover all twenty-one fields in declaration order. equals accepts null strings through Kotlin's
 * Intrinsics.areEqual, but hashCode calls hashCode() on every String field, so hashing needs all
 * of them non-null.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * No getter reads memberName, rewardActiveDate, rewardCode, rewardExpireDate, typeBurn or cash, so
 * outside the class those fields show up only through equals, hashCode and toString.
 */
public final class DecryptionSummaryOfReward {

	@SerializedName("Receiver")
	private String receiver;
	@SerializedName("Address")
	private String address;
	@SerializedName("Attribute")
	private String attribute;
	/**
	 * The JSON key is spelled "DeliveryinProgress" with a lowercase i, and the payload must match
	 * the annotation, not the field name.
	 */
	@SerializedName("DeliveryinProgress")
	private String deliveryInProgress;
	@SerializedName("EstimatedDate")
	private String estimatedDate;
	@SerializedName("Image")
	private String image;
	@SerializedName("MemberName")
	private String memberName;
	/**
	 * point, quantity and rewardId are primitive ints, so a key missing from the JSON leaves them
	 * at 0 rather than null.
	 */
	@SerializedName("Point")
	private int point;
	@SerializedName("Quantity")
	private int quantity;
	@SerializedName("RewardId")
	private int rewardId;
	@SerializedName("RewardActiveDate")
	private String rewardActiveDate;
	@SerializedName("RewardCode")
	private String rewardCode;
	@SerializedName("RewardExpireDate")
	private String rewardExpireDate;
	@SerializedName("TitleBranch")
	private String titleBranch;
	@SerializedName("TitleReward")
	private String titleReward;
	@SerializedName("TransactionDate")
	private String transactionDate;
	@SerializedName("TransactionId")
	private String transactionId;
	/**
	 * Primitive int like the other counters, so it defaults to 0 when not supplied.
	 */
	@SerializedName("TypeSummaryOfReward")
	private int typeSummaryOfReward;
	@SerializedName("Properties")
	private String properties;
	@SerializedName("TypeBurn")
	private String typeBurn;
	/**
	 * Primitive int, compared last in equals and added last in hashCode.
	 */
	@SerializedName("Cash")
	private int cash;

	public final String getReceiver() {
		return this.address;
	}

	public final String getAttribute() {
		return this.attribute;
	}

	public final String getDeliveryInProgress() {
		return this.deliveryInProgress;
	}

	public final String getEstimatedDate() {
		return this.estimatedDate;
	}

	public final String getImage() {
		return this.image;
	}

	/**
	 * Compares field by field in declaration order and returns false at the first mismatch. The
	 * sixteen strings go through Intrinsics.areEqual, which treats two nulls as equal, and the
	 * five ints are compared with !=.
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof DecryptionSummaryOfReward)) {
			return false;
		} else {
			DecryptionSummaryOfReward that = (DecryptionSummaryOfReward) other;
			if (!Intrinsics.areEqual(this.receiver, that.receiver)) {
				return false;
			} else if (!Intrinsics.areEqual(this.address, that.address)) {
				return false;
			} else if (!Intrinsics.areEqual(this.attribute, that.attribute)) {
				return false;
			} else if (!Intrinsics.areEqual(this.deliveryInProgress, that.deliveryInProgress)) {
				return false;
			} else if (!Intrinsics.areEqual(this.estimatedDate, that.estimatedDate)) {
				return false;
			} else if (!Intrinsics.areEqual(this.image, that.image)) {
				return false;
			} else if (!Intrinsics.areEqual(this.memberName, that.memberName)) {
				return false;
			} else if (this.point != that.point) {
				return false;
			} else if (this.quantity != that.quantity) {
				return false;
			} else if (this.rewardId != that.rewardId) {
				return false;
			} else if (!Intrinsics.areEqual(this.rewardActiveDate, that.rewardActiveDate)) {
				return false;
			} else if (!Intrinsics.areEqual(this.rewardCode, that.rewardCode)) {
				return false;
			} else if (!Intrinsics.areEqual(this.rewardExpireDate, that.rewardExpireDate)) {
				return false;
			} else if (!Intrinsics.areEqual(this.titleBranch, that.titleBranch)) {
				return false;
			} else if (!Intrinsics.areEqual(this.titleReward, that.titleReward)) {
				return false;
			} else if (!Intrinsics.areEqual(this.transactionDate, that.transactionDate)) {
				return false;
			} else if (!Intrinsics.areEqual(this.transactionId, that.transactionId)) {
				return false;
			} else if (this.typeSummaryOfReward != that.typeSummaryOfReward) {
				return false;
			} else if (!Intrinsics.areEqual(this.properties, that.properties)) {
				return false;
			} else if (!Intrinsics.areEqual(this.typeBurn, that.typeBurn)) {
				return false;
			} else {
				// Reaching this point means all twenty earlier fields matched, so cash alone
				// decides the result.
				return this.cash == that.cash;
			}
		}
	}

	public final int getPoint() {
		return this.point;
	}

	public final String getProperties() {
		return this.properties;
	}

	public final int getQuantity() {
		return this.quantity;
	}

	/**
	 * Folds the fields with the 31 multiplier: each step adds the next field's hash, or the raw
	 * value for an int field, and multiplies by 31. Int overflow wraps around as in any Java
	 * arithmetic. A null String field throws NullPointerException here, even though equals accepts
	 * it.
	 */
	public int hashCode() {
		int hash = this.receiver.hashCode() * 31;
		hash = (hash + this.address.hashCode()) * 31;
		hash = (hash + this.attribute.hashCode()) * 31;
		hash = (hash + this.deliveryInProgress.hashCode()) * 31;
		hash = (hash + this.estimatedDate.hashCode()) * 31;
		hash = (hash + this.image.hashCode()) * 31;
		hash = (hash + this.memberName.hashCode()) * 31;
		// Folds three ints in one expression. For example, with running hash h, point 10, quantity
		// 2 and rewardId 5, this yields (((h+10)*31+2)*31+5)*31.
		hash = (((hash + this.point) * 31 + this.quantity) * 31 + this.rewardId) * 31;
		hash = (hash + this.rewardActiveDate.hashCode()) * 31;
		hash = (hash + this.rewardCode.hashCode()) * 31;
		hash = (hash + this.rewardExpireDate.hashCode()) * 31;
		hash = (hash + this.titleBranch.hashCode()) * 31;
		hash = (hash + this.titleReward.hashCode()) * 31;
		hash = (hash + this.transactionDate.hashCode()) * 31;
		hash = (hash + this.transactionId.hashCode()) * 31;
		hash = (hash + this.typeSummaryOfReward) * 31;
		hash = (hash + this.properties.hashCode()) * 31;
		hash = (hash + this.typeBurn.hashCode()) * 31;
		// The last field is added without a trailing multiply, which keeps the fold in the same
		// order as equals.
		return hash + this.cash;
	}

	public final String getReceiverName() {
		return this.receiver;
	}

	public final int getRewardId() {
		return this.rewardId;
	}

	public final String getTitleBranch() {
		return this.titleBranch;
	}

	public final String getTitleReward() {
		return this.titleReward;
	}

	public final String getTransactionDate() {
		return this.transactionDate;
	}

	public final String getTransactionId() {
		return this.transactionId;
	}

	public final int getTypeSummaryOfReward() {
		return this.typeSummaryOfReward;
	}

	/**
	 * Labels use the JSON key spellings such as "DeliveryinProgress", not the Java field names.
	 * Null strings print as "null" through StringBuilder.append.
	 */
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DecryptionSummaryOfReward(Receiver=");
		builder.append(this.receiver).append(", Address=");
		builder.append(this.address).append(", Attribute=");
		builder.append(this.attribute).append(", DeliveryinProgress=");
		builder.append(this.deliveryInProgress).append(", EstimatedDate=");
		builder.append(this.estimatedDate).append(", Image=");
		builder.append(this.image).append(", MemberName=");
		builder.append(this.memberName).append(", Point=");
		builder.append(this.point).append(", Quantity=");
		builder.append(this.quantity).append(", RewardId=");
		builder.append(this.rewardId).append(", RewardActiveDate=");
		builder.append(this.rewardActiveDate).append(", RewardCode=");
		builder.append(this.rewardCode).append(", RewardExpireDate=");
		builder.append(this.rewardExpireDate).append(", TitleBranch=");
		builder.append(this.titleBranch).append(", TitleReward=");
		builder.append(this.titleReward).append(", TransactionDate=");
		builder.append(this.transactionDate).append(", TransactionId=");
		builder.append(this.transactionId).append(", TypeSummaryOfReward=");
		builder.append(this.typeSummaryOfReward).append(", Properties=");
		builder.append(this.properties).append(", TypeBurn=");
		builder.append(this.typeBurn).append(", Cash=");
		builder.append(this.cash).append(")");
		return builder.toString();
	}
}
