/*
 * Shows how long the driver has been in the current execution status. It posts a freshly formatted
 * timer to TimersViewModel once a minute, and the loop stops when the scope is cancelled.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.vm

import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.getFormattedString
import app.core.TimeSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.DriverStatusTimer(driver: Driver, model: TimersViewModel) {
    while (isActive) {
        val elapsedTime = TimeSync.now().time - driver.getExecutionStatus().date.time
        // For example, 5,400,000 ms elapsed gives 1 hour and 30 minutes. The remaining seconds are
        // dropped.
        val hours = elapsedTime / 3600000L
        val minutes = (elapsedTime % 3600000L) / 60000L
        val timerString = getFormattedString(arrayOf<Any>(hours, minutes), R.string.common_time)
        val bgRes = when {
            driver.getStatus().isOnline -> R.drawable.shape_timer_widget_positive
            driver.getStatus().isOnBreak -> R.drawable.shape_timer_widget_warning
            else -> R.drawable.shape_timer_widget_default
        }
        model.postState(TimersViewModel.TimerState.TimerData(timerString, R.drawable.ic_eta, bgRes, 20))
        delay(60000L)
    }
}
