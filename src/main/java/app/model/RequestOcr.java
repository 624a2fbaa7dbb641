/*
 * Builds an immutable request body with two required strings, which Gson writes under the
 * lower-case keys "image" and "type". The constructor rejects null for either argument. That is
 * why equals, hashCode and toString read both fields with no null case.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.core.util.Strings;

public final class RequestOcr {
    @SerializedName("image")
    private final String image;
    @SerializedName("type")
    private final String type;

    public RequestOcr(String image, String type) {
        // Each check fails fast with an exception that names the parameter, before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(type, "type");
        this.image = image;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestOcr)) {
            return false;
        }
        RequestOcr other = (RequestOcr) obj;
        if (!Intrinsics.areEqual(this.image, other.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is image's hash times 31 plus type's hash. Swapping the two values therefore
        // generally gives a different hash, which matches equals treating swapped values as
        // unequal.
        return this.type.hashCode() + (this.image.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("RequestOcr(image=");
        builder.append(this.image);
        builder.append(", type=");
        return Strings.appendAndClose(builder, this.type, ')');
    }
}
