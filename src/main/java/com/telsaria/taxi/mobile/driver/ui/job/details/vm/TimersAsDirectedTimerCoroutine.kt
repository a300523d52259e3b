/*
 * Runs a once-a-second loop that posts the time elapsed since startTime as a timer widget state.
 * The display switches to an hours format after an hour, and the background turns negative once
 * the as-directed minute limit is passed. It stops only when the scope is no longer active.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.vm

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.getFormattedString
import app.core.TimeSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import time.TimeParts

class TimersAsDirectedTimerCoroutine(
    private val startTime: Long,
    private val viewModel: TimersViewModel,
    private val timerMinutes: Int,
) {
    suspend fun start(scope: CoroutineScope) {
        while (scope.isActive) {
            val currentTime = TimeSync.getSyncedTimeMillis()
            val waitingTime = currentTime - startTime
            val isHour = TimeParts.totalMinutes(waitingTime, false) >= 60L

            // Hours are whole hours of the elapsed milliseconds, so 3,700,000 ms shows 1 hour
            // alongside the minute and second parts from TimeParts.
            val formattedTime = if (isHour) {
                getFormattedString(
                    waitingTime / 3600000L,
                    TimeParts.minutesPart(waitingTime),
                    TimeParts.secondsPart(waitingTime),
                    resId = R.string.common_full_time
                )
            } else {
                getFormattedString(
                    TimeParts.minutesPart(waitingTime),
                    TimeParts.secondsPart(waitingTime),
                    resId = R.string.common_time
                )
            }

            val waitingTimeInSeconds = waitingTime / 1000L
            // Strictly greater: with a 30-minute limit, 1800 seconds is still default and 1801
            // turns negative.
            val backgroundRes = if (waitingTimeInSeconds > timerMinutes * 60) {
                R.drawable.shape_timer_widget_negative
            } else {
                R.drawable.shape_timer_widget_default
            }

            viewModel.postState(
                TimersViewModel.TimerState.TimerData(
                    formattedTime,
                    R.drawable.ic_eta,
                    backgroundRes = backgroundRes
                )
            )

            delay(1000)
        }
    }
}
