package app.location

import com.google.android.gms.location.LocationAvailability
import logging.LogMasker
import y8.d_2

/** Location status codes below 1000 count as available. */
class LocationAvailabilityCallback : d_2() {
  override fun a(locationAvailability: LocationAvailability) {
    // Values of t from 1000 upward report GPS as disabled.
    val ok = locationAvailability.t < 1000
    GpsLiveData.setGpsEnabled(ok)
    LogMasker.logWarning("Location availability changed: available = $ok")
  }
}
