/*
 * Pairs an int id with a name and compares instances by both fields.
 */
package ui.picker.model;

import java.util.Objects;

public final class NumberModel {
    public int id;
    public String name;

    public NumberModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object p0) {
        if (this == p0) {
            return true;
        } else if (!(p0 instanceof NumberModel)) {
            return false;
        } else {
            NumberModel that = (NumberModel) p0;

            if (this.id != that.id) {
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
        // With id 2 and name "a", the result is 2*31 + 97 = 159. A null name throws
        // NullPointerException here, while equals accepts a null name.
        result = result * 31 + this.name.hashCode();
        return result;
    }


    @Override
    public String toString() {
        return "NumberModel(id=" + this.id + ", name=" + this.name + ')';
    }
}
