/*
 * Pushes the newest location of each fused-location batch into LocationLiveData and stamps when it
 * arrived.
 */
package app.location

import android.location.Location
import android.os.SystemClock
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationCallback

class LocationResultCallback : LocationCallback() {
  override fun onLocationResult(locationResult: LocationResult) {
    // Only the last location counts; an empty batch changes nothing.
    val location = locationResult.locations.lastOrNull() as Location?
    if (location != null) {
      LocationLiveData.lastUpdateMillis = SystemClock.elapsedRealtime()
      LocationLiveData.setValue(location)
    }
  }
}
