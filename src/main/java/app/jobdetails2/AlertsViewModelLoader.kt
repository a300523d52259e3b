/*
 * Watches the active booking and, for each non-null emission, updates the alert, payment, extra
 * and loading flags on an AlertsViewModel, then posts one combined ScreenState. The view model
 * stores two coroutine jobs, validationJob and alertJob. Each is started, left running or
 * cancelled depending on whether the booking id, date or as-directed minutes changed since the
 * last emission. ScreenState starts from the on-way step as Success or Empty. Each later step may
 * replace it with Success, and a non-null checkVehicle result overrides it. bookingId is written
 * last, so the next emission compares against the previous booking.
 */
package app.jobdetails2

import androidx.lifecycle.viewModelScope
import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState.Empty
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState.Success
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.AlertsAsDirectedTimerCoroutine
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.AlertsViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import time.TimeParts

internal class AlertsViewModelLoader(private val viewModel: AlertsViewModel) {

    suspend fun load() {
        // collect suspends for as long as the flow stays active, and bookings are handled one at a
        // time in emission order.
        BookingRepositoryHolder.getBookingRepository().observeActiveBookings().filterNotNull().collect { booking ->

            var screenState: ScreenState = (if (booking.status.isOnWay) {
                // The date updater is restarted only when the booking or its date changed;
                // otherwise the running job is kept and not duplicated.
                if (booking.id != viewModel.bookingId || booking.date != viewModel.alertTime) {
                    viewModel.validationJob?.cancel()
                    viewModel.validationJob = null
                }
                // This also covers the first on-way emission, when no job exists yet.
                if (viewModel.validationJob == null) {
                    viewModel.alertTime = booking.date
                    viewModel.validationJob = viewModel.viewModelScope.launch {
                        JobDateTimeUpdater(viewModel, booking).run(this)
                    }
                }
                Success(Unit)
            } else {
                // Once the booking leaves the on-way state, the updater stops and the alert and
                // payment views are hidden.
                viewModel.validationJob?.cancel()
                viewModel.validationJob = null
                viewModel.alertVisible.value = false
                viewModel.paymentVisible.value = false
                null
            }) ?: Empty



            viewModel.extraVisible.value = booking.isDestinationUnknown
            screenState = if (booking.isDestinationUnknown) {
                Success(Unit)
            } else {
                screenState
            }

            // This runs only for positive as-directed minutes; null or 0 cancels the timer and
            // sets alertState to Empty. With no first-stop completion, only the limit is shown; at
            // drop-off, final figures are shown; otherwise a live timer runs.
            screenState = (booking.journey.asDirectedMinutes
                .takeIf { it != null && it > 0 }
                ?.let { minutes ->
                    val arrivedTime = booking.firstStop
                        .completedDate()
                        ?.time
                    if (arrivedTime == null) {
                        viewModel.alertJob?.cancel()
                        viewModel.alertJob = null
                        viewModel.alertState.value =
                            Success(
                                AlertsViewModel.AsDirectedTime(
                                    bookingAsDirectedMinutesLimit = minutes
                                )
                            )
                    } else if (booking.status.isAtDropOff) {
                        viewModel.alertJob?.cancel()
                        viewModel.alertJob = null
                        var actualMinutes: Int? = booking.journey.actualAsDirectedMinutes
                        val leftTime = booking.lastStop.arrivedDate()
                            ?: booking.executionHistory.lastOrNull {
                                it.status == JobStatus.AT_DROP_OFF
                            }?.date
                        if (actualMinutes == null && leftTime != null) {
                            // Actual minutes are computed only when the journey lacks them, from
                            // the time between first-stop completion and the leaving time.
                            actualMinutes = TimeParts.totalMinutes(leftTime.time - arrivedTime, false)
                                .toInt()
                        }
                        viewModel.alertState.value =
                            Success(
                                AlertsViewModel.AsDirectedTime(
                                    bookingAsDirectedMinutesLimit = minutes,
                                    actualJourneyTime = actualMinutes,
                                    editAsDirectedTimeAvailable = booking.isAsDirectedTimeAvailable()
                                )
                            )
                    } else {
                        // The timer restarts only for a different booking or a changed minute
                        // limit, so repeated emissions of the same booking keep one timer.
                        if (booking.id != viewModel.bookingId || minutes != viewModel.asDirectedMinutes) {
                            viewModel.alertJob?.cancel()
                            viewModel.alertJob = null
                        }
                        if (viewModel.alertJob == null) {
                            viewModel.asDirectedMinutes = minutes
                            viewModel.alertJob = viewModel.viewModelScope.launch {
                                AlertsAsDirectedTimerCoroutine(
                                    startTime = arrivedTime,
                                    model = viewModel,
                                    timerMinutes = minutes,
                                    booking = booking
                                ).start(this)
                            }
                        }
                    }
                    Success(Unit)
                } ?: run {
                    viewModel.alertJob?.cancel()
                    viewModel.alertJob = null
                    viewModel.alertState.value = Empty
                    null
                })
                ?: screenState

            // The loading flag mirrors isWaitAndReturn and forces Success when set.
            viewModel.loading.value = booking.isWaitAndReturn
            screenState = if (booking.isWaitAndReturn) {
                Success(Unit)
            } else {
                null
            } ?: screenState

            // Payment state applies only to non-delivery bookings at drop-off; every other booking
            // gets NoPaymentRequired.
            screenState = (if (!booking.isDelivery() && booking.status.isAtDropOff) {
                if (booking.isWaitingPayment()) {
                    viewModel.extraState.value = AlertsViewModel.PaymentState.WaitForPayment
                } else {
                    viewModel.extraState.value = AlertsViewModel.PaymentState.PaymentProvided
                }
                Success(Unit)
            } else {
                viewModel.extraState.value = AlertsViewModel.PaymentState.NoPaymentRequired
                null
            }) ?: screenState

            // A non-null vehicle check result replaces whatever state the earlier steps produced.
            screenState = viewModel.checkVehicle(booking)
                ?: screenState

            // This is stored after every comparison above, so the next emission detects a booking
            // change.
            viewModel.bookingId = booking.id
            viewModel.postState(screenState)
        }
    }
}
