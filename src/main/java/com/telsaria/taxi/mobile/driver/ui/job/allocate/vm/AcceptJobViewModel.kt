/*
 * Drives the screen where a driver answers a job offer or allocated job for one booking id, and
 * decides whether to accept or decline it. A repository booking flow feeds uiState, which is
 * rebuilt on each emission. Accept and decline requests go through the repository and report
 * Loading, then their result, through screenState. An accept timer starts in init and ends on any
 * successful answer, which posts TimerCancelled on events. An atomic flag admits one request at a
 * time.
 */
package com.telsaria.taxi.mobile.driver.ui.job.allocate.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.AllocationInfo
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.db.data.sortedStops
import com.telsaria.taxi.mobile.driver.db.data.QuanetroData
import com.telsaria.taxi.mobile.driver.db.data.enums.DistanceUnit
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

import app.common.BluetoothDeviceUtils
import app.common.TextFormatUtils
import app.core.AppPrefs.SettingsStore.AccountSettings as Settings
import providers.AppContext as AppContextHolder
import app.core.CoordinatorHolder
import app.injection2.ProfileServiceProvider
import logging.LogMasker
import app.util.ServiceLocator
import app.repository.BookingRepositoryHolder
import cyvevik.declineOfferByDriver
import cyvevik.observeAppEvents
import app.viewmodel.BaseViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * View model to control acceptance of job offers.
 */
public class AcceptJobViewModel(val bookingId: UUID) : BaseViewModel() {

    val eventCoordinator = CoordinatorHolder.coordinator()

    /**
     * Receives TimerCancelled from cancelAcceptTimer. postValue lets timer changes come from
     * coroutines off the main thread.
     */
    val events = MutableLiveData<TimerEvent>()

    val screenState: MutableLiveData<ScreenState> by ServiceLocator.lazyUnsynchronized { ProfileServiceProvider()() as MutableLiveData<ScreenState> }

    /**
     * Guards against double taps. compareAndSet(false, true) lets only one accept or decline
     * request start. The flag is reset only on failure or a missing booking, so after a success
     * further taps do nothing.
     */
    val acceptanceResultSending = AtomicBoolean(false)

    /**
     * Collected eagerly from construction and starts as null until the repository emits, so
     * readers must skip nulls, as uiState and declineJobByDriver do.
     */
    public val booking: StateFlow<Booking?> =
        BookingRepositoryHolder.getBookingRepository().observeBooking(bookingId).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private var acceptTimer: Job? = null

    public val mapEnabled: Boolean = BluetoothDeviceUtils.isBluetoothDeviceAllowed()

    /**
     * Built only from non-null bookings, so it stays null until the first booking arrives.
     * WhileSubscribed(5_000) keeps the mapping running five seconds after the last collector
     * leaves, so a quick view recreation does not restart it.
     */
    public val uiState: StateFlow<AcceptJobUiState?> = booking.filterNotNull()
        .map { booking ->
            AcceptJobUiState(
                isOffer = booking.isOffer(),
                declineIsAllowed = booking.declineIsAllowed(),
                stops = booking.sortedStops(),
                routePoints = booking.filterNoVia().sortedStops(),
                isMapRequired = mapEnabled && booking.requiresMap(),
                quanetroData = booking.quanetroData,
                stopsAddresses = determineStopsAddresses(booking),
                journeyInfo = determineJourneyInfo(booking),
                journeyDetails = booking.allocationInfo?.let { JourneyDetails(
                    it,
                    Settings.getDistanceUnit()
                ) }
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * Produces "<distance> <left label>" when the booking has a distance to the pickup, and null
     * otherwise, so the view can hide the line.
     */
    private fun determineJourneyInfo(booking: Booking): String? {
        val distanceUnit = Settings.getDistanceUnit()
        val journeyInfoLeft =
            formatDistance(distanceUnit, booking.distanceToSourceM)
        return when {
            journeyInfoLeft == null -> null
            else -> "$journeyInfoLeft ${AppContextHolder.getContext().getString(R.string.journey_job_info_left)}"
        }
    }

    /** The distance to the pickup as the job sheet shows it, in the account's unit; none without a distance. */
    private fun formatDistance(distanceUnit: DistanceUnit, distance: Double?): String? =
        distance?.let { TextFormatUtils.formatDistance(it) }

    /**
     * The timer job is kept so cancelAcceptTimer can stop it later. The app-event collector is not
     * kept and ends with viewModelScope.
     */
    init {
        LogMasker.logWarning("Start accept booking timer, bookingId = $bookingId")
        acceptTimer = launch { acceptTimerCoroutine(this@AcceptJobViewModel) }
        launch { observeAppEvents() }
    }

    /**
     * Acts only on an active timer and clears the reference, so repeated calls post TimerCancelled
     * at most once per running timer.
     */
    public fun cancelAcceptTimer() {
        if (acceptTimer?.isActive == true) {
            LogMasker.logError("Job ($bookingId) accept timer cancel")
            acceptTimer?.cancel()
            acceptTimer = null
            events.postValue(TimerEvent.TimerCancelled)
        }
    }

    /**
     * Reloads the booking from the repository instead of reading the booking flow, then calls
     * acceptOffer for offers and acceptJob otherwise. If no booking is found, it posts Empty and
     * frees the flag so the driver can retry.
     */
    public fun acceptJobByDriver() {
        LogMasker.logWarning("acceptJobByDriver(), acceptanceResultSending = $acceptanceResultSending")
        if (acceptanceResultSending.compareAndSet(false, true)) {
            screenState.postValue(ScreenState.Loading)
            launch {
                val currentBooking = BookingRepositoryHolder.getBookingRepository().loadBooking(bookingId)
                if (currentBooking == null) {
                    acceptanceResultSending.set(false)

                    screenState.postValue(ScreenState.Empty)
                } else {
                    val result = if (currentBooking.isOffer()) {
                        BookingRepositoryHolder.getBookingRepository().acceptOffer(bookingId)
                    } else {
                        BookingRepositoryHolder.getBookingRepository().acceptJob(bookingId)
                    }
                    // On success the timer is stopped and the flag stays set, locking out further
                    // answers. Any other result frees the flag. The result is posted either way.
                    if (result is ScreenState.Success<*>) {
                        cancelAcceptTimer()
                    } else {
                        acceptanceResultSending.set(false)
                    }
                    screenState.postValue(result)
                }
            }
        }
    }


    /**
     * The bookingId parameter shadows the property. When it is null, the view model's own id is
     * used, and a null reason is sent as an empty string.
     */
    public fun declineJobByDriverWithReason(bookingId: UUID?, reason: String?) {
        LogMasker.logWarning("declineJobByDriverWithReason(), bookingId = $bookingId, reason = $reason, acceptanceResultSending = $acceptanceResultSending")
        if (acceptanceResultSending.compareAndSet(false, true)) {
            screenState.postValue(ScreenState.Loading)
            launch {
                var result = BookingRepositoryHolder.getBookingRepository().declineJob(bookingId ?: this@AcceptJobViewModel.bookingId, reason ?: "")
                if (result is ScreenState.Success<*>) {
                    cancelAcceptTimer()
                } else {
                    acceptanceResultSending.set(false)
                    // Fall back to a generic message when the error carries none
                    if (result is ScreenState.Error && !result.silent && result.message.isNullOrEmpty()) {
                        result = ScreenState.Error(
                            result.error,
                            AppContextHolder.getContext().getString(
                                R.string.selectDeclineReasonDialog_declineFailed
                            )
                        )
                    }
                }
                screenState.postValue(result)
            }
        }
    }

    /**
     * Waits for the first non-null booking so it never acts on the initial null. Only the offer
     * branch takes the flag. The job branch just asks the view for the decline-reason dialog,
     * which can be requested again at any time.
     */
    public fun declineJobByDriver() {
        LogMasker.logWarning("declineJobByDriver(), acceptanceResultSending = $acceptanceResultSending")
        launch {
            val currentBooking = booking.filterNotNull().first()
            if (currentBooking.isOffer()) {
                if (acceptanceResultSending.compareAndSet(false, true)) {
                    screenState.postValue(ScreenState.Loading)
                    launch { declineOfferByDriver() }
                }
            } else {
                screenState.postValue(State.ShowSelectDeclineJobReasonDialog(currentBooking.id))
            }
        }
    }

    /**
     * Expects at least one stop, since index 0 is read unconditionally. Example: four sorted stops
     * give stop 0 as pickup, stop 1 as drop-off and "+2". With one stop, both the drop-off and the
     * count are null.
     */
    private fun determineStopsAddresses(booking: Booking): StopsAddresses {
        val sortedStops = booking.sortedStops()
        val firstSortedStop = sortedStops[0]

        val pickupAddress = firstSortedStop.addressShortName
        val dropOffAddress = if (sortedStops.size > 1) {
            sortedStops[1].addressShortName
        } else {
            null
        }
        val intermediateStopsCount = if (sortedStops.size > 2) {
            String.format("+%d", sortedStops.size - 2)
        } else {
            null
        }
        return StopsAddresses(
            pickupAddress = pickupAddress,
            dropOffAddress = dropOffAddress,
            intermediateStopsCount = intermediateStopsCount
        )
    }

    /**
     * One snapshot of a booking for the screen. stops keeps every sorted stop, while routePoints
     * comes from booking.filterNoVia(). Map display needs both the Bluetooth check and the
     * booking's own requirement.
     */
    public data class AcceptJobUiState(
        val isOffer: Boolean,
        val declineIsAllowed: Boolean,
        val stops: List<Stop>,
        val routePoints: List<Stop>,
        val isMapRequired: Boolean,
        val quanetroData: QuanetroData?,
        val journeyDetails: JourneyDetails?,
        val stopsAddresses: StopsAddresses?,
        val journeyInfo: String?
    )

    /**
     * Holds the distance unit read from account settings when the state was mapped, so a later
     * settings change appears only on the next booking emission.
     */
    public data class JourneyDetails(val allocationInfo: AllocationInfo, val distanceUnit: DistanceUnit)

    public data class StopsAddresses(
        val pickupAddress: CharSequence,
        val dropOffAddress: CharSequence?,
        val intermediateStopsCount: String?
    )

    /**
     * Extends ScreenState so that dialog requests travel through the same screenState LiveData as
     * Loading and results.
     */
    public sealed class State : ScreenState() {
        public data class ShowSelectDeclineJobReasonDialog(val bookingId: UUID) : State() {
            override fun toString(): String {
                return "ShowSelectDeclineJobReasonDialog(bookingId=$bookingId)"
            }
        }
    }

    /** One-off results of answering an offer, shown by the full accept screen. */
    public sealed class Event {
        public class NotEnoughMoneyInCashDialog(val errorMessage: String) : Event()
        public class JobAcceptingFailedDialog(val errorMessage: String) : Event()
        public class JobAcceptingFailedByFleetDialog(val errorMessage: String) : Event()
        public class MdtJobAcceptingFailed(val errorMessage: String) : Event()
        public class MdtStartJobFailed(val message: String) : Event()
        public object Close : Event()
        public class ShowErrorToast(val messageRes: Int) : Event()
    }

    /**
     * Because it extends Event, timer events can be handled alongside the other Event results.
     * TimerStarted reports the full timeout, the remaining seconds and the action applied when
     * time runs out.
     */
    public sealed class TimerEvent : Event() {
        public object TimerCancelled : TimerEvent()
        public class TimerStarted(
            val timeoutSeconds: Int,
            val timeoutAction: Booking.Settings.Acceptance.TimeoutAction,
            val remainingSeconds: Int
        ) : TimerEvent()
    }
}
