/*
 * Holds the token payload of an authentication response: access token, expiry, identity, tenant
 * and organisation identifiers, scopes, role and session. Gson fills the sixteen fields from
 * snake_case, camelCase and hyphenated keys given in the annotations, and only the access token
 * has a getter. equals, hashCode and toString all walk the sixteen fields in declaration order, so
 * a new field has to be added to all three.
 */
package app.model;

import app.core.util.Strings;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DataAuthToken {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("email")
    private String email;
    /**
     * Kept as an int, so a missing key leaves 0 and a value that is not a whole number in int
     * range fails to deserialise.
     */
    @SerializedName("expires_in")
    private int expiresIn;
    @SerializedName("guid")
    private String guid;
    @SerializedName("jti")
    private String jti;
    @SerializedName("languageId")
    private int languageId;
    @SerializedName("orgGroupGuid")
    private String orgGroupGuid;
    @SerializedName("orgGroupId")
    private String orgGroupId;
    /**
     * Java field names cannot contain a hyphen, so this annotation is the only thing binding the
     * "ot-scopes" key to otScopes.
     */
    @SerializedName("ot-scopes")
    private String otScopes;
    @SerializedName("role")
    private String role;
    @SerializedName("scope")
    private String scope;
    @SerializedName("sessionId")
    private String sessionId;
    @SerializedName("tenantGuid")
    private String tenantGuid;
    @SerializedName("tenantId")
    private int tenantId;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("user_name")
    private String userName;

    public final String getAccessToken() {
        return accessToken;
    }

    /**
     * Equality needs all sixteen fields to match: the three ints expiresIn, languageId and
     * tenantId by value, the strings through null-tolerant Intrinsics.areEqual, stopping at the
     * first mismatch.
     */
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof DataAuthToken)) return false;
        DataAuthToken o = (DataAuthToken) other;
        if(!Intrinsics.areEqual(this.accessToken, o.accessToken)) return false;
        if(!Intrinsics.areEqual(this.email, o.email)) return false;
        if(this.expiresIn != o.expiresIn) return false;
        if(!Intrinsics.areEqual(this.guid, o.guid)) return false;
        if(!Intrinsics.areEqual(this.jti, o.jti)) return false;
        if(this.languageId != o.languageId) return false;
        if(!Intrinsics.areEqual(this.orgGroupGuid, o.orgGroupGuid)) return false;
        if(!Intrinsics.areEqual(this.orgGroupId, o.orgGroupId)) return false;
        if(!Intrinsics.areEqual(this.otScopes, o.otScopes)) return false;
        if(!Intrinsics.areEqual(this.role, o.role)) return false;
        if(!Intrinsics.areEqual(this.scope, o.scope)) return false;
        if(!Intrinsics.areEqual(this.sessionId, o.sessionId)) return false;
        if(!Intrinsics.areEqual(this.tenantGuid, o.tenantGuid)) return false;
        if(this.tenantId != o.tenantId) return false;
        if(!Intrinsics.areEqual(this.tokenType, o.tokenType)) return false;
        if(!Intrinsics.areEqual(this.userName, o.userName)) return false;
        return true;
    }

    /**
     * Each statement extends the running value v: strings go through Strings.hashStep with 0x1F,
     * and the ints expiresIn, languageId and tenantId are added raw and multiplied by 0x1F before
     * the next field. accessToken starts the chain and is dereferenced directly, so a null token
     * throws NullPointerException.
     */
    public int hashCode() {
        int v;
        v = (Strings.hashStep(this.email, this.accessToken.hashCode() * 0x1F, 0x1F)
                + this.expiresIn) * 0x1F;
        v = (Strings.hashStep(this.jti, Strings.hashStep(this.guid, v, 0x1F), 0x1F)
                + this.languageId) * 0x1F;
        v = Strings.hashStep(this.orgGroupId,
                Strings.hashStep(this.orgGroupGuid, v, 0x1F), 0x1F);
        v = Strings.hashStep(this.scope,
                Strings.hashStep(this.role,
                        Strings.hashStep(this.otScopes, v, 0x1F), 0x1F), 0x1F);
        v = (Strings.hashStep(this.tenantGuid,
                Strings.hashStep(this.sessionId, v, 0x1F), 0x1F)
                + this.tenantId) * 0x1F;
        // userName's hash is the last term, added without a further multiply and without a null
        // check.
        return Strings.hashStep(this.tokenType, v, 0x1F) + this.userName.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DataAuthToken(accessToken=");builder.append(this.accessToken);
        builder.append(", email=");builder.append(this.email);
        builder.append(", expiresIn=");builder.append(this.expiresIn);
        builder.append(", guid=");builder.append(this.guid);
        builder.append(", jti=");builder.append(this.jti);
        builder.append(", languageId=");builder.append(this.languageId);
        builder.append(", orgGroupGuid=");builder.append(this.orgGroupGuid);
        builder.append(", orgGroupId=");builder.append(this.orgGroupId);
        builder.append(", otScopes=");builder.append(this.otScopes);
        builder.append(", role=");builder.append(this.role);
        builder.append(", scope=");builder.append(this.scope);
        builder.append(", sessionId=");builder.append(this.sessionId);
        builder.append(", tenantGuid=");builder.append(this.tenantGuid);
        builder.append(", tenantId=");builder.append(this.tenantId);
        builder.append(", tokenType=");builder.append(this.tokenType);
        builder.append(", userName=");
        // The last field and ')' are handed to Strings.appendAndClose, whose result is returned.
        return Strings.appendAndClose(builder, this.userName, ')');
    }
}
