/*
 * When the collapse animation ends, hides the cancel button and the search field. It first removes
 * itself from the ViewPropertyAnimator, which would otherwise keep the listener for later
 * animations of the same view.
 */
package app.ui.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import com.telsaria.taxi.mobile.driver.databinding.ViewToolbarSearchBinding

class SearchCollapseListener(
    private val animator: ViewPropertyAnimator,
    private val binding: ViewToolbarSearchBinding
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        this.animator.setListener(null)
        binding.cancelSearchButton.visibility = View.GONE
        binding.searchEditText.visibility = View.GONE
    }
}
