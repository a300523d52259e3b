package app.location

import android.location.GnssStatus
import android.os.SystemClock
import logging.LogMasker

/**
 * Derives the GPS state from GNSS status changes: GPS counts as on while location updates
 * keep arriving within the update interval.
 */
class GnssFixCallback : GnssStatus.Callback() {
  override fun onFirstFix(timeToFirstFix: Int) {
    LogMasker.logWarning("GPS first fix")
    GpsLiveData.setGpsEnabled(true)
  }

  override fun onSatelliteStatusChanged(status: GnssStatus) {
    val now = SystemClock.elapsedRealtime()
    // Example: with intervalMillis 5000, an update within the last 6000 ms counts as recent.
    val frequency = 1000 + (GpsLiveData.intervalMillis.value as Number).toLong()
    val isUpdatingRecently = now - LocationLiveData.lastUpdateMillis < frequency
    when {
      isUpdatingRecently -> {
        // Only switches on a transition, so repeated satellite updates do not re-post ON.
        if (GpsLiveData.value != GpsState.ON) {
          GpsLiveData.setGpsEnabled(true)
        }
      }
      // A stale update turns GPS off only from ON; other states are left alone.
      GpsLiveData.value == GpsState.ON -> GpsLiveData.setGpsEnabled(false)
    }
  }
}
