/*
 * Picks a relation event for a booking from the driver's location and speed relative to the
 * booking's current stop, using the driver's settings. processEvent either starts a per-second
 * countdown that ends in changeStatusAndEmit, or stops the running one. changeStatusAndEmit asks
 * the status interactor for the new job status and dispatches BookingStatusChanged. Events and
 * countdown seconds are published through companion state flows that every instance shares.
 * Per-instance event times feed isIntervalElapsed, and the Lifecycle hooks reset them when a
 * booking status changes or the service stops.
 */
package com.telsaria.taxi.mobile.driver.service

import android.location.Location
import android.os.SystemClock
import app.common.isBeyondDistance
import app.common.isWithinDistance
import app.common.toLatLng
import app.core.CoordinatorHolder
import app.repository.BookingRepositoryHolder
import app.statusflow.ChangeStatusInteractorHolder
import app.util.ServiceLocator
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.PriteLorEvent
import com.telsaria.taxi.mobile.driver.db.data.PriteLorEvent.RelationType
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.StopType
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.BookingStatusChanged
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import com.telsaria.taxi.mobile.driver.db.data.settings.PriteLorSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.LogMasker
import java.util.UUID
import kotlin.math.min

/**
 * Определяет по местоположению [Location] и текущему статусу брони [Booking] событие [PriteLorEvent]
 * согласно настройкам [PriteLorSettings], при необходимости запускает обратный отсчёт
 * и затем меняет статус брони, отправляя событие [BookingStatusChanged].
 *
 * Повтор событий ограничивается интервалами между событиями одного типа [PriteLorSettings.sameEventsMinInterval]
 * и разных типов [PriteLorSettings.differentEventsMinInterval].
 */
class PriteLorTracker {

    /**
     * SupervisorJob keeps one failing child, such as a status change that throws, from cancelling
     * the other coroutines. onServiceStop cancels the whole scope, and after that nothing launched
     * on it runs.
     */
    internal val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    // время последнего события по его типу
    @JvmField internal val lastEventTimes: HashMap<PriteLorEvent.RelationType, Long> = hashMapOf()

    /**
     * Keyed by event type, each value pairs a booking id with a time; both Lifecycle hooks clear
     * it together with lastEventTimes.
     */
    internal val bookingEventTimes: HashMap<PriteLorEvent.RelationType, Pair<UUID, Long>> = hashMapOf()

    /**
     * Holds at most one countdown at a time; a new countdown cancels and replaces it, and
     * stopCountdown sets it to null.
     */
    private var countdownJob: Job? = null

    // обработка события: запуск таймера или его остановка
    fun processEvent(
        event: PriteLorEvent,
        booking: Booking,
        settings: PriteLorSettings,
    ) {
        LogMasker.logWarning("Relate to area. Send event $event")

        // если указан таймаут, запускаем его и ждем
        val countdownSecs = countdownFor(event.type, settings)
        // countdownFor returns 0 or -1 for types with no countdown, so those types only stop any
        // running countdown. For example, AT_DROP_OFF with atDropOffCountdown = 10 starts a
        // 10-second countdown.
        if (countdownSecs > 0) {
            LogMasker.logWarning("Relate to area. Start countdown: $countdownSecs sec")

            // отменяем ранее запущенный отсчёт
            countdownJob?.cancel()
            countdownJob = scope.launch {
                // With countdownSecs = 3 this emits 3, 2 and 1 one second apart, then changes
                // status after 3 seconds; the loop itself never emits 0.
                repeat(countdownSecs) { counterSec ->
                    countdownSeconds.tryEmit(countdownSecs - counterSec)
                    delay(1000L)
                }
                // Reached only if the job was not cancelled during a delay; a cancel throws
                // CancellationException in delay and skips the status change.
                changeStatusAndEmit(event, booking)
            }
        } else {
            // таймаута нет: останавливаем текущий отсчёт
            stopCountdown()
        }
        // The unhandled event is published at once, whether or not a countdown was started.
        // Because this is a StateFlow, an event equal to the current value does not notify
        // collectors again.
        priteLorEvent.tryEmit(event)
    }

    /** Reports an event the driver has answered: PriteLorEventHandledContinuation, in the tracker's scope. */
    fun eventHandled(event: PriteLorEvent) {
        // Runs on the tracker's scope, so onServiceStop cancels it with everything else.
        scope.launch { PriteLorEventHandledContinuation(event, this@PriteLorTracker, null).invokeSuspend(Unit) }
    }

    /** Hands an event on to the observers as it is, e.g. once the driver has handled it. */
    fun handleEvent(event: PriteLorEvent) {
        priteLorEvent.tryEmit(event)
    }

    /**
     * Возвращает первый тип из [types], подходящий для текущей остановки брони, иначе [RelationType.NO_RELATION]
     */
    suspend fun resolveRelationType(
        booking: Booking,
        settings: DriverSettings,
        location: Location,
        types: List<RelationType>
    ) =
        booking.currentStop
            ?.let { stop ->
                types.firstOrNull {
                    // The order of types decides the result, since the first match wins. An empty
                    // list, or a booking without a current stop, yields NO_RELATION.
                    checkRelation(it, booking, stop, settings, location)
                } ?: RelationType.NO_RELATION
            } ?: RelationType.NO_RELATION

    /**
     * Проверяет, подходит ли тип [referenceStatus] для брони [booking] с учётом местоположения [location],
     * скорости и позиции остановки [stop]
     */
    suspend fun checkRelation(
        referenceStatus: RelationType,
        booking: Booking,
        stop: Stop,
        settings: DriverSettings,
        location: Location
    ): Boolean {
        val priteLorSettings = settings.priteLorSettings
        val currentBookingStatus = booking.status
        // A stop without a position rules out every type.
        val positionOfNextStop = stop.position ?: return false
        val currentLocation = location.toLatLng()
        // Android reports 0 when the fix carries no speed, so the "speed above limit" checks below
        // fail on such fixes.
        val currentSpeed = location.speed // in meter/sec

        return when {
            referenceStatus.isNearToPickUp() -> {
                val enableAtPickupIfFaraway = settings.enableAtPickupIfFaraway
                val radiusAtPickUp = settings.priteLorSettings.radiusAtPickUp
                val radiusFarawayFromPickUp = settings.getRadiusFarawayFromPickUp(booking)

                var realRadiusAtPickUp = radiusAtPickUp

                // Example: radiusAtPickUp = 200 and a faraway radius of 150 give 150 when
                // enableAtPickupIfFaraway is false, and 200 when it is true. A radiusAtPickUp of 0
                // disables the type through the check below.
                if(settings.priteLorSettings.radiusAtPickUp>0 && !enableAtPickupIfFaraway) {
                    realRadiusAtPickUp = min(radiusAtPickUp, radiusFarawayFromPickUp)
                }

                return priteLorSettings.radiusAtPickUp > 0
                    && currentLocation.isWithinDistance(positionOfNextStop, realRadiusAtPickUp)
            }

            referenceStatus.isAwayFromPickUp() -> {
                // Only fires while the booking is at pick-up or circling, and only once the driver
                // is beyond radiusOutOfPickUp from the stop.
                currentBookingStatus.isAtPickupOrCircling
                    && priteLorSettings.radiusOutOfPickUp > 0
                    && currentLocation.isBeyondDistance(positionOfNextStop, priteLorSettings.radiusOutOfPickUp)
            }

            referenceStatus.isMovingFromPickUp() -> {
                // Uses speed alone, with no distance check, and requires the booking to be at
                // pick-up.
                currentBookingStatus.isAtPickup
                    && priteLorSettings.pickupMinSpeedLimit> 0
                    && currentSpeed > priteLorSettings.pickupMinSpeedLimit
            }

            referenceStatus.isStopAndWait -> {
                val radiusStopAndWait = settings.priteLorSettings.radiusStopAndWait
                val radiusFarawayFromPickUp = settings.getRadiusFarawayFromPickUp(booking)

                var realRadiusStopAndWait = radiusStopAndWait

                // A positive radiusStopAndWait is always capped by the faraway radius; for
                // example, 300 and 100 give 100.
                if(settings.priteLorSettings.radiusStopAndWait>0) {
                    realRadiusStopAndWait = min(radiusStopAndWait, radiusFarawayFromPickUp)
                }

                currentBookingStatus.isInProgressMovingStatus()
                    && priteLorSettings.intermediateMinSpeedLimit > 0
                    && currentSpeed < priteLorSettings.intermediateMinSpeedLimit
                    && priteLorSettings.radiusStopAndWait > 0
                    && currentLocation.isWithinDistance(positionOfNextStop, realRadiusStopAndWait)
            }
            referenceStatus.isResumeJourney -> {
                // Either fast enough or far enough resumes the journey, and a zero limit or radius
                // turns off its own half.
                currentBookingStatus.isStopAndWait
                    && ((priteLorSettings.intermediateMinSpeedLimit > 0
                        && currentSpeed > priteLorSettings.intermediateMinSpeedLimit)
                    || (priteLorSettings.radiusResumeJourney > 0
                        && currentLocation.isBeyondDistance(positionOfNextStop, priteLorSettings.radiusResumeJourney)))
            }

            referenceStatus.isDropIn5 -> {
                // This radius check accepts zero, so only a negative radiusDropIn5 turns this type
                // off at this step.
                currentBookingStatus.isPob
                    && priteLorSettings.radiusDropIn5 >= 0
                    && currentLocation.isWithinDistance(positionOfNextStop, priteLorSettings.radiusDropIn5)
            }

            referenceStatus.isAtDropOff -> {
                // A non-positive radiusAtDropOff disables the type. findAtDropOffRadius can also
                // return 0, which rules it out below.
                if (priteLorSettings.radiusAtDropOff <= 0) {
                    return false
                }
                val atDropOffRadius = findAtDropOffRadius(settings, booking)
                currentBookingStatus.isInProgressMovingStatus()
                    && booking.atDropOffAvailable()
                    && atDropOffRadius > 0
                    && currentLocation.isWithinDistance(positionOfNextStop, atDropOffRadius)
            }


            referenceStatus.isAwayFromDrop() -> {
                if(priteLorSettings.radiusAtDropOff > 0) {
                    val finishRadius = findDropOffRadiusLimit(settings, booking)
                    // без радиусов завершения отсчитываем от точки прибытия к месту назначения
                    val atDropOffLocation = if(booking.settings.finishAllowances.none { it.radius > 0.0 }) {
                        booking.atDropOffLocation ?: return false
                    } else {
                        positionOfNextStop
                    }
                    (currentBookingStatus.isAtDropOff)
                        && finishRadius > 0
                        && currentLocation.isBeyondDistance(atDropOffLocation, finishRadius)
                } else {
                    return false
                }
            }

            referenceStatus.isMovingFromDrop() -> {
                // пассажир в месте назначения или доставка с завершённой выгрузкой,
                // если не превышен лимит времени завершения
                val IsAtDropOffOrCompletePassenger = currentBookingStatus.isAtDropOff && booking.isPassenger()
                val IsDropOffCompleteat = currentBookingStatus.isCompleteDropOff && booking.isDelivery()
                if ((IsAtDropOffOrCompletePassenger || IsDropOffCompleteat)
                      && priteLorSettings.dropOffMinSpeedLimit > 0
                      && currentSpeed > priteLorSettings.dropOffMinSpeedLimit
                ) {
                    !ChangeStatusInteractorHolder.getInteractor().isFinishTimeLimitExceeded(booking, settings)
                } else false
            }

            referenceStatus.isMovingFromNonCompletedDeliveryDrop() -> {
                // доставка в месте назначения, выгрузка не завершена
                val canFinishViaBooking = booking.isDelivery() && currentBookingStatus.isAtDropOff && priteLorSettings.dropOffMinSpeedLimit > 0
                // This is true for any speed above the limit, but the booking check above already
                // requires the limit to be positive.
                val canFinishViaSpeed = (currentSpeed > priteLorSettings.dropOffMinSpeedLimit)

                return canFinishViaBooking && canFinishViaSpeed
            }

            // NO_RELATION never matches, so it serves only as the fallback result of
            // resolveRelationType.
            referenceStatus.isNoRelation -> {
                false
            }

            else -> false
        }

    }

    /**
     * Uses the smallest positive finish allowance. If the allowance is met, it returns the smaller
     * of that radius and radiusAtDropOff; if not met, it returns 0, which blocks AT_DROP_OFF. With
     * no positive allowance, it returns radiusAtDropOff. Example: allowances 50 and 120 with
     * radiusAtDropOff 100, when met, give 50.
     */
    suspend fun findAtDropOffRadius(settings: DriverSettings, booking: Booking): Double {
        val nearestFinishAllowance = booking.settings.finishAllowances.filter { it.radius > 0.0 }
            .minByOrNull { it.radius }

        val radiusAtDropOff = settings.priteLorSettings.radiusAtDropOff

        return nearestFinishAllowance?.let {
            val finishRadius = nearestFinishAllowance.radius
            when {
                BookingRepositoryHolder.getBookingRepository().isFinishAllowanceMet(booking, false) -> min(finishRadius, radiusAtDropOff)
                !BookingRepositoryHolder.getBookingRepository().isFinishAllowanceMet(booking, false) -> 0.0
                else -> radiusAtDropOff
            }
        } ?: radiusAtDropOff
    }

    /**
     * Uses the largest positive finish allowance. If it is met, the result is 0, which blocks
     * AWAY_FROM_DROP; if not, the result is the larger of it and radiusAtDropOff. Example:
     * allowances 50 and 120 with radiusAtDropOff 100, when not met, give 120. Without allowances,
     * the result is radiusAtDropOff only if an arrival point is recorded, otherwise 0.
     */
    suspend fun findDropOffRadiusLimit(settings: DriverSettings, booking: Booking): Double {
        // наибольший положительный радиус завершения
        val finishAllowancesRadius: Double? = booking.settings.finishAllowances.filter { it.radius > 0.0 }
            .maxByOrNull { it.radius }?.radius
        val atDropOffLocation = booking.atDropOffLocation

        val priteLorRadius = settings.priteLorSettings.radiusAtDropOff
        return when {
            finishAllowancesRadius != null
                && BookingRepositoryHolder.getBookingRepository().isFinishAllowanceMet(booking, false) -> 0.0

            finishAllowancesRadius != null
                && !BookingRepositoryHolder.getBookingRepository().isFinishAllowanceMet(booking, false) -> maxOf(finishAllowancesRadius, priteLorRadius)

            atDropOffLocation != null -> priteLorRadius
            else -> 0.0
        }

    }

    /**
     * Intervals in the settings are in seconds and times are in milliseconds. newEventTime must
     * use the same clock as the stored times, and onBookingStatusChanged stores
     * SystemClock.uptimeMillis(). If the new type equals latestEvent's type, the same-type
     * interval decides; otherwise, including when latestEvent is null, the different-type interval
     * decides.
     */
    fun isIntervalElapsed(
        settings: PriteLorSettings,
        newEvent: PriteLorEvent,
        newEventTime: Long,
        latestEvent: PriteLorEvent?
    ): Boolean {

        val counterByType = lastEventTimes

        // прошло больше времени, чем задано между событиями разного типа
        val isDifferentIntervalElapsed =
            newEventTime - (counterByType.values.maxOrNull() ?: 0L) > settings.differentEventsMinInterval * 1000L

        // прошло больше времени, чем задано между событиями одного типа
        var isSameIntervalElapsed = false
        // When sameEventsMinInterval is 0 and the type already has a stored time, the same-type
        // result stays false, so a repeat of that type is refused.
        if (settings.sameEventsMinInterval != 0L || counterByType[newEvent.type] == null) {
            if (newEventTime - (counterByType[newEvent.type] ?: 0L) > settings.sameEventsMinInterval * 1000L) {
                isSameIntervalElapsed = true
            }
        }

        return if (newEvent.type == latestEvent?.type) isSameIntervalElapsed else isDifferentIntervalElapsed
    }

    suspend fun changeStatusAndEmit(event: PriteLorEvent, booking: Booking) {
        // The new status comes straight from the event type, and the status interactor decides
        // whether it is applied.
        val newStatus = PriteLorEvent.jobStatusByRelationType(event.type)
        val isChanged = ChangeStatusInteractorHolder.getInteractor().changeStatus(booking, newStatus)
        if (isChanged) {
            // A change to DROP_IN_5 is applied but not dispatched as BookingStatusChanged.
            if (!newStatus.isDropIn5) {
                CoordinatorHolder.coordinator().dispatchAction(BookingStatusChanged(booking.isDelivery(), newStatus))
            }
        }
        // The handled copy is published even when the status did not change, so observers can
        // close the event either way.
        val handledEvent = event.copy(handled = true)
        scope.launch {
            priteLorEvent.emit(handledEvent)
        }
    }

    fun stopCountdown() {
        // A StateFlow's replayCache holds exactly its current value, so element 0 is the seconds
        // still shown.
        LogMasker.logWarning("Relate to area. Stop countdown, seconds left ${countdownSeconds.replayCache.elementAt(0)} sec")

        countdownJob?.cancel()
        countdownJob = null
        // -1 is the idle value, the same as the initial one.
        countdownSeconds.tryEmit(-1)
    }

    companion object {

        /**
         * Текущая секунда обратного отсчета таймера
         */
        val countdownSeconds = MutableStateFlow(-1)

        /**
         * Текущий таймер обратного отсчета
         */
        val countdownSeconds_state = countdownSeconds.asStateFlow()

        /**
         * Null before the first event and again after onServiceStop.
         */
        @JvmField internal val priteLorEvent = MutableStateFlow<PriteLorEvent?>(null)

        /**
         * The job statuses an event may lead to at a stop of each type: the first pick-up, or any
         * other stop, which counts as a drop-off.
         */
        val jobStatusesByStopType: Map<StopType, Set<JobStatus>> = mapOf(
            StopType.PICK_UP to setOf(JobStatus.AT_PICKUP, JobStatus.PASSENGER_ON_BOARD),
            StopType.DROP_OFF to setOf(
                JobStatus.PASSENGER_ON_BOARD, JobStatus.STOP_AND_WAIT, JobStatus.RESUME_JOURNEY,
                JobStatus.DROP_IN_5, JobStatus.AT_DROP_OFF, JobStatus.COMPLETE_DROP_OFF, JobStatus.FINISHED
            ),
        )

        /**
         * Текущее событие смены статуса
         */
        @JvmField val priteLorEvents = priteLorEvent.asStateFlow()

        val lazyValue = ServiceLocator.lazyUnsynchronized { PriteLorTracker() }

        // текущий экземпляр трекера
        var instance: PriteLorTracker? = null

        object Lifecycle {
            /**
             * Resets the tracker for a new status, and does nothing when no instance is set.
             */
            fun onBookingStatusChanged(bookingId: UUID) {
                // сбрасываем отсчёт и время прошлых событий после смены статуса
                instance?.let {
                    LogMasker.logWarning("Relate to area. Status changed")
                    it.stopCountdown()
                    // Publishes a handled NO_RELATION event for the booking so observers drop any
                    // pending prompt.
                    priteLorEvent.tryEmit(
                        PriteLorEvent(
                            type = RelationType.NO_RELATION,
                            handled = true,
                            bookingId = bookingId,
                            isDelivery = false
                        )
                    )
                    it.lastEventTimes.clear()
                    // Stamping NO_RELATION with the current time makes the different-type interval
                    // in isIntervalElapsed count from this status change.
                    it.lastEventTimes[RelationType.NO_RELATION] = SystemClock.uptimeMillis()
                    it.bookingEventTimes.clear()
                }
            }

            /**
             * Cancelling the scope also cancels any countdown and pending emits. The scope cannot
             * launch again afterwards, so instance is cleared even when it was already null.
             */
            fun onServiceStop() {
                instance?.let {
                    LogMasker.logWarning("Relate to area. service stop")
                    it.scope.cancel()
                    it.lastEventTimes.clear()
                    it.bookingEventTimes.clear()
                    countdownSeconds.value = -1
                    priteLorEvent.value = null
                }
                instance = null
            }
        }

        /**
         * Длительность обратного отсчета в секундах для типа события
         */
        fun countdownFor(type: RelationType, settings: PriteLorSettings): Int =
            when (type) {
                RelationType.NEAR_TO_PICKUP -> settings.atPickUpCountdown
                RelationType.AWAY_FROM_PICKUP, RelationType.MOVING_FROM_PICKUP -> settings.pobCountdown
                RelationType.STOP_AND_WAIT -> settings.atIntermediateCountdown
                RelationType.RESUME_JOURNEY -> settings.atIntermediateCountdown
                RelationType.DROP_IN_5 -> settings.dropIn5Countdown
                RelationType.AT_DROP_OFF -> settings.atDropOffCountdown
                // Both 0 and -1 mean no countdown, because processEvent only starts one for values
                // above 0.
                RelationType.AWAY_FROM_DROP -> 0
                RelationType.MOVING_FROM_DROP -> -1
                RelationType.MOVING_FROM_NON_COMPLETED_DELIVERY_DROP -> -1
                RelationType.NO_RELATION -> 0
            }
    }
}
