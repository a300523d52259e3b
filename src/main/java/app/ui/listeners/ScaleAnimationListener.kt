/*
 * Animates a ghost drawn by AppEventsView. Each frame sets the ghost's alpha, size and position
 * from the animator's fraction, then asks the container to redraw.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import android.view.View
import com.telsaria.taxi.mobile.driver.ui.notifications.AppEventsView

class ScaleAnimationListener(
	val state: AppEventsView.Ghost,
	val target: View,
	val container: AppEventsView
) : ValueAnimator.AnimatorUpdateListener {

	// Fades the ghost out and shrinks it towards 75% of the target size around its centre
	override fun onAnimationUpdate(animator: ValueAnimator) {
		val fraction = animator.animatedFraction
		state.alpha = 1.0f - fraction
		// Scale runs from 1 down to 0.75. At fraction 0.4 it is 0.9, so a 200-wide target gives a
		// ghost 180 wide.
		val scale = 1.0f - fraction * 0.25f
		// The centre is read before width and height change, so re-centring keeps the same middle
		// point. With width 180 the left edge is centre minus 90.
		val offsetX = state.left + state.width / 2.0f
		val offsetY = state.top + state.height / 2.0f
		// Size is taken from the target each frame, not from the ghost's previous size, so frames
		// do not compound the shrink.
		state.width = scale * target.width
		state.height = scale * target.height
		state.left = offsetX - state.width / 2.0f
		state.top = offsetY - state.height / 2.0f
		// Invalidating the container makes it draw again, so the new ghost values appear.
		container.invalidate()
	}
}
