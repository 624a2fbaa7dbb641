/*
 * Holds an id, an idValue and a display name, all of which equals and hashCode compare.
 */
package ui.picker.model;

import java.util.Objects;

public final class SinglePickerModel {
    public int id;
    public int idValue;
    public String name;

    public SinglePickerModel(int id, int idValue, String name) {
        this.id = id;
        this.idValue = idValue;
        this.name = name;
    }

    @Override
    public boolean equals(Object p0) {
        if (this == p0) {
            return true;
        } else if (!(p0 instanceof SinglePickerModel)) {
            return false;
        } else {
            SinglePickerModel that = (SinglePickerModel) p0;
            // Fields are checked in order: id, then idValue, then name, and the first mismatch
            // returns false.
            if (this.id != that.id) {
                return false;
            } else if (this.idValue != that.idValue) {
                return false;
            } else if (!Objects.equals(this.name, that.name)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.id;
        result = result * 31 + this.idValue;
        // With id 1, idValue 2 and name "a", the result is (1*31 + 2)*31 + 97 = 1120. A null name
        // throws NullPointerException here, although equals accepts one.
        result = result * 31 + this.name.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SinglePickerModel(id=" + this.id + ", idValue=" + this.idValue + ", name=" + this.name + ')';
    }

}
