@file:JvmName("GeoUtilsKt")

package app.common

import android.location.Location
import android.os.Build
import com.google.android.gms.maps.model.LatLng

fun Location.toLatLng() = LatLng(latitude, longitude)

/** Returns a rounded distance between two points on Earth surface using
 * the Haversine formula
 *
 * @param startLatitude latitude of the start point
 * @param startLongitude longitude of the start point
 * @param endLatitude latitude of the end point
 * @param endLongitude longitude of the end point
 * @return Distance rounded to meters
 */
fun haversineDistance(startLatitude: Double, startLongitude: Double, endLatitude: Double, endLongitude: Double): Double {
    // This is the mean Earth radius in kilometres. It is multiplied by 1000 below, so the result
    // is in metres.
    val earthRadius = 6371.0
    // The order of subtraction does not matter because each difference is only used squared
    // through sin².
    val dLat = Math.toRadians((startLatitude - endLatitude))
    val dLon = Math.toRadians((startLongitude - endLongitude))
    val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
            Math.cos(Math.toRadians(startLatitude)) * Math.cos(Math.toRadians(endLatitude)) *
            Math.sin(dLon / 2) * Math.sin(dLon / 2)
    val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    // rint rounds to the nearest whole metre, with ties going to even: 1234.5 gives 1234.0.
    return Math.rint(c * 1000 * earthRadius)
}

fun distanceBetween(a: LatLng, b: LatLng) = haversineDistance(a.latitude, a.longitude, b.latitude, b.longitude)

fun LatLng.isWithinDistance(areaCenter: LatLng, radius: Double): Boolean {
    val distanceBetween = distanceBetween(this, areaCenter)
    // The bound is inclusive, so a point exactly at radius counts as both within and beyond.
    return distanceBetween <= radius
}

fun LatLng.isBeyondDistance(areaCenter: LatLng, radius: Double): Boolean {
    val distanceBetween = distanceBetween(this, areaCenter)
    return distanceBetween >= radius
}

/**
 * isMock exists only from API 31, and the deprecated flag is used below that.
 */
fun Location.isMockLocation() = if (Build.VERSION.SDK_INT >= 31) {
    isMock
} else {
    @Suppress("DEPRECATION")
    isFromMockProvider
}
