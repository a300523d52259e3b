/*
 * Turns taxi-meter state changes into booking fare updates, driver notifications and one-off
 * screen events. At construction it starts three collectors in viewModelScope, one of which feeds
 * each distinct value of the meter's fare extras to MeteredAmountCollector. handleMeterState reads
 * the active booking and the driver, then picks an action for the new meter state. Screen events
 * go out through a shared flow, and meterJob holds the coroutine that saves meter data, so each
 * new save cancels the one before it.
 */
package com.telsaria.taxi.mobile.driver.ui.main.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.events.QuanetroConnectionErrorNotification
import com.telsaria.taxi.mobile.driver.db.data.events.QuanetroLicenseExpiredNotification
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.SavePriceAndDistance
import app.core.CoordinatorHolder.coordinator as getEventCoordinator
import app.util.isTrue
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.text2.MeterState
import app.repository.BookingRepositoryHolder.getBookingRepository
import app.repository.PaymentsRepositoryHolder2.getPaymentsRepository
import app.repository.ServiceProvider.getService
import app.lazy2.LazyHolder
import app.statusflow.MeteredAmountCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.statusflow.observeLineJobPob
import app.statusflow.saveJobMeterDataOnWay
import app.statusflow.observeMeterState
import app.lazy2.LazyHolder.getInstance as getQuanetroManager

class BluetoothQuanetroViewModel : ViewModel() {

    /**
     * The coordinator is fetched once and is used only to send the connection-error and
     * license-expired notifications.
     */
    private val eventCoordinator = getEventCoordinator()

    /**
     * With no replay, events emitted while nobody is collecting are lost. The one extra buffer
     * slot lets a single event wait for a slow collector without suspending emit.
     */
    private val mutableScreenState: MutableSharedFlow<ScreenState> = MutableSharedFlow(extraBufferCapacity = 1)
    val screenState = mutableScreenState.asSharedFlow()

    /**
     * Both save paths cancel this job before launching a new one, so a newer save replaces any
     * save still in flight.
     */
    private var meterJob: Job? = null

    init {
        // Runs state collection from QuanetroManager
        viewModelScope.launch { observeMeterState() }

        viewModelScope.launch { observeLineJobPob() }

        // The meter's extras go into the active booking's metered extra.
        viewModelScope.launch { LazyHolder.getInstance().fareFlow.map { it.extras }.distinctUntilChanged().collect(MeteredAmountCollector) }
    }

    /**
     * Both lookups run before the branch, even for the failure and license states that use
     * neither. The booking may be null, while the driver is read without a null check.
     */
    suspend fun handleMeterState(oldState: MeterState, newState: MeterState) {
        // If the meter's first known state is already Hired (old NotInitialized, new Hired), it is
        // ignored. Connecting to a meter mid-trip then neither prompts a new job nor records a
        // fare.
        if(oldState == MeterState.NotInitialized && newState == MeterState.Hired){
            return
        }

        val booking = getBookingRepository().awaitFirstActiveBooking()
        val driver = getPaymentsRepository().awaitDriver()

        when(newState) {
            is MeterState.MeterFailure -> {
                Logger.logWarning("Meter failure with exception: ${newState.exception}")
                eventCoordinator.sendNotification(QuanetroConnectionErrorNotification())

            }
            is MeterState.Hired -> {
                Logger.logWarning("Meter hired")
                // Meter hired with no active job
                if(booking == null && driver.status.isDoingJob.not() && driver.settings?.enableLineJobs.isTrue()){
                    mutableScreenState.emit(State.NewJob)
                    return
                }

                // Line jobs take priority. Otherwise the on-way fare is captured only for a
                // meter-enabled booking that is new, seen or on the way and has no DRIVER_ON_WAY
                // fare yet, so repeated Hired events do not overwrite it.
                if(booking?.isLineJob.isTrue()) {
                    // Meter hired in the middle of a line job
                    saveLineJobMeterDataPob(booking)
                } else if (booking != null
                    && booking.isHardwareQuanetroEnable()
                    && (booking.status.isNewOrSeen || booking.status.isOnWay)
                    && booking.getFare(JobStatus.DRIVER_ON_WAY) == null
                ) {
                    meterJob?.cancel()
                    meterJob = viewModelScope.launch { saveJobMeterDataOnWay(booking) }
                }
            }
            is MeterState.ForHire -> {
                Logger.logWarning("Meter for hire")
                // On dropoff
                if(booking != null && booking.status.isAtDropOff && booking.isHardwareQuanetroEnable()) {
                    // JobFinished is emitted only if FINISHED is a legal next status for this
                    // booking under the driver's settings.
                    val nextStatuses = JobStatus.nextStatuses(booking, driver.settings)
                    if(nextStatuses.contains(JobStatus.FINISHED))
                        mutableScreenState.emit(State.JobFinished)
                }
            }
            is MeterState.Stopped -> {
                Logger.logWarning("Meter stopped")
                // This mirrors the ForHire branch: an in-progress booking moves the screen to
                // drop-off only when AT_DROP_OFF is an allowed next status.
                if(booking != null && booking.status.isInProgress && booking.isHardwareQuanetroEnable()) {
                    val nextStatuses = JobStatus.nextStatuses(booking, driver.settings)
                    if(nextStatuses.contains(JobStatus.AT_DROP_OFF))
                        mutableScreenState.emit(State.AtDropOff)
                }
            }
            is MeterState.LicenseExpired -> {
                Logger.logWarning("Meter license expired")
                eventCoordinator.sendNotification(QuanetroLicenseExpiredNotification())
            }
            else -> {}
        }
    }

    /**
     * The guard returns for a null booking, a disabled hardware meter, a booking that is neither a
     * line job nor passenger-on-board, or a POB fare already set. Because && binds tighter than
     * ||, the line-job and POB tests form one clause.
     */
    internal fun saveLineJobMeterDataPob(booking: Booking?) {

        if(booking == null || booking.isHardwareQuanetroEnable().not() || !booking.isLineJob && !booking.status.isPob || booking.getFare(JobStatus.PASSENGER_ON_BOARD) != null)
            return

        meterJob?.cancel()
        meterJob =  viewModelScope.launch {
            // When the meter is inactive, nothing is saved and the POB fare stays null, so a later
            // call passes the guard again.
            if(getQuanetroManager().isMeterActive) {
                getQuanetroManager().currentBreakdown().let { fare ->
                    val distance = fare.distance
                    val price = fare.fare

                    // The in-memory booking is updated first, then the repository, then the server
                    // gets one SavePriceAndDistance instruction carrying the same fare and
                    // distance.
                    booking.setFare(price, JobStatus.PASSENGER_ON_BOARD)
                    booking.setDistance(distance, JobStatus.PASSENGER_ON_BOARD)

                    getBookingRepository().setMeterData(booking.id, price, distance, JobStatus.PASSENGER_ON_BOARD)
                    val instructions = listOf(SavePriceAndDistance.createInstruction(booking.driverId, booking.id, JobStatus.PASSENGER_ON_BOARD, fare.fare, fare.distance))

                    getService().sendNonBookingInstructions(instructions)

                }
            }
        }
    }

    /**
     * These are one-off events emitted on screenState for the UI to act on.
     */
    open class State : ScreenState() {
        object JobFinished : State()
        object AtDropOff : State()
        object NewJob : State()
    }
}
