/*
 * When the expand animation ends, removes itself from the ViewPropertyAnimator so later animations
 * do not rerun it. It then focuses the search field, passes 0 to setWindowFocus, and hides the
 * toolbar's back button, title and search button.
 */
package app.ui.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import app.common.setWindowFocus
import com.telsaria.taxi.mobile.driver.databinding.ViewToolbarSearchBinding

class SearchExpandListener(
    private val animator: ViewPropertyAnimator,
    private val binding: ViewToolbarSearchBinding
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        this.animator.setListener(null)
        binding.searchEditText.requestFocus()
        binding.searchEditText.setWindowFocus(0)
        binding.backButton.visibility = View.INVISIBLE
        binding.titleTextView.visibility = View.GONE
        binding.searchButton.visibility = View.GONE
    }
}
