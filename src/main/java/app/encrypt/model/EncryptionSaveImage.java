/*
 * Immutable pair of a member id and an image text, mapped by Gson to "MemberId" and "ImageText".
 * equals compares both fields null-safely, and toString prints both.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EncryptionSaveImage {

	@SerializedName("MemberId")
	private final String memberId;
	@SerializedName("ImageText")
	private final String imageText;

	public EncryptionSaveImage(String memberId, String imageText) {
		this.memberId = memberId;
		this.imageText = imageText;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof EncryptionSaveImage)) {
			return false;
		} else {
			EncryptionSaveImage that = (EncryptionSaveImage) other;
			if (!Intrinsics.areEqual(this.memberId, that.memberId)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.imageText, that.imageText);
			}
		}
	}

	/**
	 * A null imageText contributes 0, but memberId is dereferenced directly and must be non-null.
	 * For example, memberId "A" with a null imageText hashes to 65*31 = 2015.
	 */
	public int hashCode() {
		int hash = this.memberId.hashCode() * 31;
		String text = this.imageText;
		return hash + (text == null ? 0 : text.hashCode());
	}

	public String toString() {

		StringBuilder builder = new StringBuilder();
		builder.append("EncryptionSaveImage(MemberId=");
		builder.append(this.memberId).append(", ImageText=");
		builder.append(this.imageText).append(")");
		return builder.toString();
	}
}
