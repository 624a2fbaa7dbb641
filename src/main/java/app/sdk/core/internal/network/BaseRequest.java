/*
 * Carries the fields common to every request; the copy constructor lets a subclass start from an
 * existing base request without rebuilding it.
 */
package app.sdk.core.internal.network;

/** What every request to the marketing service carries: app id, device id, SDK version, OS. */
public class BaseRequest {

    public final String appId;
    public final String uniqueId;
    public final int sdkVersion;
    public final String os;

    public BaseRequest(String appId, String uniqueId) {
        this.appId = appId;
        this.uniqueId = uniqueId;
        // Each request built from ids gets the fixed sdkVersion 11400 and os ANDROID; the copy
        // constructor keeps whatever the source holds.
        this.sdkVersion = 11400;
        this.os = "ANDROID";
    }

    public BaseRequest(BaseRequest request) {
        this.appId = request.appId;
        this.uniqueId = request.uniqueId;
        this.sdkVersion = request.sdkVersion;
        this.os = request.os;
    }

    @Override
    public String toString() {
        // os is left out of the text form.
        return "BaseRequest(appId=" + appId + ", uniqueId=" + uniqueId + ", sdkVersion=" + sdkVersion + ")";
    }
}
