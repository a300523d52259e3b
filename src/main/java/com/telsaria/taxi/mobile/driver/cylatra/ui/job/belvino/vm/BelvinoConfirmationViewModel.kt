/*
 * Shows a countdown to the Belvino confirmation deadline and ends the screen once the confirmation
 * disappears. One coroutine re-reads the deadline twice a second and posts the remaining seconds.
 * A second coroutine watches repository notifications, and on null it cancels that loop and posts
 * Success.
 */
package com.telsaria.taxi.mobile.driver.cylatra.ui.job.belvino.vm

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import app.core.TimeSync
import app.driver.jobs.BelvinoRepositoryHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import app.viewmodel.BaseViewModel
import java.util.UUID
import kotlin.math.max

class BelvinoConfirmationViewModel(
	val jobId: UUID
) : BaseViewModel() {

	sealed class State : ScreenState() {
		class UpdateConfirmationTimerState(val secondsLeft: Int) : State()
	}

	var timerJob: Job?

	init {
		timerJob = launch {
			while (isActive) {
				// The deadline is re-read on every tick, so a changed deadline shows up at once.
				// Integer division truncates, so 2,900 ms left becomes 2.
				val secondsLeft = ((BelvinoRepositoryHolder.belvinoRepository.deadlineMillis - TimeSync.instance.now().time) / 1000).toInt()
				// A deadline already passed gives a negative value, which is clamped so the screen
				// shows 0.
				postState(State.UpdateConfirmationTimerState(max(secondsLeft, 0)))
				delay(500)
			}
		}
		launch {
			// The confirmation is gone: stop the countdown and finish.
			BelvinoRepositoryHolder.belvinoRepository.notifications.collectLatest {
				if(it == null) {
					// Cancelling before posting Success stops a later countdown state from
					// arriving after the screen has finished.
					timerJob?.cancel()
					timerJob = null
					postState(ScreenState.Success(Unit))
				}
			}
		}
	}
}
