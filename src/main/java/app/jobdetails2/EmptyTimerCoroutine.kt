/*
 * Chooses and launches the on-the-way, waiting-time or as-directed timer whenever the driver or
 * booking changes. Each timer branch cancels the job stored in viewModel.timerJob before launching
 * its replacement in viewModelScope. Branches with no timer cancel that job and post
 * TimerState.Gone.
 */
package app.jobdetails2

import androidx.lifecycle.viewModelScope
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.TimersAsDirectedTimerCoroutine
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.TimersOnWayCoroutine
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.TimersViewModel
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.WaitingTimeTimerJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Starts the timer that fits the current booking state
 *
 * Combines the driver and booking flows of [viewModel]:
 * - with a booking, its status and current stop pick the timer
 * - without a booking, the driver status decides
 *
 * @see [viewModel].[TimersViewModel.bookingFlow]
 * @see [viewModel].[TimersViewModel.driverFlow]
 *
 * @see [WaitingTimeTimerJob]
 * @see [TimersOnWayCoroutine]
 * @see [TimersAsDirectedTimerCoroutine]
 */
class EmptyTimerCoroutine(private val viewModel: TimersViewModel) {

    /**
     * Suspends until both flows complete or the calling coroutine is cancelled; the empty
     * collect() is there only to run the side effects in the combine lambda.
     */
    suspend fun run() {
        // combine emits only after both flows have produced a value, then again on each new value
        // of either, so a driver update alone reruns the selection and relaunches the booking's
        // timer.
        combine(viewModel.driverFlow, viewModel.bookingFlow) { driver, booking ->
            if (booking != null) {
                val currentStop = booking.currentStop
                val status = booking.status
                when {
                    // This case is checked first, so it wins over the waiting cases; non-ASAP
                    // bookings always qualify, ASAP ones only when isDisplayOnWayTimerForAsap
                    // allows it.
                    status.isOnWay && (booking.isDisplayOnWayTimerForAsap() || !booking.asap) -> {
                        viewModel.timerJob?.cancel()
                        viewModel.timerJob = viewModel.viewModelScope.launch {
                            TimersOnWayCoroutine(booking, viewModel).start(this)
                        }
                    }
                    // && binds tighter than ||: stop-and-wait needs the current stop to be
                    // arrived, while at-pickup or circling needs only a non-null current stop.
                    currentStop != null && (status.isStopAndWait && currentStop.isArrived() || status.isAtPickupOrCircling) -> {
                        viewModel.timerJob?.cancel()
                        viewModel.timerJob = viewModel.viewModelScope.launch {
                            WaitingTimeTimerJob(viewModel, booking, currentStop).runLoop(this)
                        }
                    }
                    status.isInProgress -> {
                        val expectedTripTime = booking.journey.asDirectedMinutes
                        val beginTime = booking.firstStop.completedDate()?.time
                        // Example: asDirectedMinutes of 30 with a completed first stop starts a
                        // 30-minute timer from that completion time; 0, a negative value, null or
                        // no completion date hides the timer.
                        if (expectedTripTime == null || expectedTripTime <= 0 || beginTime == null) {
                            viewModel.timerJob?.cancel()
                            viewModel.postTimerState(TimersViewModel.TimerState.Gone)
                        } else {
                            viewModel.timerJob?.cancel()
                            viewModel.timerJob = viewModel.viewModelScope.launch {
                                TimersAsDirectedTimerCoroutine(
                                    beginTime,
                                    viewModel,
                                    expectedTripTime
                                ).start(this)
                            }
                        }
                    }
                    else -> {
                        viewModel.timerJob?.cancel()
                        viewModel.postTimerState(TimersViewModel.TimerState.Gone)
                    }
                }
            } else {
                // With no booking, online or on-break drivers go to handleDriver, and this branch
                // does not cancel the current job first; other statuses hide the timer.
                if (driver.getStatus().isOnline || driver.getStatus().isOnBreak) {
                    viewModel.handleDriver(driver)
                } else {
                    viewModel.timerJob?.cancel()
                    viewModel.postTimerState(TimersViewModel.TimerState.Gone)
                }
            }
        }.collect()
    }
}
