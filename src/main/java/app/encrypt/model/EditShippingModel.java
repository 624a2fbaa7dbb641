/*
 * Immutable shipping-address value, built once through its constructor, whose fields Gson maps to
 * lower-camel JSON keys such as "subDistrictId". Province, district and sub-district are each kept
 * as a paired int id and name. equals compares all ten fields, with null strings treated as equal.
 * hashCode folds the fields with the 31 multiplier and needs every String field non-null, and
 * toString prints the fields in declaration order.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EditShippingModel {
	@SerializedName("name")
	private final String name;
	@SerializedName("address")
	private final String address;
	@SerializedName("provinceId")
	private final int provinceId;
	@SerializedName("provinceName")
	private final String provinceName;
	@SerializedName("districtId")
	private final int districtId;
	@SerializedName("districtName")
	private final String districtName;
	@SerializedName("subDistrictId")
	private final int subDistrictId;
	@SerializedName("subDistrictName")
	private final String subDistrictName;
	@SerializedName("zipCode")
	private final String zipCode;
	@SerializedName("phone")
	private final String phone;

	/**
	 * The first argument, receiver, is stored in the name field and is therefore serialized under
	 * the key "name". All ten arguments are stored as given, with no checks.
	 */
	public EditShippingModel(String receiver, String address, int provinceId, String provinceName, int districtId, String districtName, int subDistrictId, String subDistrictName, String zipCode, String phone) {
		this.name = receiver;
		this.address = address;
		this.provinceId = provinceId;
		this.provinceName = provinceName;
		this.districtId = districtId;
		this.districtName = districtName;
		this.subDistrictId = subDistrictId;
		this.subDistrictName = subDistrictName;
		this.zipCode = zipCode;
		this.phone = phone;
	}

	public final String getAddress() {
		return this.address;
	}

	public final int getDistrictId() {
		return this.districtId;
	}

	public final String getDistrictName() {
		return this.districtName;
	}

	public final String getPhone() {
		return this.phone;
	}

	public final int getProvinceId() {
		return this.provinceId;
	}

	/**
	 * Returns false at the first differing field. The three ids are compared with != and the seven
	 * strings through Intrinsics.areEqual, so two null strings count as equal.
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof EditShippingModel)) {
			return false;
		} else {
			EditShippingModel that = (EditShippingModel) other;
			if (!Intrinsics.areEqual(this.name, that.name)) {
				return false;
			} else if (!Intrinsics.areEqual(this.address, that.address)) {
				return false;
			} else if (this.provinceId != that.provinceId) {
				return false;
			} else if (!Intrinsics.areEqual(this.provinceName, that.provinceName)) {
				return false;
			} else if (this.districtId != that.districtId) {
				return false;
			} else if (!Intrinsics.areEqual(this.districtName, that.districtName)) {
				return false;
			} else if (this.subDistrictId != that.subDistrictId) {
				return false;
			} else if (!Intrinsics.areEqual(this.subDistrictName, that.subDistrictName)) {
				return false;
			} else if (!Intrinsics.areEqual(this.zipCode, that.zipCode)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.phone, that.phone);
			}
		}
	}

	public final String getProvinceName() {
		return this.provinceName;
	}

	public final String getName() {
		return this.name;
	}

	public final int getSubDistrictId() {
		return this.subDistrictId;
	}

	/**
	 * Places each id right after the string before it, in declaration order. Every String field is
	 * dereferenced, so a null one throws NullPointerException.
	 */
	public int hashCode() {
		int hash = this.name.hashCode() * 31;
		// Adds the address hash and multiplies by 31, then adds provinceId raw and multiplies
		// again. For example, h = 0, an address hash of 1 and provinceId 10 give (1*31+10)*31 =
		// 1271.
		hash = ((hash + this.address.hashCode()) * 31 + this.provinceId) * 31;
		hash = ((hash + this.provinceName.hashCode()) * 31 + this.districtId) * 31;
		hash = ((hash + this.districtName.hashCode()) * 31 + this.subDistrictId) * 31;
		hash = (hash + this.subDistrictName.hashCode()) * 31;
		hash = (hash + this.zipCode.hashCode()) * 31;
		return hash + this.phone.hashCode();
	}

	public final String getSubDistrictName() {
		return this.subDistrictName;
	}

	public final String getZipCode() {
		return this.zipCode;
	}

	/**
	 * The first label reads "receiver=" although the field and its JSON key are name; the
	 * remaining labels match the field names.
	 */
	public String toString() {

		StringBuilder builder = new StringBuilder();
		builder.append("EditShippingModel(receiver=");
		builder.append(this.name).append(", address=");
		builder.append(this.address).append(", provinceId=");
		builder.append(this.provinceId).append(", provinceName=");
		builder.append(this.provinceName).append(", districtId=");
		builder.append(this.districtId).append(", districtName=");
		builder.append(this.districtName).append(", subDistrictId=");
		builder.append(this.subDistrictId).append(", subDistrictName=");
		builder.append(this.subDistrictName).append(", zipCode=");
		builder.append(this.zipCode).append(", phone=");
		builder.append(this.phone).append(")");
		return builder.toString();
	}
}
