package com.telsaria.taxi.mobile.driver.ui.job.details.vm

import androidx.lifecycle.viewModelScope
import app.common.getFormattedString
import app.jobdetails2.EmptyTimerCoroutine
import app.repository.BookingRepositoryHolder
import app.repository.DriverRepositoryProvider
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import time.TimeParts
import java.util.Date
import kotlin.math.abs

/**
 * The job sheet's timer: EmptyTimerCoroutine picks, from the active booking and the driver, which
 * timer runs (on way, waiting, as directed, or the driver's time in the status).
 */
open class TimersViewModel : BaseViewModel() {

    var timerJob: Job? = null

    val driverFlow: Flow<Driver> = DriverRepositoryProvider.getDriverRepository().driverFlow()

    val bookingFlow: Flow<Booking?> = BookingRepositoryHolder.getBookingRepository().observeActiveBookings()

    fun postTimerState(state: TimerState) = postState(state)

    /** Without a booking, the timer shows how long the driver has held the status. */
    fun handleDriver(driver: Driver) = startDriverStatusTimer(driver)

    open fun startDriverStatusTimer(driver: Driver) {
        timerJob?.cancel()
        timerJob = viewModelScope.launch { DriverStatusTimer(driver, this@TimersViewModel) }
    }

    sealed class TimerState : ScreenState() {
        object Gone : TimerState()

        data class TimerData(
            val text: String,
            val iconRes: Int,
            val textStyle: Type = Type.TIMER,
            val backgroundRes: Int,
            val textSize: Int = 0
        ) : TimerState() {
            constructor(text: String, iconResId: Int, bgResId: Int, textSize: Int) :
                this(text, iconResId, Type.TIMER, bgResId, textSize)

            /** TEXT is a message in regular type, TIMER a running clock in bold. */
            enum class Type { TEXT, TIMER }
        }
    }

    companion object {
        /**
         * Free waiting time left at [stop]: the free minutes less the minutes already charged and
         * the time since the driver arrived (or since the scheduled start, when the driver came
         * early to the first stop).
         */
        fun countdownMillis(booking: Booking, stop: Stop, now: Date): Long {
            val waited = stop.arrivedDate()?.let { arrivedDate ->
                if (booking.asap || !stop.isFirstStop() || !arrivedDate.before(booking.date)) now.time - arrivedDate.time
                else now.time - booking.date.time
            } ?: 0L
            return (stop.freeWaitingTime - booking.calculateStopWaitingTime(stop)) * 60_000L - waited
        }

        /**
         * A clock for [millis] (mm:ss, or hh:mm:ss from an hour on; a minus sign when negative).
         * A free-time countdown shows on green, charged waiting on red, anything else plain.
         */
        fun timerDataFor(millis: Long, countdown: Boolean): TimerState.TimerData {
            val value = abs(millis)
            val clock = if (TimeParts.totalMinutes(value, false) >= 60L) {
                getFormattedString(arrayOf<Any>(value / 3_600_000L, TimeParts.minutesPart(value), TimeParts.secondsPart(value)), R.string.common_full_time)
            } else {
                getFormattedString(arrayOf<Any>(TimeParts.totalMinutes(value, false), TimeParts.secondsPart(value)), R.string.common_time)
            }
            val background = when {
                countdown -> R.drawable.shape_timer_widget_positive
                millis > 0 -> R.drawable.shape_timer_widget_negative
                else -> R.drawable.shape_timer_widget_default
            }
            return TimerState.TimerData(if (millis < 0) "-$clock" else clock, R.drawable.ic_eta, backgroundRes = background)
        }
    }
}
