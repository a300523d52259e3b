/*
 * Holds the observable state of a booking's alert, payment, extra and vehicle sections, which the
 * UI reads from the LiveData fields. Construction starts AlertsViewModelLoader on this instance in
 * a coroutine, so the fields may be filled after the view model exists. checkVehicle compares the
 * driver's vehicle with the booking's and posts the outcome to vehicleState.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.vm

import androidx.lifecycle.MutableLiveData
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import app.core.AppPrefs
import app.core.CoordinatorHolder
import app.core.NotificationCoordinator
import app.jobdetails2.AlertsViewModelLoader
import kotlinx.coroutines.Job
import app.repository.DriverRepositoryProvider
import app.viewmodel.BaseViewModel
import java.util.Date
import java.util.UUID

class AlertsViewModel : BaseViewModel() {

    val eventCoordinator: NotificationCoordinator = CoordinatorHolder.coordinator()

    val alertVisible = MutableLiveData<Boolean>()
    val paymentVisible = MutableLiveData<Boolean>()
    val extraVisible = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    var bookingId: UUID? = null
    var alertTime: Date? = null

    val alertState = MutableLiveData<ScreenState>()
    val extraState = MutableLiveData<ScreenState>()
    val vehicleState = MutableLiveData<ScreenState>()

    var alertJob: Job? = null
    var validationJob: Job? = null

    init {
        launch { AlertsViewModelLoader(this@AlertsViewModel).load() }
    }

    /**
     * Returns Success only when the vehicles must be checked and differ, after posting
     * VehicleAreDifferent. Every other path posts Empty and returns null.
     */
    suspend fun checkVehicle(booking: Booking): ScreenState? {
        val driver = DriverRepositoryProvider.getDriverRepository().awaitDriver()
        val driverVehicle = driver.vehicle
        val bookingVehicle = booking.vehicle
        // Once the booking is at pickup or a later status, or either side has no vehicle, there is
        // nothing to compare.
        if (booking.status.isAtPickupOrNext() || driverVehicle == null || bookingVehicle == null) {
            vehicleState.postValue(ScreenState.Empty)
            return null
        }

        // The comparison is off unless this setting is stored as true. Vehicles count as equal
        // when model and registration number match.
        if (AppPrefs.SettingsStore.prefs().getBoolean("VALIDATE_VEHICLE_ON_ALLOCATION", false)
            && !driverVehicle.equalByModelAndRegNumber(bookingVehicle)
        ) {
            vehicleState.postValue(VehicleAreDifferent)
            return ScreenState.Success(Unit)
        }

        vehicleState.postValue(ScreenState.Empty)
        return null
    }

    sealed class PaymentState : ScreenState() {
        object WaitForPayment : PaymentState()
        object PaymentProvided : PaymentState()
        object NoPaymentRequired : PaymentState()
    }

    data class AsDirectedTime(
        val bookingAsDirectedMinutesLimit: Int,
        val actualJourneyTime: Int? = null,
        val editAsDirectedTimeAvailable: Boolean = false
    )

    object VehicleAreDifferent : ScreenState()

    var asDirectedMinutes: Int? = null
}
