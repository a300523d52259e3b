/*
 * Reveals a route polyline point by point: an Int-valued ValueAnimator supplies how many leading
 * points to show.
 */
package app.map

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng

class RouteAnimationListener(
    val fragment: RouteMapFragment,
    val animator: ValueAnimator,
    val points: List<LatLng>
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val pointCount = animation.animatedValue as Int
        val polyline = fragment.routePolyline
        // Skips unchanged counts, and stops once the animator or the fragment's pointsAnimator is
        // gone.
        if (polyline != null && polyline.points.size != pointCount && animator.isStarted && fragment.pointsAnimator != null) {
            polyline.points = points.subList(0, pointCount)
        }
    }
}
