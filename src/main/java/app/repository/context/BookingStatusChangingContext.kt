/*
 * Collects the side effects of a booking status change in two lists and runs them later: database
 * actions go in pendingActions and outgoing instructions go in instructions. The stop methods and
 * applyJobStatus append to both lists, updateBookingStatus queues a status action and an
 * instruction, and saveQuanetroPriceAndDistance may add an instruction. sendInstructions first
 * runs the queued actions inside one database transaction and then hands the instruction list to
 * the service, so everything must be queued before it is called. Stop actions are changed in
 * memory when an event is queued, while route writes reach the database only on commit.
 */
package app.repository.context

import app.repository.ServiceProvider
import app.util.isNotTrue
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.db.data.Stop.StopActionType
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.BookingStatusUpdated
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverUpdatedStop
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.SavePriceAndDistance
import logging.LogMasker
import java.util.UUID

class BookingStatusChangingContext( val database: AppDatabase) {

    /**
     * Suspend callbacks over the database, queued by the methods below. Only
     * commitPendingTransactions runs them, in insertion order.
     */
    val pendingActions = mutableListOf<suspend (AppDatabase) -> Unit>()
    val instructions = mutableListOf<Instruction>()


    suspend fun commitPendingTransactions() {
        LogMasker.logWarning("commitPendingTransactions")
        database.transaction {
            pendingActions.forEach { action ->
                action(database)
            }
        }
    }

    suspend fun sendInstructions() {
        // Queued database actions are committed before the instructions are saved, so the local
        // state is written first.
        commitPendingTransactions()
        ServiceProvider.getService().saveInstructions(instructions)
    }

    /**
     * Resets stop actions for AT_STOP, then queues an at-stop instruction and a write of the
     * booking's whole stop list. The lambda reads booking.stops when it runs, so in-memory changes
     * made after queuing are also written.
     */
    fun arrivedToStop(booking: Booking, stop: Stop) {
        resetStopActions(booking, stop, StopActionType.AT_STOP)

        val instruction = DriverUpdatedStop.createAtStopInstruction(booking, stop)
        instructions.add(instruction)
        pendingActions.add {
            LogMasker.logWarning("arrivedToStop(), update booking stops in DB")
            it.bookingRepository().updateBookingRoute(booking.id, booking.stops)
        }
    }

    /**
     * Unlike arrivedToStop and goingToStop, this does not reset any stop actions. It only queues
     * the completed-stop instruction and a route write.
     */
    fun completedStop(booking: Booking, stop: Stop) {
        val instruction = DriverUpdatedStop.createCompletedStopInstruction(booking, stop)
        instructions.add(instruction)
        pendingActions.add {
            LogMasker.logWarning("completedStop(), update booking stops in DB")
            it.bookingRepository().updateBookingRoute(booking.id, booking.stops)
        }
    }

    fun goingToStop(booking: Booking, stop: Stop) {
        resetStopActions(booking, stop, StopActionType.GOING_TO_STOP)

        val instruction = DriverUpdatedStop.createGoingToStopInstruction(booking, stop)
        instructions.add(instruction)
        pendingActions.add {
            LogMasker.logWarning("goingToStop(), update booking stops in DB")
            it.bookingRepository().updateBookingRoute(booking.id, booking.stops)
        }
    }

    fun saveQuanetroPriceAndDistance(
        booking: Booking,
        nextStatus: JobStatus
    ) {

        // Nothing is queued unless this flag is set, and fare and distance are taken for
        // nextStatus rather than for the booking's current status.
        if (booking.isHardwareQuanetroEnable()) {
            val actualDistance = booking.getDistance(nextStatus)
            val actualPrice = booking.getFare(nextStatus)
            LogMasker.logWarning("Save price and distance: price $actualPrice distance $actualDistance")

            // A SavePriceAndDistance instruction is added only when both fare and distance are
            // known. If either is null, nothing is added for the quanetro.
            if (actualPrice != null && actualDistance != null) {
                val instruction = SavePriceAndDistance.createInstruction(
                    booking.driverId,
                    booking.id,
                    nextStatus,
                    actualPrice,
                    actualDistance
                )
                instructions.add(instruction)
            }
        }
    }

    /**
     * Synchronizes instructions and then reports whether any synced instruction is an in-booking
     * instruction for bookingId. It returns Success(Unit) if so and Empty otherwise, and any
     * non-success sync result is returned unchanged.
     */
    suspend fun checkBookingInstructions(bookingId: UUID, refresh: Boolean): ScreenState {
        val instructionSync = ServiceProvider.getService().synchronizeInstructions(refresh)
        if (instructionSync is ScreenState.Success<*>) {
            // If the data is not a List, the safe cast yields null and isNotTrue decides the
            // outcome.
            val hasBookingInstruction = (instructionSync.data as? List<Instruction>)
                ?.any { it.isInBookingInstruction && bookingId == it.data?.bookingId }
            if (hasBookingInstruction.isNotTrue()) {
                return ScreenState.Empty
            }
            return ScreenState.Success(Unit)
        }
        return instructionSync
    }

    suspend fun updateBookingStatus(booking: Booking, status: JobStatus) {

        // Resume-journey statuses are stored and sent as PASSENGER_ON_BOARD. For example, resuming
        // a booking already in PASSENGER_ON_BOARD queues no database action but still adds a
        // status instruction.
        val executionStatus = if (status.isResumeJourney) JobStatus.PASSENGER_ON_BOARD else status
        if (executionStatus != booking.status) {
            val updateBookingAction = UpdateBookingStatusAction(
                booking, status, executionStatus
            )
            pendingActions.add(updateBookingAction::invoke)
        }
        val instruction = BookingStatusUpdated.createInstruction(
            booking.driverId,
            booking.id,
            executionStatus
        )
        instructions.add(instruction)
    }

    /**
     * Turns the next job status into stop events. Only the first matching branch runs, so the
     * earlier flags take precedence, and a status that matches no branch changes nothing.
     */
    fun applyJobStatus(
        booking: Booking,
        nextStatus: JobStatus,
    ) {
        when {
            nextStatus.isOnWay -> {
                val stop = booking.firstStop
                goingToStop(booking, stop)
            }
            nextStatus.isAtPickupOrCircling -> {
                val stop = booking.firstStop
                arrivedToStop(booking, stop)
            }
            // If the booking is still at drop-off, the current stop is only started again.
            // Otherwise the stop is arrived at if needed and then completed, and the stop that
            // booking.currentStop reports afterwards is started.
            nextStatus.isPob -> {
                val currentStop = booking.currentStop ?: booking.lastStop
                if (booking.status.isAtDropOffOrCompleteDropOff) {
                    goingToStop(booking, currentStop)
                } else {
                    if (currentStop.isArrived().not()) {
                        arrivedToStop(booking, currentStop)
                    }
                    completedStop(booking, currentStop)
                    booking.currentStop?.let { goingToStop(booking, it) }
                }
            }
            // For an arrived stop, this removes its last action and drops every queued
            // DriverUpdatedStop instruction for it, so the arrival is recorded anew. A stop left
            // with no actions gets a going-to action first, which keeps going before arrived.
            nextStatus.isStopAndWait -> {
                booking.currentStop?.let { currentStop ->
                    if (currentStop.isArrived()) {
                        currentStop.actions.removeAt(currentStop.actions.size - 1)
                        instructions.removeIf { instruction ->
                            (instruction.data as? DriverUpdatedStop)?.stopId == currentStop.id
                        }
                    }
                    if (currentStop.actions.isEmpty()) {
                        goingToStop(booking, currentStop)
                    }
                    arrivedToStop(booking, currentStop)
                }
            }
            // Follows the same arrive-if-needed, complete, then start-next sequence as the POB
            // branch, but does nothing when there is no current stop.
            nextStatus.isResumeJourney -> {
                booking.currentStop?.let { currentStop ->
                    if (currentStop.isArrived().not()) {
                        arrivedToStop(booking, currentStop)
                    }
                    completedStop(booking, currentStop)
                    booking.currentStop?.let { goingToStop(booking, it) }
                }
            }
            nextStatus.isAtDropOff -> {
                booking.currentStop?.let { currentStop ->
                    arrivedToStop(booking, currentStop)
                    // When the passenger's destination is unknown, arriving at the stop also
                    // completes it.
                    if (booking.isDestinationUnknownPassenger) {
                        completedStop(booking, currentStop)
                    }
                }
            }
            nextStatus.isCompleteDropOff -> {
                // Only unknown-destination deliveries act here: the current stop is completed, and
                // the first not-completed stop, if any, is started.
                if (booking.isDestinationUnknownDelivery) {
                    booking.currentStop?.let { currentStop ->
                        completedStop(booking, currentStop)
                        booking.notCompletedStops.firstOrNull()?.let { nextStop ->
                            goingToStop(booking, nextStop)
                        }
                    }
                }
            }
        }
    }


    companion object {

        /**
         * Resets actions and waiting time of the booking stops affected by the [type] action on [stop].
         * For going to the first pickup stop, all other stops are reset too.
         */
        fun resetStopActions(booking: Booking, stop: Stop, type: StopActionType) {

            // Stops are ordered by executionOrder. A stop that is not in the booking makes error
            // throw an IllegalStateException.
            val stops = (booking.stops).sortedBy { it.executionOrder }
            if (stops.indexOf(stop) == -1) {
                error("Booking doesn't have this stop")
            }
            when {
                type == StopActionType.GOING_TO_STOP -> {
                    // Going to the first pickup clears the actions and waiting time of every other
                    // stop. The target stop itself loses only the actions that
                    // StopActionNotGoingFilter matches.
                    if (stop.isPickup() && stop.isFirstStop()) {
                        stops.filter { stop.id != it.id }.forEach { stop ->
                            stop.actions.clear()
                            stop.waitingTime = 0
                        }
                    }
                    stop.actions.removeIf(StopActionNotGoingFilter())
                    stop.waitingTime = 0
                }
                // Arriving at a stop of a booking with a known destination clears every stop that
                // comes after it in execution order. Type and destination combinations not listed
                // here leave all stops unchanged.
                type == StopActionType.AT_STOP && !booking.isDestinationUnknown -> {
                    stops.filter { it.executionOrder > stop.executionOrder }
                        .forEach { stop ->
                            stop.actions.clear()
                            stop.waitingTime = 0
                        }

                }
                // When the destination is unknown, completing a stop clears that stop's own
                // actions and waiting time.
                type == StopActionType.COMPLETED_STOP && booking.isDestinationUnknown -> {
                    stop.actions.clear()
                    stop.waitingTime = 0
                }
            }
        }

    }
}
