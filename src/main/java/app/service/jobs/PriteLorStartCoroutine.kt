/*
 * Once per second, decides whether the driver's location around the active booking should raise an
 * area event, then either changes the job status automatically or hands the event to the tracker.
 * tick narrows the next job statuses to those allowed at the current stop and maps them to
 * relation types. The tracker picks one type for the current location, and the resulting event
 * passes duplicate, interval, delay and screen-state checks. Delayed stop-and-wait events use the
 * tracker's bookingEventTimes map: the first sighting records a stop id and uptime, the event is
 * sent only near the end of the delay, and its entry is then removed.
 */
package app.service.jobs

import android.os.SystemClock
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.PriteLorEvent
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.StopType
import com.telsaria.taxi.mobile.driver.service.PriteLorTracker
import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor
import app.location.LocationLiveData
import logging.LogMasker
import app.repository.BookingRepositoryHolder
import app.repository.DriverRepositoryProvider
import app.statusflow.ChangeStatusInteractorHolder
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PriteLorStartCoroutine(private val service: PriteLorTracker) {

    suspend fun run(scope: CoroutineScope) {
        while (true) {
            if (!scope.isActive) {
                return
            }

            tick()

            delay(1000L)
        }
    }

    private suspend fun tick() {
        // Without an active booking, driver settings or a location fix, tick returns silently and
        // the next attempt comes a second later.
        val booking = BookingRepositoryHolder.getBookingRepository().awaitFirstActiveBooking() ?: return
        val driver = DriverRepositoryProvider.getDriverRepository().awaitDriver()
        val driverSettings = driver.settings ?: return
        val userSettings = driverSettings.priteLorSettings
        val currentLocation = LocationLiveData.instance.value ?: return

        //List of possible job statuses for the current booking and status
        //In case we are waiting at drop - remove StopAndWait statuses
        val possibleJobStatuses = JobStatus.nextStatuses(booking, driverSettings).run {
            if (booking.isPassenger() && !booking.isDestinationUnknown && booking.atDropOffAvailable()) {
                filter { !it.isStopAndWait }
            } else {
                this
            }
        }

        //Add possible drop in 5
        val jobStatusesWithDrop = if (booking.isWayToDropOff() && booking.dropIn5EventResult == null) {
            listOf(JobStatus.DROP_IN_5) + possibleJobStatuses
        } else {
            possibleJobStatuses
        }

        // A pickup that is not the first stop is looked up as a drop-off. With no current stop the
        // allowed set is empty, so no job status survives the intersection.
        val allowedBookingJobStatuses = booking.currentStop?.let { stop ->
            PriteLorTracker.jobStatusesByStopType[
                if (stop.isPickup() && !stop.isFirstStop()) StopType.DROP_OFF else stop.type
            ]!!
        } ?: emptySet()

        // intersect keeps the order of jobStatusesWithDrop, so DROP_IN_5 stays first whenever it
        // is allowed.
        val jobStatuses = jobStatusesWithDrop.intersect(allowedBookingJobStatuses)

        val possibleRelationTypes = jobStatuses
            .map { PriteLorEvent.relationTypesByJobStatus(it) }
            .flatMap { it -> it }
            .toMutableList()

        // When both drop relation types are present, this puts AWAY_FROM_DROP before
        // MOVING_FROM_DROP. For example, [MOVING_FROM_DROP, X, AWAY_FROM_DROP] becomes
        // [AWAY_FROM_DROP, X, MOVING_FROM_DROP].
        if (possibleRelationTypes.contains(PriteLorEvent.RelationType.AWAY_FROM_DROP) &&
                possibleRelationTypes.contains(PriteLorEvent.RelationType.MOVING_FROM_DROP)) {
            val indexOfAwayFromDrop = possibleRelationTypes.indexOf(PriteLorEvent.RelationType.AWAY_FROM_DROP)
            val indexOfMovingFromDrop = possibleRelationTypes.indexOf(PriteLorEvent.RelationType.MOVING_FROM_DROP)
            if (indexOfAwayFromDrop > indexOfMovingFromDrop) {
                Collections.swap(possibleRelationTypes, indexOfAwayFromDrop, indexOfMovingFromDrop)
            }
        }
        val relationType = service.resolveRelationType(booking, driverSettings, currentLocation, possibleRelationTypes)

        val countdown = PriteLorTracker.countdownFor(relationType, userSettings)
        // A countdown of zero creates the event already handled.
        val handled = countdown == 0
        val eventTimes = service.bookingEventTimes

        val createdEvent = relationType.createEvent(false, handled, booking.id, booking.isDelivery())
        var itemToSend: PriteLorEvent? = createdEvent
        val currentUptimeAtNow = SystemClock.uptimeMillis()
        // Entries are pruned with AlertDelayPredicate before any lookup, so the checks below only
        // see start times the predicate keeps.
        eventTimes.entries.removeAll(AlertDelayPredicate(currentUptimeAtNow, userSettings))

        val lastEvent = PriteLorTracker.priteLorEvent.replayCache.lastOrNull()
        val currentUptime = SystemClock.uptimeMillis()

        // The event is dropped if it is a handled event of the same type as the last emitted one,
        // or if the tracker's interval has not elapsed. A stop-and-wait event with a positive
        // delay passes only when a start for the same stop is already recorded.
        itemToSend = when {
            lastEvent?.handled == true && lastEvent?.type == createdEvent.type -> null
            !service.isIntervalElapsed(userSettings, createdEvent, currentUptime, lastEvent) -> null
            createdEvent.isStopAndWait() && userSettings.stopAndWaitAlertDelayMin > 0 -> {
                val bookingId = booking.currentStop!!.id
                val startTimestamp = eventTimes[createdEvent.type]?.first
                when {
                    // First sighting: record the current stop id and uptime as the start of the
                    // delay and send nothing yet.
                    startTimestamp == null -> {
                        LogMasker.logWarning("Relate to area. Add future event: $createdEvent")
                        eventTimes[createdEvent.type] = Pair(bookingId, currentUptime)
                        null
                    }

                    // The stored first value is a stop id. A different stop restarts the delay for
                    // this type instead of reusing the old start.
                    startTimestamp != bookingId -> {
                        LogMasker.logWarning("Relate to area. Add future event: $createdEvent")
                        eventTimes.remove(createdEvent.type)
                        eventTimes[createdEvent.type] = Pair(bookingId, currentUptime)
                        null
                    }

                    else -> createdEvent
                }
            }

            else -> createdEvent
        }

        itemToSend = itemToSend?.let {
            val noRelation = it.isNoRelation()
            // This checks against priteLorEvents, while the earlier check used
            // priteLorEvent.
            val lastSentEvent = PriteLorTracker.priteLorEvents.replayCache.lastOrNull()
            // Counts as not a duplicate when there is no earlier event, the earlier one was
            // handled, or its type differs.
            val notDuplicate = lastSentEvent?.let { e -> e.handled || it.type != e.type } ?: true
            // For the delay window below, a 2-minute delay accepts 119000 to 121000 ms since the
            // recorded start. Types with no recorded start always pass that check.
            val intervalElapsed = service.isIntervalElapsed(userSettings, it, SystemClock.uptimeMillis(),
                lastSentEvent)
            // A delayed event is sent only within one second around its alert delay
            val needSend = eventTimes[it.type]?.let { timeStamp ->
                SystemClock.uptimeMillis() - timeStamp.second in
                        (userSettings.stopAndWaitAlertDelayMin * 60000L).let { millis -> millis - 1000L..millis + 1000L }
            } ?: true

            val onChangeStatus = ChangeStatusInteractorHolder.getInteractor()
                .screenState.value is ScreenState.Loading
            val onExpressScreen = ChangeStatusInteractorHolder.getInteractor().screenState.value.let { screenState ->
                    screenState is ChangeStatusInteractor.State.QrCodePayment &&
                            !screenState.showPrompt
            }

            // Hold the event back while a status change is loading or a QR code payment is shown
            when {
                // Every check must hold; any single failure discards the event for this tick.
                !noRelation && notDuplicate && intervalElapsed && needSend && !onChangeStatus && !onExpressScreen -> it
                else -> null
            }
        }

        itemToSend?.let {
            LogMasker.logWarning("Relate to area. Event ready: $it")
            // Auto-handled events are first checked against the status flow. A Success result
            // changes the status directly; any other result sends the event on as a manual one
            // with the migration settings.
            if (it.autoHandle) {
                val changeStatusInteractor = ChangeStatusInteractorHolder.getInteractor()

                val jobStatus = PriteLorEvent.jobStatusByRelationType(it.type)
                // The first matching branch wins. DROP_IN_5 skips the next-status check, and a
                // null driver gives Empty, which is not Success and so leads to manual handling.
                val canChangeStatusCheck = when {
                    driver == null -> {
                        ScreenState.Empty
                    }

                    !jobStatus.isDropIn5 && !JobStatus.nextStatuses(booking, driver.settings).contains(jobStatus) -> {
                        ScreenState.Error(-1, null)
                    }

                    jobStatus.isOnWay -> {
                        val state =
                            changeStatusInteractor.checkBackwardStatus(driver, booking, jobStatus)
                        // Any Success payload from the backward check is treated as plain
                        // Success(Unit).
                        if (state is ScreenState.Success<*>) ScreenState.Success(Unit) else state
                    }

                    jobStatus.isAtPickupOrCircling -> {
                        changeStatusInteractor.finishWithStatusCheck(driver, booking, jobStatus)
                    }

                    jobStatus.isPob -> {
                        changeStatusInteractor.getPobState(driver, booking, jobStatus)
                    }

                    jobStatus.isStopAndWait -> {
                        ScreenState.Success(Unit)
                    }

                    jobStatus.isResumeJourney -> {
                        changeStatusInteractor.getResumeJourneyState(booking, jobStatus)
                    }

                    jobStatus.isAtDropOff -> {
                        changeStatusInteractor.checkCanFinishQuanetro(booking)
                    }

                    jobStatus.isCompleteDropOff -> {
                        changeStatusInteractor.getCurrentStopState(booking)
                    }

                    jobStatus.isFinished -> {
                        changeStatusInteractor.getFinishState(driver, booking, jobStatus, false)
                    }

                    else -> {
                        ScreenState.Success(Unit)
                    }
                }

                if (canChangeStatusCheck is ScreenState.Success<*>) {
                    service.changeStatusAndEmit(it, booking)
                } else {
                    service.processEvent(it.copy(autoHandle = false), booking,
                        userSettings.toAutoHandleEventMigrationSettings())
                }
            } else {
                service.processEvent(it, booking, userSettings)
            }
        }

        // After dispatch, a delayed stop-and-wait type loses its start entry, so the next sighting
        // begins a fresh delay.
        itemToSend?.let {
            LogMasker.logWarning("Relate to area. RemoveSentFutureEvent: ${it.type}")
            if (it.isStopAndWait() && userSettings.stopAndWaitAlertDelayMin > 0) {
                eventTimes.remove(it.type)
            }
        }
    }

}
