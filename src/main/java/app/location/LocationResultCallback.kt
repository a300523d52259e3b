package app.location

import android.location.Location
import android.os.SystemClock
import com.google.android.gms.location.LocationResult
import y8.d_2

class LocationResultCallback : d_2() {
  override fun b(locationResult: LocationResult) {
    // Only the newest location in the batch is used; an empty result changes nothing.
    val location = locationResult.c.lastOrNull() as Location?
    if (location != null) {
      // Uses elapsedRealtime so GnssFixCallback can compare against the same clock.
      LocationLiveData.lastUpdateMillis = SystemClock.elapsedRealtime()
      LocationLiveData.k(location)
    }
  }
}
