package timer

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.cylatra.ui.job.details.vm.CylatraTimersViewModel
import jobdetails.alerts.TimerFragment

/**
 * This build's timer screen: ScreenFactory hands it out for the base TimerFragment slot. The
 * flavour's timers post the empty time as EmptyTimeData: its timer shows as any other, with the
 * connection error under it while the answer is stale.
 */
class TimerFragmentImpl : TimerFragment() {
    override fun onTimerState(state: ScreenState) {
        if (state is CylatraTimersViewModel.EmptyTimeData) {
            super.onTimerState(state.data)
            state.error?.let { binding.textView.append("\n$it") }
        } else {
            super.onTimerState(state)
        }
    }
}
