/*
 * Defines the driver job lifecycle and works out which statuses a driver may pick next.
 * nextStatuses switches on booking.status and hands off to a per-status helper. Each helper reads
 * open stop counts, booking kind and DriverSettings flags. nextStatuses then strips STOP_AND_WAIT
 * and CIRCLING where they are not allowed. backwardStatuses, getFirstStatusChangeTime and
 * isBackwardStatusRelevant together decide, from the booking execution history and TimeSync,
 * whether a backward move is still inside its configured time window. Many properties compare
 * entries by declaration order, so the order of the constants is part of the behaviour.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

import app.common.getFormattedString
import app.core.TimeSync
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.BookingExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.Status
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * id is the string exposed through Status. It differs from the name for DRIVER_ON_WAY (ON_WAY),
 * PASSENGER_ON_BOARD (POB), DROP_IN_5 (DROP_5) and CANCELLED_ON_ARRIVAL (COA). deliveryStringResId
 * defaults to stringResId, so only entries given a third argument show a different label for
 * deliveries.
 */
enum class JobStatus(
    override val id: String,
    val stringResId: Int,
    private val deliveryStringResId: Int = stringResId
) : Status {
    /**
     * The range checks below, such as isAtPickupOrNext, isBeforePob and isInProgress, compare
     * ordinals, so moving or inserting an entry changes which statuses they include.
     */
    ALLOCATED("ALLOCATED", R.string.jobStatus_ALLOCATED),
    OFFERED("OFFERED", R.string.jobStatus_OFFERED),
    TAKEN("TAKEN", R.string.jobStatus_TAKEN),
    RECEIVED("RECEIVED", R.string.jobStatus_RECEIVED),
    SEEN("SEEN", R.string.jobStatus_SEEN),
    DRIVER_ON_WAY("ON_WAY", R.string.jobStatus_DRIVER_ON_WAY),
    AT_PICKUP("AT_PICKUP", R.string.jobStatus_AT_PICKUP),
    CIRCLING("CIRCLING", R.string.jobStatus_CIRCLING),
    PASSENGER_ON_BOARD("POB", R.string.jobStatus_PASSENGER_ON_BOARD, R.string.jobStatus_PARCEL_ON_BOARD),
    STOP_AND_WAIT("STOP_AND_WAIT", R.string.jobStatus_STOP_AND_WAIT, R.string.jobStatus_STOP_AND_WAIT),
    RESUME_JOURNEY("RESUME_JOURNEY", R.string.jobStatus_RESUME_JOURNEY, R.string.jobStatus_PARCEL_DELIVERED),
    DROP_IN_5("DROP_5", R.string.jobStatus_DROP_IN_5),
    AT_DROP_OFF("AT_DROP_OFF", R.string.jobStatus_AT_DROPOFF),
    COMPLETE_DROP_OFF("COMPLETE_DROP_OFF", R.string.jobStatus_PARCEL_DELIVERED, R.string.jobStatus_PARCEL_DELIVERED),
    FINISHED("FINISHED", R.string.jobStatus_FINISHED),

    /**
     * UNALLOCATED, CANCELLED and CANCELLED_ON_ARRIVAL are declared after FINISHED, so they satisfy
     * isFinishedOrNext, isPobOrNext and isOnWayOrNext.
     */
    UNALLOCATED("UNALLOCATED", R.string.jobStatus_UNALLOCATED),
    CANCELLED("CANCELLED", R.string.jobStatus_CANCELLED),

    CANCELLED_ON_ARRIVAL("COA", R.string.jobStatus_CANCELLED_ON_ARRIVAL);

    /**
     * Each backwardStatuses key is a target status, and its list holds the statuses from which
     * moving to that target counts as going back. For example, AT_PICKUP to DRIVER_ON_WAY and
     * PASSENGER_ON_BOARD to AT_PICKUP are both backward.
     */
    companion object {

        // You must update this map with any new backward status sequence
        val backwardStatuses: Map<JobStatus, List<JobStatus>> =
            hashMapOf(
                Pair(DRIVER_ON_WAY, listOf(CIRCLING, AT_PICKUP)),
                Pair(CIRCLING, listOf(AT_PICKUP, PASSENGER_ON_BOARD)),
                Pair(AT_PICKUP, listOf(PASSENGER_ON_BOARD)),
                Pair(PASSENGER_ON_BOARD, listOf(AT_DROP_OFF, COMPLETE_DROP_OFF))
            )

        /**
         * True only for a STOP_AND_WAIT that is not the list's first entry, so a STOP_AND_WAIT
         * that is the sole or leading option survives the filter in nextStatuses.
         */
        private fun isStopAndWaitNotFirst(list: List<JobStatus>, jobStatus: JobStatus) =
            jobStatus == STOP_AND_WAIT && list.indexOf(jobStatus) != 0

        /**
         * Looks up next, not current: isBackwardStatus(AT_PICKUP, DRIVER_ON_WAY) is true, the
         * reverse is false, and any next absent from the map gives false.
         */
        fun isBackwardStatus(current: JobStatus, next: JobStatus): Boolean =
            backwardStatuses[next]?.contains(current) ?: false

        private fun getOnBoardNextStatus(
            booking: Booking,
            driverSettings: DriverSettings?
        ): MutableList<JobStatus> {
            // For an unknown destination the choice rests on open stops. None gives AT_DROP_OFF
            // and STOP_AND_WAIT, a single pickup stop gives only STOP_AND_WAIT, a single other
            // stop gives both, and two or more give only STOP_AND_WAIT.
            val list: MutableList<JobStatus> = if (booking.isDestinationUnknown) {
                val notCompletedStops = booking.notCompletedStops
                when (notCompletedStops.size) {
                    0 -> mutableListOf(AT_DROP_OFF, STOP_AND_WAIT)
                    1 -> {
                        if (notCompletedStops.last().isPickup()) {
                            mutableListOf(STOP_AND_WAIT)
                        } else {
                            mutableListOf(AT_DROP_OFF, STOP_AND_WAIT)
                        }
                    }
                    else -> mutableListOf(STOP_AND_WAIT)
                }
            } else {
                // With a known destination, passenger bookings with zero or one open stop may go
                // to AT_DROP_OFF or STOP_AND_WAIT. Other bookings get AT_DROP_OFF only with
                // exactly one open stop and otherwise STOP_AND_WAIT, including when none remain.
                if (booking.isPassenger()) {
                    when (booking.notCompletedStops.size) {
                        0 -> mutableListOf(AT_DROP_OFF, STOP_AND_WAIT)
                        1 -> mutableListOf(AT_DROP_OFF, STOP_AND_WAIT)
                        else -> mutableListOf(STOP_AND_WAIT)
                    }
                } else {
                    if (booking.notCompletedStops.size == 1) {
                        mutableListOf(AT_DROP_OFF)
                    } else {
                        mutableListOf(STOP_AND_WAIT)
                    }
                }
            }

            // isLineJob is nullable, so only an explicit true together with the backward-at-pickup
            // setting appends CIRCLING and AT_PICKUP after the forward options.
            if (booking.isLineJob == true && driverSettings?.enableBackwardAtPickup() == true) {
                list.addAll(listOf(CIRCLING, AT_PICKUP))
            }
            return list
        }

        /**
         * PASSENGER_ON_BOARD stays first. The backward moves to DRIVER_ON_WAY or CIRCLING are
         * offered only when job details are editable and the matching setting is on, and a null
         * driverSettings adds neither.
         */
        private fun getAtPickupNextStatuses(booking: Booking, driverSettings: DriverSettings?): MutableList<JobStatus> {
            val nextStatuses = mutableListOf(PASSENGER_ON_BOARD)
            if (booking.isEditJobDetailsAvailable()) {
                if (driverSettings?.enableBackwardOnWay() == true) {
                    nextStatuses.add(DRIVER_ON_WAY)
                }
                if (driverSettings?.enableBackwardAtPickup() == true) {
                    nextStatuses.add(CIRCLING)
                }
            }
            return nextStatuses
        }

        /**
         * AT_PICKUP and CIRCLING are always offered here, but nextStatuses may still remove
         * CIRCLING afterwards.
         */
        private fun getOnWayNextStatuses(booking: Booking, driverSettings: DriverSettings?): MutableList<JobStatus> {
            val nextStatuses = mutableListOf(AT_PICKUP, CIRCLING)
            if (driverSettings?.isPobAfterOnWayEnabled(booking) == true) {
                nextStatuses.add(PASSENGER_ON_BOARD)
            }
            return nextStatuses
        }

        /**
         * From CIRCLING the forward move is PASSENGER_ON_BOARD. The backward move to DRIVER_ON_WAY
         * needs both editable job details and the on-way backward setting.
         */
        private fun getCyclingNextStatus(booking: Booking, driverSettings: DriverSettings?): MutableList<JobStatus> {
            val nextStatuses = mutableListOf(PASSENGER_ON_BOARD)
            if (booking.isEditJobDetailsAvailable() && driverSettings?.enableBackwardOnWay() == true) {
                nextStatuses.add(DRIVER_ON_WAY)
            }
            return nextStatuses
        }

        private fun getCompleteAtDropOffNextStatus(booking: Booking, driverSettings: DriverSettings?): MutableList<JobStatus> {
            // Destination-unknown deliveries finish only when no open stops remain. Other bookings
            // finish when at most one remains, so two open stops give AT_DROP_OFF and one gives
            // FINISHED.
            val list = if (booking.isDestinationUnknownDelivery) {
                if (booking.notCompletedStops.isEmpty()) {
                    mutableListOf(FINISHED)
                } else {
                    mutableListOf(AT_DROP_OFF)
                }
            } else {
                if (booking.notCompletedStops.size > 1) {
                    mutableListOf(AT_DROP_OFF)
                } else {
                    mutableListOf(FINISHED)
                }
            }
            if (booking.isEditJobDetailsAvailable() && driverSettings?.enableBackwardPob() == true) {
                list.add(PASSENGER_ON_BOARD)
            }
            return list
        }


        /**
         * Deliveries pass through COMPLETE_DROP_OFF before finishing, while other bookings go
         * straight to FINISHED. Going back to PASSENGER_ON_BOARD uses the same edit and setting
         * gate as getCompleteAtDropOffNextStatus.
         */
        private fun getAtDropOffNextStatus(booking: Booking, driverSettings: DriverSettings?): MutableList<JobStatus> {
            val nextStatuses = mutableListOf<JobStatus>()
            nextStatuses.add(if (booking.isDelivery()) COMPLETE_DROP_OFF else FINISHED)
            if (booking.isEditJobDetailsAvailable() && driverSettings?.enableBackwardPob() == true) {
                nextStatuses.add(PASSENGER_ON_BOARD)
            }
            return nextStatuses
        }

        /**
         * Returns the millis of the first history entry whose status would make a move to
         * nextStatus backward. It returns null when nextStatus has no backward list, nothing
         * matches, or that entry has no date. Which entry counts as first depends on the order of
         * history.
         */
        fun getFirstStatusChangeTime(nextStatus: JobStatus, history: List<BookingExecutionStatus>): Long? =
            backwardStatuses[nextStatus]?.let { backwardStatuses ->
                history.firstOrNull { it.status in backwardStatuses }?.date?.time
            }

        /**
         * Checks if backward statuses that are set before are still in prohibited time range
         */
        fun isBackwardStatusRelevant(
            nextStatus: JobStatus,
            driverSettings: DriverSettings,
            executionHistory: List<BookingExecutionStatus>
        ): Boolean {
            // timeout is in seconds, since it is multiplied by 1000 below; -1 means the window
            // never ends and 0 means there is no window.
            val timeout = getBackwardStatusTimeout(nextStatus, driverSettings)
            getFirstStatusChangeTime(nextStatus, executionHistory)?.let { firstStatusChangeTime ->
                return when (timeout) {
                    -1L -> true
                    0L -> false
                    else -> {
                        // For example, a first change at 1_000_000 ms with a 60 s timeout gives
                        // 1_060_000, so at 1_030_000 the backward status is still relevant and at
                        // 1_070_000 it is not.
                        val prohibitedTimeRange = firstStatusChangeTime + timeout * 1000L

                        prohibitedTimeRange > TimeSync.currentTimeMillis
                    }
                }
            }
            // Reached when no matching history time exists, so without an earlier recorded status
            // nothing is treated as relevant.
            return false
        }

        /**
         * Only DRIVER_ON_WAY, CIRCLING, AT_PICKUP and PASSENGER_ON_BOARD read a setting. Every
         * other status gets 0, which isBackwardStatusRelevant treats as not relevant.
         */
        private fun getBackwardStatusTimeout(nextStatus: JobStatus, driverSettings: DriverSettings): Long = when (nextStatus) {
            DRIVER_ON_WAY -> driverSettings.onWayBackwardTimeout
            CIRCLING, AT_PICKUP -> driverSettings.atPickupBackwardTimeout
            PASSENGER_ON_BOARD -> driverSettings.pobBackwardTimeout
            else -> 0
        }.toLong()

        /**
         * Builds the selectable next statuses in display order from booking.status, then filters
         * them. Statuses without a branch, such as TAKEN, SEEN, FINISHED or CANCELLED, start from
         * an empty list.
         */
        fun nextStatuses(booking: Booking, driverSettings: DriverSettings?): List<JobStatus> {

            val jobStatuses: MutableList<JobStatus> = when (booking.status) {
                OFFERED, ALLOCATED -> mutableListOf(DRIVER_ON_WAY)
                DRIVER_ON_WAY -> getOnWayNextStatuses(booking, driverSettings)
                CIRCLING -> getCyclingNextStatus(booking, driverSettings)
                AT_PICKUP -> getAtPickupNextStatuses(booking, driverSettings)
                PASSENGER_ON_BOARD, DROP_IN_5 -> getOnBoardNextStatus(booking, driverSettings)
                STOP_AND_WAIT -> mutableListOf(RESUME_JOURNEY)
                RESUME_JOURNEY -> mutableListOf(PASSENGER_ON_BOARD)
                AT_DROP_OFF -> getAtDropOffNextStatus(booking, driverSettings)
                COMPLETE_DROP_OFF -> getCompleteAtDropOffNextStatus(booking, driverSettings)
                else -> mutableListOf()
            }
            // Without stop-and-wait, only a non-leading STOP_AND_WAIT is removed. [AT_DROP_OFF,
            // STOP_AND_WAIT] becomes [AT_DROP_OFF], but [STOP_AND_WAIT] stays.
            if (!booking.isStopAndWaitAvailable) {
                jobStatuses.removeAll { isStopAndWaitNotFirst(jobStatuses, it) }
            }
            // CIRCLING is removed whenever this setting returns false.
            if (driverSettings?.isCirclingStatusEnabled(booking) == false) {
                // A null driverSettings makes the check null rather than false, so CIRCLING is
                // kept in that case.
                jobStatuses.remove(CIRCLING)
            }

            // An empty result falls back to the current status alone, so callers get at least one
            // entry; FINISHED, for example, yields [FINISHED].
            return jobStatuses.takeIf { it.isNotEmpty() } ?: listOf(booking.status)
        }
    }

    val isAtDropOff: Boolean get() = this == AT_DROP_OFF

    val isCompleteDropOff: Boolean get() = this == COMPLETE_DROP_OFF

    val isAtDropOffOrCompleteDropOff: Boolean get() = this == AT_DROP_OFF || this == COMPLETE_DROP_OFF

    val isAtPickup: Boolean get() = this == AT_PICKUP

    /**
     * By declaration order this covers AT_PICKUP through DROP_IN_5, including CIRCLING,
     * PASSENGER_ON_BOARD, STOP_AND_WAIT and RESUME_JOURNEY.
     */
    fun isAtPickupOrNext(): Boolean = this >= AT_PICKUP && this < AT_DROP_OFF

    /**
     * True for every entry declared after AT_DROP_OFF: COMPLETE_DROP_OFF, FINISHED, UNALLOCATED,
     * CANCELLED and CANCELLED_ON_ARRIVAL.
     */
    val isFinishedOrNext: Boolean get() = this > AT_DROP_OFF

    val isWayBackToPickupStatus: Boolean get() = this == PASSENGER_ON_BOARD || this == DROP_IN_5 || this == AT_DROP_OFF

    val isPob: Boolean get() = this == PASSENGER_ON_BOARD

    /**
     * Covers DRIVER_ON_WAY, AT_PICKUP and CIRCLING.
     */
    val isBeforePob: Boolean get() = this >= DRIVER_ON_WAY && this < PASSENGER_ON_BOARD

    val isPobOrNext: Boolean get() = this >= PASSENGER_ON_BOARD

    val isDropIn5: Boolean get() = this == DROP_IN_5

    val isResumeJourney: Boolean get() = this == RESUME_JOURNEY

    val isStopAndWait: Boolean get() = this == STOP_AND_WAIT

    /**
     * Covers PASSENGER_ON_BOARD, STOP_AND_WAIT, RESUME_JOURNEY and DROP_IN_5, and
     * isInProgressMovingStatus drops STOP_AND_WAIT from this set.
     */
    val isInProgress: Boolean get() = this >= PASSENGER_ON_BOARD && this < AT_DROP_OFF

    val isFinished: Boolean get() = this == FINISHED

    val isAtPickupOrCircling: Boolean get() = isAtPickup || isCircling

    val isCircling: Boolean get() = this == CIRCLING

    /**
     * OFFERED, TAKEN and SEEN do not count as new; the wider variants below add SEEN and OFFERED.
     */
    val isNew: Boolean get() = this == ALLOCATED || this == RECEIVED

    val isNewOrSeen: Boolean get() = isNew || this == SEEN

    val isNewOrSeenOrOffered: Boolean get() = isNewOrSeen || this == OFFERED

    val isNewOrOffered: Boolean get() = isNew || this == OFFERED

    val isTaken: Boolean get() = this == TAKEN

    val isOnWay: Boolean get() = this == DRIVER_ON_WAY

    /**
     * Includes every entry from DRIVER_ON_WAY onward, the cancellation entries too.
     */
    val isOnWayOrNext: Boolean get() = this >= DRIVER_ON_WAY

    /**
     * @return is this status means that driver can drive to pickup or dropoff location
     */
    fun isInProgressMovingStatus(): Boolean = this != STOP_AND_WAIT && isInProgress

    /**
     * Delivery labels use deliveryStringResId directly, while the non-delivery path falls back to
     * the raw id when stringResId is 0.
     */
    fun toString(isDelivery: Boolean): String {
        if (isDelivery) {
            return deliveryStringResId.getFormattedString()
        }
        return if (stringResId != 0) {
            stringResId.getFormattedString()
        } else {
            id
        }
    }
}
