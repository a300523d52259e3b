/*
 * Models one stop of a booking and decides which driver actions the stop screen may offer. It
 * bases this on the stop's Settings flags, on its position (order) in the booking's stop list and
 * on its state, which is read from the latest StopAction in its history. The edit, move and remove
 * checks also ask the booking whether job details are editable. The move and remove checks index
 * booking.stops by order, so they assume order equals the stop's index in that list.
 * isStopActionsAvailable combines all the individual checks into one answer.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.google.gson.annotations.Expose as JsonIgnored
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.db.data.enums.StopType
import app.util.isTrue
import java.io.Serializable
import java.util.Date
import java.util.UUID

data class Stop(
    val id: UUID,
    var address: Address,
    var order: Int = 0,
    var waitingTime: Int = 0,
    var freeWaitingTime: Int = 0,
    @field:PersonalData
    val meetingNotes: String? = null,
    var type: StopType,

    @field:JsonIgnored
    val actions: MutableList<StopAction> = mutableListOf(),

    var contact: Passenger? = null,
    @field:JsonIgnored
    val settings: Settings,

    @field:JsonIgnored
    var executionOrder: Int
) : Serializable {

    /**
     * Builds a fresh stop with a random id, default Settings and executionOrder 0, so isFirstStop
     * reports true until executionOrder is changed.
     */
    constructor(
        address: Address,
        stopType: StopType
    ) : this(
        id = UUID.randomUUID(),
        address = address,
        type = stopType,
        settings = Settings(),
        executionOrder = 0
    )

    /**
     * Sorts actions by date and breaks ties by enum position. GOING_TO_STOP, AT_STOP and
     * COMPLETED_STOP logged at the same instant therefore sort in that order, and the completed
     * one counts as the latest. A new list is built on each read.
     */
    val sortedActions: List<StopAction>
        get() = actions.sortedWith(
            compareBy<StopAction>(
                { it.date },
                { it.type.ordinal }
            )
        )

    /**
     * Uses the address notes only for a W3W address whose notes are non-empty; otherwise it falls
     * back to meetingNotes, which may be null.
     */
    val meetingAddressNotes: String?
        get() = if (address.isW3W() && !address.notes.isNullOrEmpty()) address.notes else meetingNotes

    val position: LatLng?
        get() = address.toLatLng()

    val isDropOff: Boolean get() = type == StopType.DROP_OFF

    val addressShortName: CharSequence get() = address.format(useShortCaption = true)

    /**
     * && binds tighter than ||, so a line job's first stop is editable even when it is completed
     * or allowEdit is false. Every other stop needs allowEdit and no completion.
     */
    fun isEditAvailable(booking: Booking): Boolean = booking.isEditJobDetailsAvailable() &&
            (booking.isLineJob && isFirstStop() || settings.allowEdit && !isCompleted())

    fun isFirstStop(): Boolean =
        executionOrder == 0

    fun isMoveDownAvailable(booking: Booking): Boolean {
        // For the last stop this falls back to the stop itself, but canMoveDown rejects that stop
        // anyway because its order lies outside 1..size-2.
        val nextStop = if (order != booking.stops.size - 1) booking.stops[order + 1] else this
        // A move down swaps this stop with the next one, so both this stop and its neighbour must
        // allow the swap.
        return booking.isEditJobDetailsAvailable() && canMoveDown(booking.stops.size) &&
                nextStop.canMoveUp(booking.stops.size)
    }

    private fun canMoveDown(stopsCount: Int): Boolean {
        // Index 0 and the last index can never move down. With 4 stops, a stop at order 2 would
        // become order 3, the last, so its address must be availableForDropOff. A stop whose
        // latest action is GOING_TO_STOP still qualifies, because only arrived and completed
        // states are checked.
        return settings.allowMoveDown && order in 1..stopsCount - 2 && !isArrived() && !isCompleted() &&
                isChangeOrderAvailable(order + 1, stopsCount)
    }

    fun isTakeDeliverySignatureAvailable(booking: Booking): Boolean {
        // While the booking is at pickup or circling, only the booking's first stop can take a
        // signature, and only if it is a pickup. Otherwise any stop qualifies once
        // status.isPobOrNext holds.
        val isAvailable = if (booking.status.isAtPickupOrCircling) {
            isPickup() && this == booking.firstStop
        } else {
            booking.status.isPobOrNext
        }

        return booking.isDelivery() && isAvailable && contact?.signature
            ?.isConfirmationAvailable().isTrue()
    }

    private fun isChangeOrderAvailable(newOrder: Int, stopsCount: Int): Boolean {
        // when tests its branches in order, so newOrder 0 picks the pickup flag even if stopsCount
        // is 1.
        return when (newOrder) {
            0 -> address.availableForPickup
            stopsCount - 1 -> address.availableForDropOff
            else -> address.availableForIntermediate
        }
    }

    fun isPickup(): Boolean = type == StopType.PICK_UP

    fun isMoveUpAvailable(booking: Booking): Boolean {
        val prevStop = if (order > 0) booking.stops[order - 1] else this
        return booking.isEditJobDetailsAvailable() && canMoveUp(booking.stops.size) &&
                prevStop.canMoveDown(booking.stops.size)
    }

    private fun canMoveUp(stopsCount: Int): Boolean {
        // The range starts at 2, so the stop at order 1 can never move into position 0.
        return settings.allowMoveUp && order in 2..stopsCount - 1 && !isArrived() && !isCompleted() && isChangeOrderAvailable(
            order - 1,
            stopsCount
        )
    }

    fun isNavigateToAvailable(): Boolean {
        return true
    }

    fun isShowOnMapAvailable(): Boolean {
        return position != null
    }

    fun isRemoveStopAvailable(booking: Booking): Boolean {
        return booking.isEditJobDetailsAvailable() && isRemoveAvailable(booking) && booking.isRemovableStopBooking(this)
    }

    private fun isRemoveAvailable(booking: Booking): Boolean {
        // The first stop (order 0) is never removable.
        val available = order != 0 && !isArrived() && !isCompleted() && settings.isAllowRemove

        // Removing the last stop makes its predecessor the new last stop. With 4 stops, removing
        // order 3 checks stop 2 against a count of 3, so stop 2 must be availableForDropOff. With
        // 2 stops the predecessor is at order 0, so the pickup flag is checked instead.
        return if (available && order == booking.stops.size - 1) {
            val prevStop = if (order > 0) booking.stops[order - 1] else this
            prevStop.isChangeOrderAvailable(prevStop.order, booking.stops.size - 1)
        } else {
            available
        }
    }

    fun isCallAvailable(booking: Booking): Boolean = booking.isDelivery()
            && contact?.isCallAvailable(
        booking.date,
        booking.asap,
        booking.status,
        booking.executionHistory
    ).isTrue()

    fun isChatAvailable(booking: Booking): Boolean = booking.isDelivery()
            && contact?.isChatAvailable(
        booking.date,
        booking.asap,
        booking.status,
        booking.executionHistory
    ).isTrue()

    fun isStopActionsAvailable(booking: Booking?): Boolean {
        // A missing booking or an offer shows no actions. Because isNavigateToAvailable returns
        // true, any other booking yields true whatever the earlier checks return.
        return if (booking == null || booking.isOffer()) {
            false
        } else {
            booking.isEditWaitingTimeAvailable(this) ||
                    isCallAvailable(booking) ||
                    isChatAvailable(booking) ||
                    isTakeDeliverySignatureAvailable(booking) ||
                    isEditAvailable(booking) ||
                    isRemoveStopAvailable(booking) ||
                    isMoveUpAvailable(booking) ||
                    isMoveDownAvailable(booking) ||
                    isNavigateToAvailable() ||
                    isShowOnMapAvailable()
        }
    }

    data class Settings(
        val allowEdit: Boolean = true,
        val allowMoveDown: Boolean = true,
        val allowMoveUp: Boolean = true,
        private val allowRemove: Boolean? = null
    ) : Serializable {
        /**
         * An unset allowRemove follows allowEdit.
         */
        val isAllowRemove: Boolean
            get() = allowRemove ?: allowEdit
    }

    enum class OrderType {
        PASSED,
        CURRENT,
        FUTURE
    }

    /**
     * One timestamped entry in a stop's history; the latest entry in sortedActions decides the
     * stop's state.
     */
    data class StopAction(
        val date: Date,
        val type: StopActionType
    ) : Serializable {
        fun isGoingToStop(): Boolean = type.isGoingToStop()

        fun isAtStop(): Boolean = type.isAtStop()

        fun isCompletedStop(): Boolean = type.isCompletedStop()
    }

    enum class StopActionType {

        GOING_TO_STOP,
        AT_STOP,
        COMPLETED_STOP;

        fun isGoingToStop(): Boolean = this == GOING_TO_STOP

        fun isAtStop(): Boolean = this == AT_STOP

        fun isCompletedStop(): Boolean = this == COMPLETED_STOP

    }

    /**
     * Only the latest action is checked, so at most one of the three dates is non-null.
     */
    fun startedDate(): Date? = sortedActions.lastOrNull()
        ?.takeIf { it.type == StopActionType.GOING_TO_STOP }
        ?.date

    /**
     * Returns null once a later COMPLETED_STOP action exists, so isArrived turns false after
     * completion.
     */
    fun arrivedDate(): Date? = sortedActions.lastOrNull()
        ?.takeIf { it.type == StopActionType.AT_STOP }
        ?.date

    fun completedDate(): Date? = sortedActions.lastOrNull()
        ?.takeIf { it.type == StopActionType.COMPLETED_STOP }
        ?.date

    val isStarted: Boolean get() = startedDate() != null

    fun isArrived(): Boolean = arrivedDate() != null

    fun isCompleted(): Boolean = completedDate() != null
}
