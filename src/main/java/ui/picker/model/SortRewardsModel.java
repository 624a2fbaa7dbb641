/*
 * Holds a sort id, a display name and a short code in other, and compares instances by all three.
 */
package ui.picker.model;

import java.util.Objects;

public final class SortRewardsModel {
    public int id;
    public String name;
    public String other;

    public SortRewardsModel(int id, String name, String other) {
        this.id = id;
        this.name = name;
        this.other = other;
    }

    @Override
    public boolean equals(Object p0) {
        if (this == p0) {
            return true;
        } else if (!(p0 instanceof SortRewardsModel)) {
            return false;
        } else {
            SortRewardsModel that = (SortRewardsModel) p0;
            // Fields are compared in order: id, then name, then other, each by value.
            if (this.id != that.id) {
                return false;
            } else if (!Objects.equals(this.name, that.name)) {
                return false;
            } else if (!Objects.equals(this.other, that.other)) {
                return false;
            } else return true;
        }
    }


    @Override
    public int hashCode() {
        int result = this.id;
        result = result * 31 + this.name.hashCode();
        // With id 1, name "a" and other "b", the result is (1*31 + 97)*31 + 98 = 4066. A null name
        // or a null other throws NullPointerException here, while equals accepts nulls.
        result = result * 31 + this.other.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SortRewardsModel(id=" + this.id + ", name=" + this.name + ", other=" + this.other + ')';
    }
}
