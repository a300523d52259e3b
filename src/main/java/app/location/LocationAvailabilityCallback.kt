/*
 * Forwards fused-location availability changes into GpsLiveData, so GPS state follows whether the
 * provider reports a location as available, and logs each change.
 */
package app.location

import com.google.android.gms.location.LocationAvailability
import logging.LogMasker
import com.google.android.gms.location.LocationCallback

/** Location status codes below 1000 count as available. */
class LocationAvailabilityCallback : LocationCallback() {
  override fun onLocationAvailability(locationAvailability: LocationAvailability) {
    val ok = locationAvailability.isLocationAvailable
    GpsLiveData.setGpsEnabled(ok)
    LogMasker.logWarning("Location availability changed: available = $ok")
  }
}
