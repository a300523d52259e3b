package com.telsaria.taxi.mobile.driver.ui.job.details.vm

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.events.AsDirectedCompleteIn5Event
import com.telsaria.taxi.mobile.driver.db.data.events.AsDirectedCompletedEvent
import app.core.TimeSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class AlertsAsDirectedTimerCoroutine(
    private val startTime: Long,
    private val model: AlertsViewModel,
    private val timerMinutes: Int,
    private val booking: Booking,
) {
    suspend fun start(scope: CoroutineScope) {
        while (scope.isActive) {
            val currentTime = TimeSync.getSyncedTimeMillis()
            // Whole minutes elapsed, rounded toward zero; for example, 150000 ms gives 2.
            val timePassed = ((currentTime - startTime) / 60000).toInt()
            model.alertState.postValue(
                ScreenState.Success(
                    AlertsViewModel.AsDirectedTime(
                        actualJourneyTime = timePassed,
                        bookingAsDirectedMinutesLimit = timerMinutes
                    )
                )
            )

            val remainingMinutes = timerMinutes - timePassed

            // Only exact values notify, at 5 minutes left and at 0. Once past zero, no further
            // notification is sent.
            when (remainingMinutes) {
                5 -> model.eventCoordinator.sendNotification(
                    AsDirectedCompleteIn5Event(
                        booking.id,
                        booking.number,
                    )
                )

                0 -> model.eventCoordinator.sendNotification(
                    AsDirectedCompletedEvent(
                        booking.id,
                        booking.number
                    )
                )
            }

            // One tick per minute matches the minute granularity of timePassed.
            delay(60000)
        }
    }
}
