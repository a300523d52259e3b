/*
 * Runs the job-acceptance countdown for the booking held by AcceptJobViewModel and applies the
 * booking's timeout action once the deadline passes. It waits for the first non-null booking and
 * derives a deadline from its allocation date and acceptance settings. It then polls every 500 ms.
 * Before the deadline it posts a TimerStarted event with the remaining seconds; after it, it posts
 * Loading and launches the accept or decline request on the view model. The view model's
 * acceptanceResultSending flag decides who sends: only a caller that flips it from false to true
 * goes on.
 */
package com.telsaria.taxi.mobile.driver.ui.job.allocate.vm

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import app.core.TimeSync
import cyvevik.acceptJobByTimer
import cyvevik.declineJobByTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import logging.LogMasker
import kotlin.math.roundToLong

internal suspend fun CoroutineScope.acceptTimerCoroutine(viewModel: AcceptJobViewModel) {
    val booking = viewModel.booking.filterNotNull().first()
    val acceptance = booking.settings.acceptance ?: return

    // A zero timeout means no countdown, so the coroutine ends without posting any event.
    if (acceptance.timeoutSeconds == 0) return

    val deadline = acceptance.calculateAcceptanceDeadline(booking.allocationDate)

    while (isActive) {
        if (TimeSync.now().after(deadline)) {
            LogMasker.logError("Accept timer timeout, bookingId = ${viewModel.bookingId}, acceptanceResultSending = ${viewModel.acceptanceResultSending}")
            // The compare-and-set lets only one result be sent; once the flag is already true,
            // later passes beyond the deadline only log.
            if (viewModel.acceptanceResultSending.compareAndSet(false, true)) {
                viewModel.cancelAcceptTimer()
                when (acceptance.timeoutAction) {
                    Booking.Settings.Acceptance.TimeoutAction.ACCEPT -> {
                        LogMasker.logWarning("acceptJobByTimer()")
                        // переключаем UI на "загрузку"
                        viewModel.screenState.postValue(ScreenState.Loading)
                        // отправляем запрос об акцепте
                        viewModel.launch { viewModel.acceptJobByTimer() }
                    }

                    Booking.Settings.Acceptance.TimeoutAction.DECLINE -> {
                        LogMasker.logWarning("declineJobByTimer()")
                        // переключаем UI на "загрузку"
                        viewModel.screenState.postValue(ScreenState.Loading)
                        // отправляем запрос об отказе
                        viewModel.launch { viewModel.declineJobByTimer() }
                        // The decline branch pauses here and skips the shared delay below, so each
                        // pass still waits 500 ms.
                        delay(500)
                        continue
                    }
                }
            }

        } else {
            // remainingSeconds rounds to the nearest second: 12,400 ms left gives 12.4, posted as
            // 12, while 12,600 ms is posted as 13.
            viewModel.events.postValue(AcceptJobViewModel.TimerEvent.TimerStarted(
                timeoutSeconds = acceptance.timeoutSeconds,
                timeoutAction = acceptance.timeoutAction,
                remainingSeconds = ((deadline.time - TimeSync.getSyncedTimeMillis()) / 1000.0).roundToLong().toInt()
            ))
        }
        delay(500)
    }
}
