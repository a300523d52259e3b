/*
 * Settles the pin overlay and starts an address lookup each time the map camera comes to rest. It
 * first animates the overlay back to its resting pose. It then captures the camera target into the
 * view model's pendingSearch lambda, cancels any running searchJob and launches a new one.
 */
package app.dialogs

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import app.job.edit.SearchAddressByLocationCoroutine
import app.overlay.MapPinOverlay
import com.google.android.gms.maps.GoogleMap
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.searchAddressByLocation

class CameraIdleListener(
    private val mapFragment: SearchAddressMapFragment,
    private val map: GoogleMap
) : GoogleMap.OnCameraIdleListener {

    override fun onCameraIdle() {
        // mapView is null until the fragment's onCreateView has run; the animation is then skipped
        // but the search below still starts.
        mapFragment.mapView?.let { view ->
            val animatorSet = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(view.pinHeadView, "translationY", 0f),
                    ObjectAnimator.ofFloat(view.pinStemView, "translationY", 0f),
                    ObjectAnimator.ofFloat(view.labelView, "translationY", 0f),
                    ObjectAnimator.ofFloat(view.centerDotView, "scaleX", 1f),
                    ObjectAnimator.ofFloat(view.centerDotView, "scaleY", 1f),
                    ObjectAnimator.ofFloat(view.centerDotView, "alpha", 1f),
                    ObjectAnimator.ofFloat(view.dotShadowView, "alpha", 0f)
                )
                // All seven animators share this 350 ms duration and interpolator.
                duration = 350
                interpolator = MapPinOverlay.PinInterpolator()
            }
            animatorSet.start()
        }

        val cameraPosition = map.cameraPosition
        val viewModel = mapFragment.viewModel
        val target = cameraPosition.target
        // target is read into a val, so the lambda keeps this idle position even if the camera
        // moves again later.
        viewModel.pendingSearch = { viewModel.searchAddressByLocation(target) }
        // The previous job is cancelled before the replacement is launched.
        viewModel.searchJob?.cancel()
        viewModel.searchJob = viewModel.launch(SearchAddressByLocationCoroutine(viewModel, null))
    }
}
