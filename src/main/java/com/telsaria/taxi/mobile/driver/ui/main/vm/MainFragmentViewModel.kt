/*
 * Turns the repository's active-booking stream into screen states and, at construction, checks
 * whether Square payments can run. One coroutine maps each booking to a coarse state and pushes it
 * to both the inherited postState and stateFlow. A second coroutine pairs the filtered booking
 * stream with the device location to build the route shown on the map in liveState. The Square
 * check runs once in init and reports any problem through events.
 */
package com.telsaria.taxi.mobile.driver.ui.main.vm

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.main.MainFragment
import app.common.getFormattedString
import app.common.isIntentHandled
import app.common.toLatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import livedata.MutableStateLiveData
import app.location.LocationLiveData
import app.core.AppPrefs
import providers.ComponentHolder
import app.repository.BookingRepositoryHolder.getBookingRepository
import app.statusflow.BookingComparator
import app.statusflow.BookingFilterFlow
import app.viewmodel.BaseViewModel

class MainFragmentViewModel : BaseViewModel() {

    /**
     * Written only by the second collector: Empty when there is no booking, otherwise a
     * RouteState.
     */
    val liveState = MutableLiveData<ScreenState>()

    /**
     * Starts as Empty and then mirrors every distinct state passed to postState.
     */
    val stateFlow = MutableStateFlow<ScreenState>(ScreenState.Empty)

    /**
     * Carries only the one-time Square check result, and only when a problem is found.
     */
    val events = MutableStateLiveData<ScreenState>()

    object SquareAppMissing : ScreenState()

    init {
        launch {
            getBookingRepository()
            .observeActiveBookings()
                .map { booking ->
                    when {
                        // No active booking yields EmptyDriver, while a booking that is still new,
                        // seen or offered yields Empty; any other status counts as a booking in
                        // work.
                        booking == null -> MainActivity.State.EmptyDriver
                        booking.status.isNewOrSeenOrOffered -> ScreenState.Empty
                        else -> MainActivity.State.BookingInWork
                    }
                }
                .distinctUntilChanged()
                .collect {
                    // distinctUntilChanged above means repeated bookings with the same mapped
                    // state do not re-post.
                    postState(it)
                    stateFlow.emit(it)
                }
        }
        launch {
            getBookingRepository()
            // combine emits again on every location update even if the booking is unchanged, so
            // the route's start point follows the driver; BookingComparator drops bookings it
            // judges equal.
            BookingFilterFlow(getBookingRepository().observeActiveBookings())
                .distinctUntilChanged(BookingComparator())
                .combine(LocationLiveData.asFlow()) { booking, location ->
                    booking to location
                }
                .collect { (booking, location) ->
                    if (booking == null) {
                        liveState.value = ScreenState.Empty
                    } else {
                        liveState.postValue(
                                MainFragment.State.RouteState(
                                booking.id,
                                booking.nextStops,
                                location.toLatLng()
                            )
                        )
                    }
                }
        }
        // A missing preference reads as false, which skips the whole Square check.
        val squareEnabled = AppPrefs.preferences.getBoolean("SQUAREUP_ENABLED", false)
        val intent = Intent().apply {
            setClassName(
                ComponentHolder.component.applicationContext,
                "com.telsaria.taxi.mobile.driver.square.ui.SquarePaymentActivity"
            )
        }
        val isIntentHandled = intent.isIntentHandled
        val squareInstalledProvider =
            ComponentHolder.component.squareComponent().squareInstalledProvider
        val squareInstalled = squareInstalledProvider.isInstalled()
        // Square payments need both the payment screen and the Square app
        if (squareEnabled) {
            // A missing payment screen is reported as an error first; SquareAppMissing is posted
            // only when the screen resolves but the Square app is absent.
            if (!isIntentHandled) {
                events.postValue(
                    ScreenState.Error(
                        message = getFormattedString(
                            emptyArray(),
                            R.string.squarePayment_unavailablePaymentTypeError
                        )
                    )
                )
            } else if (!squareInstalled) {
                events.postValue(SquareAppMissing)
            }
        }
    }

    companion object {
        @JvmStatic
        fun getStopCaptions(booking: Booking?): List<String> =
            booking?.stops?.map { it.address.caption } ?: emptyList()
        @JvmStatic
        fun getStopLatLngs(booking: Booking?): List<LatLng> =
            booking?.stops?.mapNotNull { it.address.toLatLng() } ?: emptyList()
    }
}
