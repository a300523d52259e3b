/*
 * Drives the driver's empty-time timer widget from the empty-time interactor. Each interactor
 * state is turned into a countdown flow. Every countdown emission is mapped to either Gone or an
 * EmptyTimeData, which holds the formatted text, a background that reflects the warning flag and
 * an optional connection-timeout message. The result is posted as screen state. Calling
 * startDriverStatusTimer again replaces the previous collection.
 */
package com.telsaria.taxi.mobile.driver.cylatra.ui.job.details.vm

import androidx.lifecycle.viewModelScope
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.TimersViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.getFormattedString as formattedStringForKey
import app.emptytime.EmptyTimeInteractorHolder
import emptytime.EmptyTimeState.Countdown
import emptytime.EmptyTimeState.NoTime
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import logging.Logger as AppLogger

class CylatraTimersViewModel : TimersViewModel() {

	data class EmptyTimeData(
		val data: TimerState.TimerData,
		val error: String?
	) : ScreenState()

	override fun startDriverStatusTimer(driver: Driver) {
		AppLogger.logInfo("Setup empty time timer")
		/**
		 * Cancelling first keeps a single collector alive, so two countdowns never post over each
		 * other.
		 */
		timerJob?.cancel()
		timerJob = viewModelScope.launch {
			val interactor = EmptyTimeInteractorHolder.interactor.value
			// With transformLatest, a new interactor state cancels the running countdown flow and
			// switches to the new one.
			interactor.state.transformLatest {
				emitAll(interactor.countdown(it))
			}.distinctUntilChanged().collect {
				val state = when (it) {
					NoTime -> TimerState.Gone
					is Countdown -> {
						// The queue-number format is used only when queueNumber is positive. For
						// example, a queue number of 0 falls back to the plain remaining/total
						// format.
						val format = if (it.queueNumber > 0) {
							formattedStringForKey(
								arguments = arrayOf(it.remaining, it.total, it.queueNumber),
								resId = R.string.emptyTime_countdownWithQueueNumberFormat
							)
						} else {
							formattedStringForKey(
								arguments = arrayOf(it.remaining, it.total),
								resId = R.string.emptyTime_countdownFormat
							)
						}
						val data = TimerState.TimerData(
							text = format,
							iconResId = R.drawable.ic_eta,
							bgResId = when {
								it.isWarning -> R.drawable.shape_timer_widget_warning
								else -> R.drawable.shape_timer_widget_positive
							},
							20
						)
						EmptyTimeData(
							data,
							error = it.connectionTimeout?.let { connectionTimeout ->
								formattedStringForKey(arrayOf((connectionTimeout).toInt()), R.string.emptyTime_connectionTimeoutMsg)
							}
						)
					}
				}
				postState(state)
			}
		}
	}
}
