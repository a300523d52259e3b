/*
 * Holds one passenger of a job: contact details, list position, meeting board, signature and
 * per-passenger interaction settings. From these it works out which driver actions to offer. The
 * call and chat checks combine the job's status, its execution history and TimeSync.now(). The
 * other checks read only the passenger's own fields or the given booking.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.google.gson.annotations.Expose as BookingContinuation
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.PassengerType
import app.core.TimeSync
import app.util.DateUtils
import java.io.Serializable
import java.util.Date
import java.util.UUID

data class Passenger(
    val id: UUID,
    val chatId: UUID? = null,
    @PersonalData
    var name: String?,
    @PersonalData
    var phoneNumber: String? = null,
    @PersonalData
    @BookingContinuation
    val email: String? = null,
    @BookingContinuation
    var position: Int = DEFAULT_POSITION_FOR_NEW_PASSENGER,
    @PersonalData
    @BookingContinuation
    val meetingBoard: MeetingBoard? = null,
    var type: PassengerType = PassengerType.PASSENGER,
    @BookingContinuation
    val settings: Settings = Settings(),
    var signature: Signature? = null
) : Serializable {
    companion object {
        /**
         * isEditAvailable treats exactly this value as editable, so a passenger moved to any other
         * position loses editing.
         */
        private const val DEFAULT_POSITION_FOR_NEW_PASSENGER = 100
    }

    /**
     * Needs a call rule and currentStatus at or past its status. For a scheduled job at a pickup
     * status, the threshold is applied to jobDate. Otherwise it is applied to the date of the
     * latest history entry with the rule's status. Either result must be before now. Past the
     * status with no entry, the result is true.
     */
    fun isCallAvailable(jobDate: Date, asap: Boolean, currentStatus: JobStatus, executionHistory: List<BookingExecutionStatus>): Boolean {
        if (settings.call != null && currentStatus >= settings.call.status) {
            val settingStatus = executionHistory.findLast { it.status == settings.call.status }

            return when {
                settings.call.status.isAtPickup && !asap -> DateUtils.applyThreshold(settings.call.threshold, jobDate) < TimeSync.now()
                // currentStatus is already >= the rule status, so <= here means equal; the return
                // keeps a missing entry from being used.
                settingStatus != null || (currentStatus <= settings.call.status) -> {
                    if (settingStatus == null) return false

                    DateUtils.applyThreshold(settings.call.threshold, settingStatus.date) < TimeSync.now()
                }
                else -> true
            }
        }
        return false
    }

    /**
     * Mirrors isCallAvailable step for step, using the chat rule.
     */
    fun isChatAvailable(jobDate: Date, asap: Boolean, currentStatus: JobStatus, executionHistory: List<BookingExecutionStatus>): Boolean {
        if (settings.chat != null && currentStatus >= settings.chat.status) {
            val settingStatus = executionHistory.findLast { it.status == settings.chat.status }

            return when {
                settings.chat.status.isAtPickup && !asap -> DateUtils.applyThreshold(settings.chat.threshold, jobDate) < TimeSync.now()
                settingStatus != null || (currentStatus <= settings.chat.status) -> {
                    if (settingStatus == null) return false

                    DateUtils.applyThreshold(settings.chat.threshold, settingStatus.date) < TimeSync.now()
                }
                else -> true
            }
        }
        return false
    }

    fun isEditAvailable(): Boolean = position == DEFAULT_POSITION_FOR_NEW_PASSENGER

    /**
     * A null board makes both checks null-or-empty, giving false.
     */
    fun isMeetingBoardAvailable(): Boolean = !meetingBoard?.text.isNullOrEmpty() || !meetingBoard?.logo.isNullOrEmpty()

    fun isPassengerActionsAvailable(): Boolean = settings.call != null || settings.chat != null ||
            isMeetingBoardAvailable() ||
            isEditAvailable() || isRemoveAvailable()

    fun isRemoveAvailable(): Boolean = settings.allowRemove

    /**
     * Inside run, status and isPassenger() come from the booking, while this@Passenger reads this
     * passenger's signature; a null signature yields false.
     */
    fun isTakePassengerSignatureAvailable(booking: Booking): Boolean = booking.run {
        isPassenger() && status.isPobOrNext && this@Passenger.signature?.isConfirmationAvailable() == true
    }

    /**
     * Settings() gives no call or chat rule but allows removal.
     */
    data class Settings(
        val call: InteractionRule? = null,
        val chat: InteractionRule? = null,
        val allowRemove: Boolean = true
    ) : Serializable {

        /**
         * threshold goes to DateUtils.applyThreshold unchanged; status is the job status the
         * interaction waits for.
         */
        data class InteractionRule(
            val status: JobStatus,
            val threshold: Int
        ) : Serializable
    }
}
