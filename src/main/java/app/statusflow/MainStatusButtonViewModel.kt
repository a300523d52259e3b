/*
 * Builds the list of status choices for the main status button and publishes it as screen state.
 * On creation it combines the driver flow with the active-booking flow, so each new emission from
 * either one recomputes the list and pushes it into state. The state stays Empty until both flows
 * have emitted. With no active booking, the options are the driver's next statuses. With an active
 * booking, they are the booking's next job statuses.
 */
package app.statusflow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.StatusContext
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.repository.BookingRepositoryHolder
import app.repository.DriverRepositoryProvider
import app.common.getFormattedString
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class MainStatusButtonViewModel : ViewModel() {

    private val mutableState = MutableStateFlow<ScreenState>(ScreenState.Empty)
    val state: StateFlow<ScreenState> = mutableState

    init {
        viewModelScope.launch {
            DriverRepositoryProvider.getDriverRepository().driverFlow().combine(
                BookingRepositoryHolder.getBookingRepository().observeActiveBookings()
            ) { driver, activeBooking -> statusOptions(driver, activeBooking) }.collect(mutableState)
        }
    }

    /**
     * Each driver status gets a label only if it is online, charging or on break, and the checks
     * run in that order; any other status gets null. For example, a status that reports both
     * online and on break gets the go-online text.
     */
    private fun statusOptions(driver: Driver, activeBooking: Booking?): ScreenState.Success<List<StatusContext>> {
        return if (activeBooking == null) {
            val statuses = DriverStatus.nextStatuses(driver.getStatus(), driver.settings).map { status ->
                StatusContext.DriverStatusContext(
                    status,
                    when {
                        status.isOnline -> getFormattedString(arrayOf<Any>(status.toString()), R.string.main_status_button_go_online)
                        status.isCharging -> getFormattedString(arrayOf<Any>(status.toString()), R.string.main_status_button_go_charging)
                        status.isOnBreak -> getFormattedString(arrayOf<Any>(status.toString()), R.string.main_status_button_go_on_break)
                        else -> null
                    }
                )
            }
            ScreenState.Success(statuses)
        } else {
            // A missing current stop counts as not being at pickup.
            val isAtPickup = activeBooking.currentStop?.isPickup() == true
            val statuses = JobStatus.nextStatuses(activeBooking, driver.settings).map { status ->
                when {
                    // TAKEN gets the call-controller text. A delivery that is resuming its journey
                    // at a pickup stop gets the parcel-on-board text. All other statuses are built
                    // without a label argument.
                    status == JobStatus.TAKEN -> StatusContext.BookingStatusContext(
                        status,
                        getFormattedString(emptyArray(), R.string.mainMenuFragment_callController),
                        activeBooking.isDelivery()
                    )
                    activeBooking.isDelivery() && status == JobStatus.RESUME_JOURNEY && isAtPickup ->
                        StatusContext.BookingStatusContext(
                            status,
                            getFormattedString(emptyArray(), R.string.jobStatus_PARCEL_ON_BOARD),
                            activeBooking.isDelivery()
                        )
                    else -> StatusContext.BookingStatusContext(status, isDelivery = activeBooking.isDelivery())
                }
            }
            ScreenState.Success(statuses)
        }
    }
}
