/*
 * Holds one optional flag read from JSON under the key is_show_register_button, with value
 * equality and a printable form. A missing key leaves the flag null, and equals, hashCode and
 * toString all accept that.
 */
package app.encrypt.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigUiModel {

    @SerializedName("is_show_register_button")
    private Boolean showRegisterButton;

    public final Boolean getShowRegisterButton() {
        return showRegisterButton;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfigUiModel)) return false;

        ConfigUiModel configUiModel = (ConfigUiModel) other;

        if (!Intrinsics.areEqual(this.showRegisterButton, configUiModel.showRegisterButton)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null flag hashes to 0, matching equals, which treats two null flags as equal.
        return this.showRegisterButton == null ? 0 : this.showRegisterButton.hashCode();
    }

    @Override
    public String toString() {
        return "ConfigUiModel("
                + "is_open_register_button=" + this.showRegisterButton
                + ')';
    }

}
