// Stand-in for the MoEngage SDK (core 11.4.0), which is not served: com.moe.pushlibrary.models.GeoLocation.
package com.moe.pushlibrary.models;

/** A location attribute: latitude and longitude in degrees. */
public class GeoLocation {

    public final double latitude;
    public final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "GeoLocation(latitude=" + latitude + ", longitude=" + longitude + ")";
    }
}
