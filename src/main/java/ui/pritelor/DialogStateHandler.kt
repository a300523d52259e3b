/*
 * Reacts to observed state changes. It relabels and closes the area-event dialog as its countdown
 * runs, copies success data into a Compose state, and starts or stops the accept-job countdown
 * animation. Each kind casts target and the emitted value without checks, so the two must match.
 */
package ui.pritelor

import app.acceptjob.CyveVikFragment
import cyvevik.CyveVikViewModel
import androidx.compose.runtime.MutableState as MutableValue
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState.Success as UiState

// One callback class shared by several observers; kind selects which one runs.
class DialogStateHandler(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val owner = target as PriteLorEventDialog
                val state = p1 as Int
                // A state of -1 shows the plain label. Any other value appends the seconds, so 12
                // gives the formatted text containing 12.
                owner.bottomBinding.buttons.setPositiveText(owner.formatPositiveButtonText(state, state != -1))
                // A count of 0 closes the dialog after the label is updated.
                if (state == 0) {
                    owner.dismissDialog()
                }
            }

            1 -> {
                val holder = target as MutableValue<Any?>
                val uiState = p1 as UiState<*>
                holder.value = uiState.data
            }

            else -> {
                val fragment = target as CyveVikFragment
                val state = p1 as CyveVikViewModel.SeenState
                when (state) {
                    is CyveVikViewModel.SeenState.Progress -> {
                        // The isAnimating check stops repeated Progress emissions from restarting
                        // a countdown that is already running. Cancelled only stops one that is
                        // running.
                        if (!fragment.binding.countdownProgressBar.isAnimating) {
                            fragment.binding.confirmButton.startCountdown(state.done, state.total)
                            fragment.binding.countdownProgressBar.animateValue(state.total, state.done)
                        }
                    }

                    is CyveVikViewModel.SeenState.Cancelled -> {
                        if (fragment.binding.countdownProgressBar.isAnimating) {
                            fragment.binding.countdownProgressBar.stopAnimation()
                            fragment.binding.confirmButton.stopCountdown()
                        }
                    }
                }
            }
        }
    }
}
