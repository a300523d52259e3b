package app.ui.common

import androidx.lifecycle.Observer
import app.acceptjob.CyveVikFragment
import cyvevik.CyveVikViewModel

/**
 * Runs the job-seen countdown from the time since allocation: Progress starts the bar with the
 * timeout and the seconds left (a running bar is not resynced), Cancelled stops it.
 */
class AllocationDateObserver(private val fragment: CyveVikFragment) : Observer<CyveVikViewModel.SeenState> {
    override fun onChanged(value: CyveVikViewModel.SeenState) {
        val progressBar = fragment.binding.countdownProgressBar
        when (value) {
            is CyveVikViewModel.SeenState.Progress ->
                if (!progressBar.isAnimating) progressBar.animateValue(value.total, value.done)
            is CyveVikViewModel.SeenState.Cancelled ->
                if (progressBar.isAnimating) progressBar.stopAnimation()
        }
    }
}
