package app.map

import com.google.android.gms.maps.GoogleMap

/**
 * Clears the map fragment's cameraAnimating flag when a camera animation ends or is cancelled, so
 * location updates move the camera again.
 */
class CameraAnimationListener(private val fragment: AbstractMapFragment) : GoogleMap.CancelableCallback {
    override fun onFinish() {
        fragment.cameraAnimating = false
    }

    override fun onCancel() {
        fragment.cameraAnimating = false
    }
}
