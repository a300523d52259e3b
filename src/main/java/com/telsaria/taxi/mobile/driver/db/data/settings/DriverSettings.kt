/*
 * Holds the driver app's feature switches, timeouts and limits as one serializable value, with
 * helper checks built on the raw fields. The checks that take a Booking ignore it in this class
 * and return the stored field, leaving per-booking decisions to subclasses that override them. The
 * backward-status checks combine one master switch with a per-status timeout, and the quanetro
 * checks pass the question to the policy enum. Equality and hashing walk the same field list in
 * the same order. isCallControllerAvailable also reads stored account preferences, so its answer
 * can change between reads of one unchanged object.
 */
package com.telsaria.taxi.mobile.driver.db.data.settings

import util.BooleanUtils
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.QuanetroConnectionPolicy
import java.io.Serializable
import app.core.AppPrefs
import app.core2.AppServices

/**
 * Serializable settings with defaults that leave every feature flag off except
 * enableAtPickupIfFaraway, and allow every DriverStatus. Building it without
 * quanetroLicenseServerUrl calls AppServices.getInstance(), so that service must be available at
 * that point. The class is open, so subclasses can override the booking-based checks below.
 */
open class DriverSettings(
    val statuses: List<DriverStatus> = DriverStatus.values().toList(),
    val enableLineJobs: Boolean = false,
    val enableFutureJobs: Boolean = false,
    val enableBids: Boolean = false,
    val enableCustomReason: Boolean = false,
    val showRankZones: Boolean = false,
    val enableJoinRanks: Boolean = false,
    val enableLeaveRanks: Boolean = false,
    val voiceRequestEnabled: Boolean = false,
    val enableSendMessages: Boolean = false,
    val sendTemplatesOnly: Boolean = false,
    val sendTemplatesToClientsOnly: Boolean = false,
    val enablePelmeVik: Boolean = false,
    val enablePelmeVikMap: Boolean = false,
    val pelmeVikCount: Int = 20,
    val enableNoShowIssues: Boolean = false,
    val enableSwitchBetweenJobs: Boolean = false,
    val enableEmergencyButton: Boolean = false,
    val enableCirclingStatus: Boolean = false,
    val enablePobAfterOnWay: Boolean = false,
    val enableCallController: Boolean = false,
    val enablePayments: Boolean = false,
    val displayJobFinishDialog: Boolean = false,
    val searchDUDropoffOnFinish: Boolean = false,
    val searchDUDropoffOnPOB: Boolean = false,
    val allowLogoutWithActiveJobs: Boolean = false,
    val enableFakeGps: Boolean = false,
    val enableAtPickupIfFaraway: Boolean = true,
    var priteLorSettings: PriteLorSettings = PriteLorSettings(),
    val radiusFarawayFromPickUp: Double = 100.0,
    val enableShowStatements: Boolean = false,
    val enableBackwardStatuses: Boolean = false,
    val onWayBackwardTimeout: Int = 0,
    val atPickupBackwardTimeout: Int = 0,
    val pobBackwardTimeout: Int = 0,
    val allowFinishAfterMins: Int = 0,
    val enableNews: Boolean = false,
    val enableClientChatHistory: Boolean = false,
    val startNavigationAfterAcceptingJob: Boolean = false,
    val enableFreeWaitingTimeCountdown: Boolean = false,
    val enableEmergencyButtonConfirmation: Boolean = false,
    val quanetroConnectionPolicy: QuanetroConnectionPolicy = QuanetroConnectionPolicy.NOT_USED,
    val quanetroLicenseServerUrl: String = AppServices.getInstance().config.let { "https://partner-test.example/" },
    val quanetroLicenseNoticeDays: Int = 5,
    val voiceRequestCustomerEnabled: Boolean = false,
    val calculateWaitingTimeChargeAfterPOB: Boolean = false
) : Serializable {

    // Recomputed on each read: returns the statuses list itself when it holds two or more entries,
    // otherwise an empty list, so [X] yields [] and [X, Y] yields [X, Y]. It is open, so
    // subclasses may supply their own list.
    open val jobFinishDialogDriverStatuses: List<DriverStatus>
        get() {
            return if (statuses.size > 1) statuses else emptyList()
        }

    // True only when backward statuses are switched on and the at-pickup timeout is nonzero; with
    // the switch on and a timeout of 0 it returns false. Any nonzero timeout counts, negative ones
    // too.
    @Suppress("unused")
    fun enableBackwardAtPickup() = (enableBackwardStatuses && atPickupBackwardTimeout != 0)

    // Same rule as enableBackwardAtPickup, using onWayBackwardTimeout.
    @Suppress("unused")
    fun enableBackwardOnWay() = (enableBackwardStatuses && onWayBackwardTimeout != 0)

    // Same rule again, using pobBackwardTimeout; all three backward checks share the one master
    // switch.
    @Suppress("unused")
    fun enableBackwardPob() = (enableBackwardStatuses && pobBackwardTimeout != 0)

    // This check and the next two pass the question to quanetroConnectionPolicy, so their answers
    // are fixed by that enum value; being open, subclasses may answer otherwise.
    @Suppress("unused")
    open fun isQuanetroNotUsed(): Boolean = quanetroConnectionPolicy.isNotUsed

    @Suppress("unused")
    open fun isQuanetroUsed(): Boolean = quanetroConnectionPolicy.isUsed()

    @Suppress("unused")
    open fun isQuanetroMandatory(): Boolean = quanetroConnectionPolicy.isMandatory

    // Returns the raw flag only and does not consult jobFinishDialogDriverStatuses, so callers
    // that need both must check each one.
    @Suppress("unused")
    open fun isDisplayJobFinishDialog(): Boolean = this.displayJobFinishDialog

    // The booking is not read here, so every booking gets the stored flag (true by default); a
    // subclass can override this to decide per booking.
    open fun isEnableAtPickupIfFaraway(booking: Booking): Boolean =
        this.enableAtPickupIfFaraway

    // Likewise ignores the booking and returns the stored radius, which is 100.0 unless the
    // constructor was given another value.
    @Suppress("unused")
    open fun getRadiusFarawayFromPickUp(booking: Booking): Double =
        radiusFarawayFromPickUp

    // The booking is unused here; returns enablePobAfterOnWay for every booking.
    open fun isPobAfterOnWayEnabled(booking: Booking): Boolean =
        this.enablePobAfterOnWay

    // The booking is unused here; returns enableCirclingStatus for every booking.
    open fun isCirclingStatusEnabled(booking: Booking): Boolean =
        this.enableCirclingStatus

    // Available when a controller number is set or voice requests are enabled
    val isCallControllerAvailable: Boolean
        get() = BooleanUtils.isTrue(enableCallController) &&
            (BooleanUtils.isFalse(AppPrefs.SettingsStore.AccountSettings.controllerNumber.isNullOrEmpty()) ||
                BooleanUtils.isTrue(voiceRequestEnabled))

    // Must cover exactly the fields compared in equals, so that equal objects hash alike. The
    // quanetro policy, license URL and notice days are left out of both. priteLorSettings is
    // a var, so reassigning it changes the hash of an object already stored in a hashed
    // collection.
    override fun hashCode(): Int {
        // Starts from the list hash, which depends on element order, then folds in each field as
        // 31 * result + hash; Int overflow wraps around silently. With statuses hashing to h and
        // enableLineJobs false, the next line yields 31 * h + 1237, the JVM hash of false.
        var result = statuses.hashCode()
        result = 31 * result + enableLineJobs.hashCode()
        result = 31 * result + enableFutureJobs.hashCode()
        result = 31 * result + enableBids.hashCode()
        result = 31 * result + enableCustomReason.hashCode()
        result = 31 * result + showRankZones.hashCode()
        result = 31 * result + enableJoinRanks.hashCode()
        result = 31 * result + enableLeaveRanks.hashCode()
        result = 31 * result + voiceRequestEnabled.hashCode()
        result = 31 * result + enableSendMessages.hashCode()
        result = 31 * result + sendTemplatesOnly.hashCode()
        result = 31 * result + sendTemplatesToClientsOnly.hashCode()
        result = 31 * result + enablePelmeVik.hashCode()
        result = 31 * result + enablePelmeVikMap.hashCode()
        // Int fields are added as they are, because an Int hashes to its own value; a
        // pelmeVikCount of 20 adds 20.
        result = 31 * result + pelmeVikCount
        result = 31 * result + enableNoShowIssues.hashCode()
        result = 31 * result + enableSwitchBetweenJobs.hashCode()
        result = 31 * result + enableEmergencyButton.hashCode()
        result = 31 * result + enableCirclingStatus.hashCode()
        result = 31 * result + enablePobAfterOnWay.hashCode()
        result = 31 * result + enableCallController.hashCode()
        result = 31 * result + enablePayments.hashCode()
        result = 31 * result + displayJobFinishDialog.hashCode()
        result = 31 * result + searchDUDropoffOnFinish.hashCode()
        result = 31 * result + searchDUDropoffOnPOB.hashCode()
        result = 31 * result + allowLogoutWithActiveJobs.hashCode()
        result = 31 * result + enableFakeGps.hashCode()
        result = 31 * result + enableAtPickupIfFaraway.hashCode()
        // Delegates to PriteLorSettings.hashCode, so that class must keep its own hash consistent
        // with its equals for this method to hold its contract.
        result = 31 * result + priteLorSettings.hashCode()
        result = 31 * result + radiusFarawayFromPickUp.hashCode()
        result = 31 * result + enableShowStatements.hashCode()
        result = 31 * result + enableBackwardStatuses.hashCode()
        result = 31 * result + onWayBackwardTimeout
        result = 31 * result + atPickupBackwardTimeout
        result = 31 * result + pobBackwardTimeout
        result = 31 * result + allowFinishAfterMins
        result = 31 * result + enableNews.hashCode()
        result = 31 * result + enableClientChatHistory.hashCode()
        result = 31 * result + startNavigationAfterAcceptingJob.hashCode()
        result = 31 * result + enableFreeWaitingTimeCountdown.hashCode()
        result = 31 * result + enableEmergencyButtonConfirmation.hashCode()
        result = 31 * result + voiceRequestCustomerEnabled.hashCode()
        // A field newly compared in equals may also be folded in here; a field folded in here must
        // also be compared there, or equal objects would hash apart.
        result = 31 * result + calculateWaitingTimeChargeAfterPOB.hashCode()
        return result
    }

    // Compares field by field and returns false at the first mismatch, in the same order that
    // hashCode folds the fields.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // DriverSettings even with identical fields, which keeps equality symmetric; a null other
        // fails here because its class is null.
        if (javaClass != other?.javaClass) return false

        // Cannot throw, because the class check above already matched.
        other as DriverSettings

        // List equality is by element and order, so [A, B] and [B, A] make two settings unequal.
        if (statuses != other.statuses) return false
        if (enableLineJobs != other.enableLineJobs) return false
        if (enableFutureJobs != other.enableFutureJobs) return false
        if (enableBids != other.enableBids) return false
        if (enableCustomReason != other.enableCustomReason) return false
        if (showRankZones != other.showRankZones) return false
        if (enableJoinRanks != other.enableJoinRanks) return false
        if (enableLeaveRanks != other.enableLeaveRanks) return false
        if (voiceRequestEnabled != other.voiceRequestEnabled) return false
        if (enableSendMessages != other.enableSendMessages) return false
        if (sendTemplatesOnly != other.sendTemplatesOnly) return false
        if (sendTemplatesToClientsOnly != other.sendTemplatesToClientsOnly) return false
        if (enablePelmeVik != other.enablePelmeVik) return false
        if (enablePelmeVikMap != other.enablePelmeVikMap) return false
        if (pelmeVikCount != other.pelmeVikCount) return false
        if (enableNoShowIssues != other.enableNoShowIssues) return false
        if (enableSwitchBetweenJobs != other.enableSwitchBetweenJobs) return false
        if (enableEmergencyButton != other.enableEmergencyButton) return false
        if (enableCirclingStatus != other.enableCirclingStatus) return false
        if (enablePobAfterOnWay != other.enablePobAfterOnWay) return false
        if (enableCallController != other.enableCallController) return false
        if (enablePayments != other.enablePayments) return false
        if (displayJobFinishDialog != other.displayJobFinishDialog) return false
        if (searchDUDropoffOnFinish != other.searchDUDropoffOnFinish) return false
        if (searchDUDropoffOnPOB != other.searchDUDropoffOnPOB) return false
        if (allowLogoutWithActiveJobs != other.allowLogoutWithActiveJobs) return false
        if (enableFakeGps != other.enableFakeGps) return false
        if (enableAtPickupIfFaraway != other.enableAtPickupIfFaraway) return false
        // Uses PriteLorSettings.equals; since the property is a var, the result can change after
        // either object's setting is reassigned.
        if (priteLorSettings != other.priteLorSettings) return false
        if (radiusFarawayFromPickUp != other.radiusFarawayFromPickUp) return false
        if (enableShowStatements != other.enableShowStatements) return false
        if (enableBackwardStatuses != other.enableBackwardStatuses) return false
        if (onWayBackwardTimeout != other.onWayBackwardTimeout) return false
        if (atPickupBackwardTimeout != other.atPickupBackwardTimeout) return false
        if (pobBackwardTimeout != other.pobBackwardTimeout) return false
        if (allowFinishAfterMins != other.allowFinishAfterMins) return false
        if (enableNews != other.enableNews) return false
        if (enableClientChatHistory != other.enableClientChatHistory) return false
        if (startNavigationAfterAcceptingJob != other.startNavigationAfterAcceptingJob) return false
        if (enableFreeWaitingTimeCountdown != other.enableFreeWaitingTimeCountdown) return false
        if (enableEmergencyButtonConfirmation != other.enableEmergencyButtonConfirmation) return false
        if (voiceRequestCustomerEnabled != other.voiceRequestCustomerEnabled) return false
        if (calculateWaitingTimeChargeAfterPOB != other.calculateWaitingTimeChargeAfterPOB) return false

        // Reached only when every compared field matches; two settings that differ only in
        // quanetroLicenseNoticeDays, say 5 and 7, end here and count as equal.
        return true
    }
}
