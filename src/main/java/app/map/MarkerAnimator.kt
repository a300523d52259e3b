/*
 * Moves a map marker from a start position toward a target location on each animation frame, and
 * sets the marker's rotation straight to the target bearing.
 */
package app.map

import android.animation.ValueAnimator
import android.location.Location
import app.common.toLatLng
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import kotlin.math.abs
import kotlin.math.sign

class MarkerAnimator(
    private val marker: Marker,
    private val targetLocation: Location,
    private val interpolator: LatLngInterpolator,
    private val fromPosition: LatLng
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animatedValue: ValueAnimator) {
        val fraction = animatedValue.animatedFraction.toDouble()
        marker.rotation = targetLocation.bearing
        with(targetLocation.toLatLng()) {
            // Take the shorter way around the antimeridian
            var lng = longitude - fromPosition.longitude
            // A difference beyond 180 degrees is wrapped to the other side. Going from 170 to -170
            // gives -340, which becomes 20, so halfway through the animation the longitude is 180.
            if (abs(lng) > 180.0) {
                lng -= (sign(lng) * 360)
            }
            lng = fromPosition.longitude + lng * fraction

            marker.position = LatLng(
                fraction * (latitude - fromPosition.latitude) + fromPosition.latitude,
                lng
            )
        }
    }
}
