package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus.AT_PICKUP
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus.PASSENGER_ON_BOARD
import com.telsaria.taxi.mobile.driver.db.data.events.Notification
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import com.telsaria.taxi.mobile.driver.db.data.PriteLorEvent.RelationType.*
import providers.ComponentHolder

import java.io.Serializable
import java.util.UUID

/**
 * All fields are val, so marking an event handled means creating a copy.
 */
data class PriteLorEvent(
    val type: RelationType,
    val handled: Boolean = false,
    val autoHandle: Boolean = false,
    val bookingId: UUID,
    val isDelivery: Boolean
) : Serializable, Notification {

    companion object {
        /**
         * Pairs are kept in a list. Several types share a status: three map to PASSENGER_ON_BOARD.
         * NO_RELATION has no pair.
         */
        private val eventToStatusRelation = listOf(
            NEAR_TO_PICKUP to AT_PICKUP,
            AWAY_FROM_PICKUP to PASSENGER_ON_BOARD,
            MOVING_FROM_PICKUP to PASSENGER_ON_BOARD,
            STOP_AND_WAIT to JobStatus.STOP_AND_WAIT,
            RESUME_JOURNEY to JobStatus.RESUME_JOURNEY,
            DROP_IN_5 to JobStatus.DROP_IN_5,
            AT_DROP_OFF to JobStatus.AT_DROP_OFF,
            AWAY_FROM_DROP to PASSENGER_ON_BOARD,
            MOVING_FROM_NON_COMPLETED_DELIVERY_DROP to JobStatus.COMPLETE_DROP_OFF,
            MOVING_FROM_DROP to JobStatus.FINISHED
        )

        /**
         * Throws for NO_RELATION, the only type without a pair. If a type were listed twice, the
         * first pair would win.
         */
        fun jobStatusByRelationType(relationType: RelationType): JobStatus {
            val jobStatus = eventToStatusRelation.firstOrNull {
                it.first == relationType
            }?.second
            return jobStatus ?: throw IllegalStateException("Event $relationType does not have a corresponding job status ")
        }

        /**
         * Returns types in list order, or an empty list for unlisted statuses. For example,
         * PASSENGER_ON_BOARD gives AWAY_FROM_PICKUP, MOVING_FROM_PICKUP and AWAY_FROM_DROP.
         */
        fun relationTypesByJobStatus(jobStatus: JobStatus): List<RelationType> =
            eventToStatusRelation.filter {
                it.second == jobStatus
            }.map {
                it.first
            }
    }

    /**
     * Declaration order matters because createEvent compares ordinals. Only the last two
     * constants, AWAY_FROM_DROP and NO_RELATION, get autoHandle. A constant inserted after
     * AWAY_FROM_DROP would become auto-handled too.
     */
    enum class RelationType : Serializable {
        NEAR_TO_PICKUP,
        AWAY_FROM_PICKUP,
        MOVING_FROM_PICKUP,
        STOP_AND_WAIT,
        RESUME_JOURNEY,
        DROP_IN_5,
        AT_DROP_OFF,
        MOVING_FROM_DROP,
        MOVING_FROM_NON_COMPLETED_DELIVERY_DROP,
        AWAY_FROM_DROP,
        NO_RELATION;

        fun isNearToPickUp(): Boolean
            = this == NEAR_TO_PICKUP

        fun isAwayFromPickUp(): Boolean
            = this == AWAY_FROM_PICKUP

        fun isMovingFromPickUp(): Boolean
            = this == MOVING_FROM_PICKUP

        val isStopAndWait: Boolean
            get() = this == STOP_AND_WAIT

        val isResumeJourney: Boolean
            get() = this == RESUME_JOURNEY

        val isDropIn5: Boolean
            get() = this == DROP_IN_5

        val isAtDropOff: Boolean
            get() = this == AT_DROP_OFF

        fun isMovingFromDrop(): Boolean
            = this == MOVING_FROM_DROP

        fun isMovingFromNonCompletedDeliveryDrop(): Boolean
            = this == MOVING_FROM_NON_COMPLETED_DELIVERY_DROP

        fun isAwayFromDrop(): Boolean
            = this == AWAY_FROM_DROP

        val isNoRelation: Boolean
            get() = this == NO_RELATION

        fun createEvent(
            handled: Boolean = false,
            // Types from AWAY_FROM_DROP onwards are handled without driver reaction
            autoHandle: Boolean = when {
                this >= AWAY_FROM_DROP && this <= NO_RELATION -> true
                else -> false
            },
            bookingId: UUID,
            isDelivery: Boolean
        ) = PriteLorEvent(this, handled, autoHandle, bookingId, isDelivery)
    }

    /**
     * Throws for AWAY_FROM_DROP and NO_RELATION, the two auto-handled types, since neither has a
     * title.
     */
    override val title: String get() {
        val context = ComponentHolder.getComponent()
        val resId = when (type) {
            NEAR_TO_PICKUP -> R.string.priteLorEventDialog_nearToPickUp_title
            MOVING_FROM_PICKUP -> R.string.priteLorEventDialog_atPickMoving_title
            AWAY_FROM_PICKUP -> R.string.priteLorEventDialog_awayFromPickUp_title
            STOP_AND_WAIT -> R.string.priteLorEventDialog_stopAndWait_title
            // RESUME_JOURNEY is the only title that depends on isDelivery.
            RESUME_JOURNEY -> when {
                isDelivery -> R.string.priteLorEventDialog_parcelOnBoard_title
                else -> R.string.priteLorEventDialog_resumeJourney_title
            }
            DROP_IN_5 -> R.string.priteLorEventDialog_dropIn5_title
            AT_DROP_OFF -> R.string.priteLorEventDialog_atDropOff_title
            MOVING_FROM_DROP -> R.string.priteLorEventDialog_atDropOffMoving_title
            MOVING_FROM_NON_COMPLETED_DELIVERY_DROP -> R.string.priteLorEventDialog_atDeliveryDropOffMoving_title
            else -> throw IllegalStateException("WidgetMessage not support $this event")
        }
        return context.getString(resId)
    }

    /**
     * Throws for the same two types as getTitle. Four types have delivery-specific text.
     */
    override val message: String get() {
        val context = ComponentHolder.getComponent()
        val resId = when (type) {
            NEAR_TO_PICKUP -> R.string.priteLorEventDialog_nearToPickUp_msg
            MOVING_FROM_PICKUP -> when {
                isDelivery -> R.string.priteLorEventDialog_atPickMoving_delivery_msg
                else -> R.string.priteLorEventDialog_atPickMoving_msg
            }
            AWAY_FROM_PICKUP -> when {
                isDelivery -> R.string.priteLorEventDialog_awayFromPickUp_delivery_msg
                else -> R.string.priteLorEventDialog_awayFromPickUp_msg
            }
            STOP_AND_WAIT -> R.string.priteLorEventDialog_stopAndWait_msg
            RESUME_JOURNEY -> when {
                isDelivery -> R.string.priteLorEventDialog_resumeJourney_delivery_msg
                else -> R.string.priteLorEventDialog_resumeJourney_msg
            }
            DROP_IN_5 -> R.string.priteLorEventDialog_dropIn5_msg
            AT_DROP_OFF -> R.string.priteLorEventDialog_atDropOff_msg
            MOVING_FROM_DROP -> when {
                isDelivery -> R.string.priteLorEventDialog_atCompletedDropMoving_msg
                else -> R.string.priteLorEventDialog_atDropMoving_msg
            }
            MOVING_FROM_NON_COMPLETED_DELIVERY_DROP -> R.string.priteLorEventDialog_atDeliveryDropMoving_msg
            else -> throw IllegalStateException("WidgetMessage not support $this event")
        }
        return context.getString(resId)
    }

    /**
     * handled and autoHandle are separate flags. An auto-handled event stays active until a copy
     * with handled true replaces it.
     */
    fun isActive(): Boolean = !handled

    val isReactionRequired: Boolean get() = !autoHandle

    /**
     * Unlike getTitle and getMessage, this never throws. Unlisted types fall back to the OK label.
     */
    fun getPositiveButtonTextResId(): Int = when (type) {
        NEAR_TO_PICKUP -> R.string.priteLorEventDialog_nearToPickUp_positiveButtonTitle
        MOVING_FROM_PICKUP -> when {
            // For deliveries, both pickup events share the parcel-on-board label.
            isDelivery -> R.string.priteLorEventDialog_parcelOnBoard_positiveButtonTitle
            else -> R.string.priteLorEventDialog_atPickMoving_positiveButtonTitle
        }
        AWAY_FROM_PICKUP -> when {
            isDelivery -> R.string.priteLorEventDialog_parcelOnBoard_positiveButtonTitle
            else -> R.string.priteLorEventDialog_awayFromPickUp_positiveButtonTitle
        }
        STOP_AND_WAIT -> R.string.priteLorEventDialog_stopAndWait_positiveButtonTitle
        RESUME_JOURNEY -> when {
            isDelivery -> R.string.priteLorEventDialog_parcelDelivered_positiveButtonTitle
            else -> R.string.priteLorEventDialog_resumeJourney_positiveButtonTitle
        }
        // DROP_IN_5 is a yes/no question. getNegativeButtonTextResId pairs it with No, while every
        // other type gets Cancel.
        DROP_IN_5 -> R.string.common_yes
        AT_DROP_OFF -> R.string.priteLorEventDialog_atDropOff_positiveButtonTitle
        MOVING_FROM_DROP -> R.string.priteLorEventDialog_atDropMoving_positiveButtonTitle
        MOVING_FROM_NON_COMPLETED_DELIVERY_DROP -> R.string.priteLorEventDialog_parcelDelivered_positiveButtonTitle
        else -> R.string.common_ok
    }

    fun getNegativeButtonTextResId(): Int = when {
        isDropIn5() -> R.string.common_no
        else -> R.string.common_cancel
    }

    fun isNoRelation(): Boolean = type == NO_RELATION

    fun isStopAndWait(): Boolean = type == STOP_AND_WAIT

    fun isDropIn5(): Boolean = type == DROP_IN_5
}
