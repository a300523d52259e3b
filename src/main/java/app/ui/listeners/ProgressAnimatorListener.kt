/*
 * Copies each animated value into the owner's progress bar, so the animator must produce Int
 * values or the cast throws.
 */
package app.ui.listeners

import android.animation.ValueAnimator

class ProgressAnimatorListener(
	val owner: ProgressAnimatorOwner
) : ValueAnimator.AnimatorUpdateListener {

	override fun onAnimationUpdate(animation: ValueAnimator) {
		val animatedProgress = animation.animatedValue as Int
		owner.binding.progressBar.progress = animation.animatedValue as Int
	}
}
