package com.telsaria.taxi.mobile.driver.cylatra.ui

import androidx.lifecycle.viewModelScope
import app.coordinator.EventCoordinator
import com.telsaria.taxi.mobile.driver.cylatra.db.data.settings.CylatraDriverSettings
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import app.cylatra.coroutines.LaunchEmptyTimerUpdateSchedulerCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.LogMasker
import app.repository.DriverRepositoryProvider

/**
 * ViewModel для [CylatraMainActivity]
 */
class CylatraMainActivityViewModel : MainActivityViewModel() {

    internal val _bookingActive = MutableStateFlow(false)

    /**
     * Флоу, который становится true после первого события бронирования.
     */
    val bookingActiveFlow: StateFlow<Boolean> =
        _bookingActive.asStateFlow()

    override fun startMainServices() {
        super.startMainServices()
        LogMasker.logWarning("launchEmptyTimerUpdateScheduler")
        launch { LaunchEmptyTimerUpdateSchedulerCoroutine().run() }

        // Each call adds another collector in viewModelScope; only the end of a booking
        // (HandleEndOfBookingCoroutine) resets the flag to false. The coordinator marks a booking
        // that finished, was unallocated or cancelled with BookingActionEffect.
        eventCoordinator.uiEffects
            .filterIsInstance<EventCoordinator.BookingActionEffect>()
            .onEach { _bookingActive.emit(true) }
            .launchIn(viewModelScope)
    }

    override fun onLoginFlowPassed() {
        launch {
            val driver = DriverRepositoryProvider.getDriverRepository().awaitDriver()
            // The cast throws ClassCastException if the settings are not CylatraDriverSettings.
            if ((driver.settings as CylatraDriverSettings).askMileageOnLogin) {
                LogMasker.logWarning("showAddMileage")
                postState(CylatraMainActivity.State.AddMileage(false))
            }
            // The base handler runs only after the driver has loaded and any AddMileage state is
            // posted.
            super.onLoginFlowPassed()
        }
    }
}
