package com.valvaria.mgen.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat

/**
 * The device's last known position from Android's LocationManager (GPS first, then network), read
 * only when the location permission is granted. canGetLocation tells whether the last read found one.
 */
class GPSTracker(private val context: Context) {
    private var location: Location? = null

    fun getLocation(): Location? {
        // The field is reset first, so a read without permission or provider leaves canGetLocation
        // false instead of reporting an older fix.
        location = null
        // Either the fine or the coarse permission is enough.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
                // The network provider is only asked when GPS gave nothing; getLastKnownLocation
                // returns null when no fix is cached.
                if (location == null && manager.isProviderEnabled(provider)) {
                    location = manager.getLastKnownLocation(provider)
                }
            }
        }
        return location
    }

    fun canGetLocation(): Boolean = location != null
}
