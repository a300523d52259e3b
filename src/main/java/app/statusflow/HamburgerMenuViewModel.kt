/*
 * Derives the hamburger menu's state from the local database and driver repository. On
 * construction, two counts are built from the stored driver id: the number of bookings observed
 * for that driver and the unread controller chat messages, both falling back to a single 0 when no
 * id is stored or it is blank. A coroutine then combines the driver flow with the active booking,
 * keeping the latest booking and recomputing the no-show and cancel flags on every emission.
 */
package app.statusflow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import app.core.AppPrefs
import app.repository.BaseRepository
import app.repository.BookingRepositoryHolder
import app.repository.ChatRepositoryHolder
import app.repository.DriverRepositoryProvider
import app.util.isTrue
import app.viewmodel.BaseViewModel

import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType

import java.util.UUID

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** The [BaseViewModel] of the hamburger menu */
internal class HamburgerMenuViewModel : BaseViewModel() {
    /** hamburger counter liveData **/
    val hamburgerCounter: LiveData<Int>
    val unreadMessages: LiveData<Int>
    /**
     * Set only by the collector below, so it stays false until both combined flows have emitted at
     * least once.
     */
    val noShowEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val cancelEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Latest active booking seen by the collector; overwritten on each combined emission.
     */
    var booking: Booking? = null

    init {
        BookingRepositoryHolder.getBookingRepository()
        val preferencesProvider = BaseRepository.database.bookingRepository()
        val driverId = AppPrefs.preferences.getString("DRIVER_ID", null)
        // A stored id that is not blank must parse as a UUID, or fromString throws during
        // construction.
        hamburgerCounter = (if (driverId == null || driverId.isBlank()) flowOf(emptyList())
                else preferencesProvider.observeBookings(UUID.fromString(driverId))).map { it.size }.asLiveData()
        ChatRepositoryHolder.chatRepository
        val driverId1 = AppPrefs.preferences.getString("DRIVER_ID", null)
        val driverId2 = if (driverId1 == null || driverId1.isBlank()) null else UUID.fromString(driverId1)
        val unreadMessagesCount = driverId2?.let {
            val messageRepository = BaseRepository.database
                .chatMessageDao()
            messageRepository.getUnreadCount(it, ChatMessageType.CONTROLLER)
        } ?: flowOf(0)
        // Collection runs in the view model scope's context while the LiveData is observed.
        unreadMessages = unreadMessagesCount.asLiveData(viewModelScope.coroutineContext)
        launch {
            val driverFlow = DriverRepositoryProvider.getDriverRepository().driverFlow()
            val repo = BookingRepositoryHolder.getBookingRepository()
            combine(driverFlow, repo.observeActiveBookings()) { driver: Driver, booking: Booking? ->
                HamburgerViewModelContext(driver, booking)
            }.collect { (driver, booking1) ->
                booking = booking1
                // Requires both the driver's no-show permission and an at-pickup booking.
                noShowEnabled.value = driver.noShowAvailable().isTrue() && booking?.status?.isAtPickup.isTrue()
                // && binds tighter than ||, so this reads as (on way and declining allowed after
                // on way) or (at pickup and cancellation available).
                cancelEnabled.value = booking?.status?.isOnWay.isTrue() && booking?.settings?.decline?.allowedAfterOnWay.isTrue()
                        || booking?.status?.isAtPickup.isTrue() && booking?.cancellationAvailable().isTrue()
            }
        }
    }

    /**
     * Pairs each combined driver and booking so the collector can destructure them.
     */
    data class HamburgerViewModelContext(val driver: Driver, val booking: Booking?)
}
