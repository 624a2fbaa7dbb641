/*
 * Pairs an attribute name with its text value; equals and hashCode both cover the two fields, so
 * equal pairs match as set members or map keys.
 */
package app.push.data.attribute;

/** A device attribute as stored after it was sent: name and text value. */
public final class DeviceAttributeValue {

    public final String name;
    public final String value;

    public DeviceAttributeValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceAttributeValue)) return false;
        DeviceAttributeValue other = (DeviceAttributeValue) o;
        // name is dereferenced without a check, so a null name throws here and in hashCode; a null
        // value equals only another null value.
        return name.equals(other.name) && (value == null ? other.value == null : value.equals(other.value));
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + (value == null ? 0 : value.hashCode());
    }
}
