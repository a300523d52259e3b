/*
 * Counts down to the booking's pickup time in a loop and posts a timer widget state to the timers
 * view model. Under an hour it shows minutes and seconds each second, with a background chosen by
 * how close pickup is and whether the booking is ASAP. Over an hour it shows an early message and
 * sleeps until an hour remains. At or past pickup it posts a late message once and stops.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.vm

import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.getFormattedString
import app.core.TimeSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import util.BooleanUtils

class TimersOnWayCoroutine(
    private val booking: Booking,
    private val viewModel: TimersViewModel,
) {
    suspend fun start(scope: CoroutineScope) {
        while (scope.isActive) {
            val booking = booking
            // Seconds until pickup, from the booking date and synced time, truncated toward zero.
            val timeUntilPickup = ((booking.date.time - TimeSync.now().time) / 1000).toInt()

            if (timeUntilPickup > 0) {
                if (timeUntilPickup < 3600) {
                    val timeMins = timeUntilPickup / 60
                    val timeSecs = timeUntilPickup % 60

                    val formattedTime = getFormattedString(
                        timeMins,
                        timeSecs,
                        resId = R.string.common_time
                    )

                    // Negative is the fallback: it stays for ASAP bookings with 9 minutes or less
                    // and for other bookings with 4 or less. Example: 754 seconds is 12:34, which
                    // gives warning if ASAP (10 to 19 minutes) and default otherwise (over 9).
                    var backgroundRes = R.drawable.shape_timer_widget_negative

                    if (BooleanUtils.isTrue(booking.asap)) {
                        if (timeMins > 9) {
                            backgroundRes = when {
                                timeMins <= 19 -> R.drawable.shape_timer_widget_warning
                                else -> R.drawable.shape_timer_widget_default
                            }
                        }
                    } else if (timeMins > 4) {
                        backgroundRes = when {
                            timeMins <= 9 -> R.drawable.shape_timer_widget_warning
                            else -> R.drawable.shape_timer_widget_default
                        }
                    }

                    viewModel.postState(
                        TimersViewModel.TimerState.TimerData(
                            formattedTime,
                            R.drawable.ic_eta,
                            backgroundRes = backgroundRes
                        )
                    )

                    delay(1000L)
                } else {
                    // The delay below is the time beyond one hour, so 5400 seconds sleeps 1800. At
                    // exactly 3600 it is zero and the loop re-reads the clock at once.
                    viewModel.postState(
                        TimersViewModel.TimerState.TimerData(
                            getFormattedString(resId = R.string.jobDetails_alertBox_timeToPickup_early),
                            R.drawable.ic_eta,
                            TimersViewModel.TimerState.TimerData.Type.TEXT,
                            R.drawable.shape_timer_widget_positive
                        )
                    )

                    // More than an hour left: wait until only one hour remains
                    delay((timeUntilPickup - 3600) * 1000L)
                }
            } else {
                viewModel.postState(
                    TimersViewModel.TimerState.TimerData(
                        getFormattedString(resId = R.string.jobDetails_alertBox_timeToPickup_late),
                        R.drawable.ic_eta,
                        TimersViewModel.TimerState.TimerData.Type.TEXT,
                        R.drawable.shape_timer_widget_negative
                    )
                )
                // Pickup time reached: the late message is final and the loop ends.
                break
            }
        }
    }
}
