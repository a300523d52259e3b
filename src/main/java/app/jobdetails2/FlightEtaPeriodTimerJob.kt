/*
 * Waits etaPeriodMinutes, posts the current flight number and ETA with the update button enabled
 * again, then cancels the scope it was given, so the timer fires once.
 */
package app.jobdetails2

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal class FlightEtaPeriodTimerJob(private val viewModel: FlightETAViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            delay(timeMillis = etaPeriodMinutes)
            postState(ScreenState.Success(data = FlightETAViewModel.UiState(flightNumber = flightNumber, eta = eta, updateButtonEnabled = true)))
            scope.cancel()
        }
    }
}
