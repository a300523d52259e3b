/*
 * Models one driver job as a serializable entity and works out, from its own fields, which screens
 * and driver actions apply at its current status. The status comes from the newest entry of
 * executionHistory. Most availability checks combine that status with flags from the nested
 * Settings, the price and the account. The stop-editing methods addStop, removeStop,
 * addWaitAndReturnStop and prepare keep each stop's order and executionOrder in step with list
 * positions. sync copies device-side state from another Booking onto this one: signature flags,
 * meter history and payment flags.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.google.gson.annotations.Expose as BookingContinuation
import app.core.TimeSync
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity
import com.telsaria.taxi.mobile.driver.db.data.enums.DropIn5EventResult
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.JobType
import com.telsaria.taxi.mobile.driver.db.data.enums.PassengerType
import com.telsaria.taxi.mobile.driver.db.data.enums.PaymentTerminalType
import com.telsaria.taxi.mobile.driver.db.data.enums.PaymentTypeCode
import com.telsaria.taxi.mobile.driver.db.data.enums.StopType
import com.telsaria.taxi.mobile.driver.db.data.ext.ExtBooking
import app.util.isNotTrue
import app.util.isTrue
import logging.Logger as AppLogger
import providers.ComponentHolder as Component
import time.TimeUtils.convertMillis
import utils.isNullOrZeroDecimal
import app.common.isWithinDistance
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date
import java.util.UUID

/**
 * Constructor properties marked with the BookingContinuation alias carry Gson's Expose annotation.
 * executionHistory must hold at least one entry. status, and every check built on it, goes through
 * executionStatus, whose maxBy throws on an empty list.
 */
class Booking(
        override var id: UUID,
        @BookingContinuation
        var driverId: UUID,
        @BookingContinuation
        var current: Boolean = false,
        var lastUpdateTime: Date,
        val executionHistory: MutableList<BookingExecutionStatus>,
        @BookingContinuation
        val type: JobType,
        @BookingContinuation
        val number: String,
        @BookingContinuation
        var asap: Boolean,
        @BookingContinuation
        var date: Date,
        var price: Price?,
        var notes: String?,
        var account: Account?,
        var service: Service?,
        @BookingContinuation
        val vehicle: Vehicle?,
        val passengers: MutableList<Passenger>,
        var stops: MutableList<Stop>,
        @BookingContinuation
        val numberOfPassengers: Int?,
        @BookingContinuation
        val numberOfRegularBags: Int?,
        @BookingContinuation
        val numberOfLargeBags: Int?,
        @BookingContinuation
        val specialInstructions: MutableList<SpecialInstruction>,
        val journey: JourneyInfo,
        @BookingContinuation
        var quanetro: QuanetroData?,
        @BookingContinuation
        var settings: Settings,
        @BookingContinuation
        val allocationInfo: AllocationInfo?,
        @BookingContinuation
        var lastCallPassengerVoiceRequestTime: Long?,
        @BookingContinuation
        var voucherUploaded: Boolean = false,
        @BookingContinuation
        var atDropOffLocation: LatLng? = null,
        @BookingContinuation
        val quanetroDataHistory: MutableList<QuanetroDataByStatus>,
        @BookingContinuation
        var dropIn5EventResult: DropIn5EventResult? = null,
        @BookingContinuation
        var paymentLink: PaymentLink? = null,
        @BookingContinuation
        var chargeableWaitingTime: ChargeableWaitingTime? = null,
        var extBooking: ExtBooking? = null
) : UuidEntity(), EntityWithStatus, Serializable {

    /**
     * Booking status corresponding for current execution status.
     */
    val status get() = executionStatus.status

    // Picks the history entry with the latest date, not the last one added. When two entries share
    // the latest date, maxBy keeps the first of them in list order. For entries SEEN at 10:02 then
    // RECEIVED at 10:01, the status is SEEN.
    val executionStatus: BookingExecutionStatus
        get() = executionHistory.maxBy { it.date }

    // Base time for the cancellation timer in coaTimerDelay. With AT_PICKUP_DATE it takes the date
    // of the last history entry, by list position, whose status is at-pickup. It falls back to the
    // job date while no such entry exists.
    private val coaDate: Date
        get() = when (settings.cancellation.cancelAfter) {
            Settings.Cancellation.Type.JOB_DATE -> date
            Settings.Cancellation.Type.AT_PICKUP_DATE -> executionHistory.lastOrNull { it.status.isAtPickup }?.date ?: date
        }

    // Created from the component provider on every construction, so the provider can supply a
    // BookingDelegate subclass. It is marked transient, so it is left out of the serialized form.
    @Transient
    private val behaviorDelegate: BookingDelegate = Component.getComponent().provider.createBookingDelegate()

    open class BookingDelegate {
        // True only when the price exists and its quanetro mode is hardware; a null price or mode
        // gives false through isTrue.
        open fun isHardwareQuanetroEnable(booking: Booking) = booking.price?.quanetroMode?.isHardware.isTrue()

        open fun isPassengerLocationAvailable(booking: Booking) = booking.status.isBeforePob
    }

    // Either appends the stop, with order and executionOrder equal to the old list size, or
    // inserts it just before the final list element. In the insert case it takes over the last
    // stop's order and executionOrder, and the last stop moves up by one. Example: orders 0, 1, 2
    // and an insert give the new stop order 2 at index 2 and the last stop order 3. The insert
    // branch needs a non-empty list.
    fun addStop(address: Address, stopType: StopType, isLastStop: Boolean) {
        val newStop = Stop(address, stopType)

        if (checkStopOrderIsLast(isLastStop)) {
            newStop.order = stops.size
            newStop.executionOrder = stops.size
            stops.add(newStop)
        } else {
            val lastStop = this.lastStop
            val newAddressStartStopIndex = stops.size - 1
            newStop.order = lastStop.order
            newStop.executionOrder = lastStop.executionOrder
            stops.add(newAddressStartStopIndex, newStop)
            lastStop.order++
            lastStop.executionOrder++
        }

        AppLogger.logWarning("stop added: stopId=${newStop.id}, order=${newStop.order}, execOrder=${newStop.executionOrder}")
    }

    // Unknown ids are ignored. order is decremented for the removed stop and every stop after it
    // in the list, and executionOrder for every stop with a higher executionOrder. Example: orders
    // 0, 1, 2, 3 and removal at index 1 give 0, 0, 1, 2, and after removeAt the list reads 0, 1,
    // 2.
    fun removeStop(stopId: UUID) {
        val removableStop = stops.find { it.id == stopId } ?: return

        val removeStopIndex = stops.indexOf(removableStop)
        for (i in removeStopIndex until stops.size) {
            stops[i].order--
        }

        stops.filter { it.executionOrder > removableStop.executionOrder }.forEach {
            it.executionOrder--
        }

        stops.removeAt(removeStopIndex)
    }

    // Ordinary bookings allow removal only while more than two stops exist, so at least two remain
    // afterwards.
    private fun isCommonBookingRemoveStopAvailable() = !isWaitAndReturn &&
            !isDestinationUnknownOrAsDirected() &&
            stops.size > 2

    private fun isDestinationUnknownOrAsDirectedRemoveStopAvailable() = isDestinationUnknownOrAsDirected()

    // A stop may be removed when any of the three booking kinds allows it. Only the
    // wait-and-return rule looks at the stop itself; the other two decide for all stops at once.
    fun isRemovableStopBooking(stop: Stop): Boolean {
        return isDestinationUnknownOrAsDirectedRemoveStopAvailable() ||
                isCommonBookingRemoveStopAvailable() ||
                isWaitAndReturnRemoveStopAvailable(stop)
    }

    // Cases are tried in order. A stored positive waitingTime wins. ASAP jobs, and every stop
    // other than a first pickup, use the stop's own calculateWaitingTime. Only a pre-booked first
    // pickup is derived here, from its actions relative to the job date. With no completed action,
    // or no action dated after the job date, the result is 0.
    fun calculateStopWaitingTime(stop: Stop): Int { return when {
        stop.waitingTime > ZERO_WAITING_TIME -> stop.waitingTime
        asap.isTrue() -> stop.calculateWaitingTime()
        stop.isFirstStop() && stop.isPickup() -> {
            when {
                stop.actions.none { it.isCompletedStop() } -> return ZERO_WAITING_TIME
                else -> {
                    // Only actions dated after the booked job date count; earlier actions at the
                    // pickup are left out.
                    val sortedActions = stop.sortedActions.filter { it.date.after(date) }
                    if (sortedActions.isEmpty()) {
                        return ZERO_WAITING_TIME
                    }

                    // Example: job date 10:00 and a single completing action at 10:10 pass 600 000
                    // ms to convertMillis for the first part. If the first later action is
                    // anything else, that part is 0.
                    sortedActions.firstOrNull()?.let { firstAction ->
                        val waitingTime = when {
                            firstAction.type.isCompletedStop() -> {
                                val millis = firstAction.date.time - date.time
                                convertMillis(millis, true).toInt()
                            }
                            else -> ZERO_WAITING_TIME
                        }

                        // Find waiting customer in case pickup job times started and stopped multiple times in a row.
                        val atStopActions = sortedActions.filter {
                            it.type == Stop.StopActionType.AT_STOP
                        }
                        var customerWaitingTime = ZERO_WAITING_TIME
                        // Each AT_STOP action is paired with the first action, in list order,
                        // dated after it, and the converted gap is added. An AT_STOP at 10:12
                        // followed by an action at 10:15 adds the converted value of 180 000 ms.
                        // An AT_STOP with nothing later adds nothing.
                        atStopActions.forEach { atStopCurrent ->
                            sortedActions.find { it.date.after(atStopCurrent.date) }?.let { atStopNext ->
                                val millis = atStopNext.date.time - atStopCurrent.date.time
                                customerWaitingTime += convertMillis(millis, true).toInt()
                            }
                        }
                        waitingTime + customerWaitingTime
                    } ?: ZERO_WAITING_TIME
                }
            }
        }
        else -> stop.calculateWaitingTime()
    } }

    fun isChangePaymentTypeAvailable() = isChangeMainPaymentTypeAvailable() || isChangeAdditionalPaymentAvailable()

    // Both payment checks need editable job details, a status of POB or later and the matching
    // flag on the price; a missing price gives false.
    fun isChangeMainPaymentTypeAvailable() = isEditJobDetailsAvailable() && status.isPobOrNext && price?.isChangeMainPaymentTypeAvailable.isTrue()

    fun isChangeAdditionalPaymentAvailable() = isEditJobDetailsAvailable() && status.isPobOrNext && price?.isChangeAdditionalPaymentAvailable.isTrue()

    fun isAddStopAvailable() = isEditJobDetailsAvailable() && status.isPobOrNext && settings.stops?.allowAdd.isTrue()

    // Metered extras are skipped. The result is true as soon as one remaining extra may be removed
    // or edited. It is false with no price, no extras, or editing blocked.
    fun isEditPriceExtraAvailable(): Boolean {
        if (!isEditJobDetailsAvailable()) return false
        val extras = price?.extras?.filter { !it.isMetered } ?: return false
        extras.forEach { extra ->
            if (extra.settings?.allowRemove.isTrue() || extra.settings?.allowEdit.isTrue()) return true
        }
        return false
    }

    fun isAddPriceExtraAvailable() = isEditJobDetailsAvailable() && price?.settings?.extrasSettings?.allowAdd == true

    // Waiting time is editable only on a completed stop, and then only when the stop settings
    // allow it for that kind of stop, pickup or drop-off. With no stop settings both flags read as
    // false, although StopsSettings defaults them to true.
    fun isEditWaitingTimeAvailable(stop: Stop): Boolean {
        if (!isEditJobDetailsAvailable() || !stop.isCompleted()) return false
        if (stop.isPickup() && settings.stops?.allowEditPickupWaitingTime.isTrue())
            return true
        if (stop.isDropOff && settings.stops?.allowEditDropWaitingTime.isTrue())
            return true

        return false
    }

    fun isAddPassengerAvailable(): Boolean {
        return isEditJobDetailsAvailable() && settings.passengers?.allowAdd.isTrue()
    }

    // Locks editing once payment is settled by POS or by QR code. It also locks once a signature
    // that finalizes the job is uploaded: passenger jobs check each passenger, delivery jobs each
    // stop contact. A signature counts as uploaded when any of its methods is uploaded; entries
    // without signature methods are skipped.
    fun isEditJobDetailsAvailable(): Boolean {
        if (price?.posPaid.isTrue() || isQrCodePaid()) return false
        if (isPassenger()) {
            passengers.forEach { passenger ->
                val methods = passenger.signature?.methods ?: return@forEach
                val passengerUploaded = methods.any { it.uploaded }
                if (passengerUploaded && passenger.signature?.finalizeJob.isTrue()) return false
            }
        }
        if (isDelivery()) {
            stops.map { it.contact }.forEach { contact ->
                val methods = contact?.signature?.methods ?: return@forEach
                val contactUploaded = methods.any { it.uploaded }
                if (contactUploaded && contact.signature?.finalizeJob.isTrue()) return false
            }
        }
        return true
    }

    val isLineJob: Boolean get() = journey.lineJob

    // Account change is limited to line jobs whose account settings allow it and list at least one
    // available account.
    fun changeAccountAvailable() =
            isEditJobDetailsAvailable() && isLineJob && account?.settings?.allowChange.isTrue() && !account?.settings?.availableAccounts.isNullOrEmpty()

    fun isNeedToVoucherPhoto(): Boolean {
        return price?.mainPaymentType?.isInvoicePayment.isTrue() && account?.settings?.voucherRequired.isTrue()
    }

    // Stop actions open once the job leaves the new, seen and offered states; passenger actions
    // wait until on-way or later.
    fun isStopActionsAvailable() = type.isWorkInProgress() && !status.isNewOrSeenOrOffered

    fun isPassengerActionsAvailable() = type.isWorkInProgress() && status.isOnWayOrNext

    fun canAddJobPhotos() = status.isOnWayOrNext && settings.addJobPhotos.isTrue()

    val isStopAndWaitAvailable: Boolean get() = settings.stops?.allowStopAndWait.isTrue()

    fun isTakenOffer() = isOffer() && status.isTaken

    fun isOffer() = type.isOffer

    fun getArrivalInfo(): ArrivalInfo? = firstStop.address.arrivalInfo

    // Any booking that is not a delivery counts as a passenger job, including one with no service
    // or service type.
    fun isPassenger() = !isDelivery()

    fun isDelivery() = service?.type?.isDelivery.isTrue()

    fun isHardwareQuanetroEnable() = behaviorDelegate.isHardwareQuanetroEnable(this)

    // The virtual meter is enabled only from POB onward. The hardware check goes through the
    // delegate, which by default ignores status.
    fun isVirtualQuanetroEnable() = price?.quanetroMode?.isVirtual.isTrue() && status.isPobOrNext

    fun isQuanetroEnable() = isVirtualQuanetroEnable() || isHardwareQuanetroEnable()

    // Hardware meter mode still needs a reading while hardwareMeterPrice is null or zero.
    val isHardwareQuanetroRequired: Boolean get() = price?.quanetroMode?.isHardware.isTrue() && (price?.hardwareMeterPrice.isNullOrZeroDecimal())

    fun isVirtualQuanetro() = price?.quanetroMode?.isVirtual.isTrue()

    fun atDropOffAvailable() = notCompletedStops.size == 1

    // Minutes to milliseconds: a cancelAfterMin of 5 gives 300 000.
    fun cancelAfterMillis() = settings.cancellation.cancelAfterMin * 60L * 1000L

    fun cancellationAvailable() = settings.cancellation.allowed

    // Milliseconds left until cancellation opens, measured on TimeSync's clock and never negative.
    // Example: coaDate 10:00, cancelAfterMin 5 and now 10:03 give 120 000; at 10:06 the result is
    // 0.
    val coaTimerDelay: Long
        get() {
            val now = TimeSync.now().time
            val remainMillis = coaDate.time + cancelAfterMillis() - now
            return if (remainMillis < 0) 0 else remainMillis
        }

    fun allocationInfoAvailable(): Boolean {
        return allocationInfo != null && price?.getDriverPrice(status) != null
    }

    fun getExtraTemplates() = price?.settings?.extrasSettings?.extraTemplates

    fun getExtras() = price?.extras

    val firstStop: Stop
        get() = stops.firstStop

    // Keeps one entry per status. The existing entry, or a new one, is copied with the new fare;
    // every entry for the status is removed and the copy is appended. The stored distance
    // survives, and the entry moves to the end of the list.
    fun setFare(fare: BigDecimal?, status: JobStatus) {
        val quanetroData = quanetroDataHistory.find { it.status == status } ?: QuanetroDataByStatus(status)
        quanetroDataHistory.removeIf { it.status == status }
        quanetroDataHistory.add(quanetroData.copy(fare = fare))
    }

    fun setDistance(distance: BigDecimal?, status: JobStatus) {
        val quanetroData = quanetroDataHistory.find { it.status == status } ?: QuanetroDataByStatus(status)
        quanetroDataHistory.removeIf { it.status == status }
        quanetroDataHistory.add(quanetroData.copy(distance = distance))
    }

    fun getFare(status: JobStatus) = quanetroDataHistory.find { it.status == status }?.fare

    fun getDistance(status: JobStatus) = quanetroDataHistory.find { it.status == status }?.distance

    val lastStop: Stop
        get() = stops.lastStop

    val notCompletedStops: List<Stop>
        get() = stops.notCompletedStops

    // The way back to the pickup is recognised on a wait-and-return job with no stops left, a
    // matching status, and a stop-and-wait status somewhere in the history.
    fun isWayBackToPickup(): Boolean =
            status.isWayBackToPickupStatus && journey.waitAndReturn && notCompletedStops.isEmpty() &&
                    executionHistory.any { it.status.isStopAndWait }

    val isWaitAndReturn: Boolean get() = (journey.waitAndReturn == true)

    // For wait-and-return, a stop may go when its order equals the last list position or when more
    // than three stops exist.
    private fun isWaitAndReturnRemoveStopAvailable(stop: Stop) =
            isWaitAndReturn && (stop.order == stops.size - 1 || stops.size > 3)

    val isAsDirected get() = (journey.asDirectedMinutes ?: 0) > 0

    fun isAsDirectedTimeAvailable() = journey.settings?.editAsDirectedTime.isTrue() && status.isAtDropOff

    fun isDestinationUnknownOrAsDirected() = isDestinationUnknown || isAsDirected

    // At drop-off the current stop is the last stop, except on destination-unknown jobs, where
    // getCurrentStop decides. In every other status getCurrentStop decides.
    val currentStop: Stop?
        get() = if (status.isAtDropOff) {
            if (isDestinationUnknown) stops.getCurrentStop() else lastStop
        } else {
            stops.getCurrentStop()
        }

    val nextStops: List<Stop>
        get() {
            return stops.filter { !it.isCompleted() }.sortedBy { it.executionOrder }
        }

    // Route order, the way the allocation screen lists the stops.
    fun sortedStops(): List<Stop> = stops.sortedStops()

    // The route's ends without the intermediate (via) stops: the pickup and the final stop.
    fun filterNoVia(): List<Stop> = stops.filter { it == firstStop || it == lastStop }

    fun declineIsAllowed(): Boolean = settings.decline.allowed

    fun requiresMap(): Boolean = settings.acceptance?.isMapRequiredForSimpleDetails.isTrue()

    // What the allocation offers: the distance and time to the pickup and the driver's price.
    val quanetroData: QuanetroData?
        get() = QuanetroData.from(allocationInfo, price?.getDriverPrice(status)?.price)

    val distanceToSourceM: Double? get() = allocationInfo?.pickupDistance

    fun showWaitAndReturn(): Boolean {
        return status.isPobOrNext && settings.stops?.allowChangeWaitAndReturnType.isTrue() &&
                !isWaitAndReturn && !isDestinationUnknownOrAsDirected() && isEditJobDetailsAvailable()
    }

    fun isWayToDropOff(): Boolean {
        return status.isPob && notCompletedStops.size == 1
    }

    // Needs a non-empty stop list. The id is derived from the drop-off stop so that
    // checkVirtualWaitAndReturnStop can recognise this stop later. The short caption is dropped.
    fun addWaitAndReturnStop() {
        val dropOffStop = stops.last()

        val id = dropOffStop.createIdByStopId()
        val address = dropOffStop.address.copy(shortCaption = null)
        val type = StopType.DROP_OFF
        // The contact is copied with every signature method reset to not skipped and not uploaded,
        // so the drop-off stop's signature state is not carried over.
        val passenger = dropOffStop.contact?.let { contact ->
            contact.copy(
                    signature = contact.signature?.let { signature ->
                        signature.copy(methods = signature.methods.map { method -> method.copy(skipped = false, uploaded = false) })
                    }
            )
        }
        val settings = Stop.Settings(false, false, false, this.settings.stops?.allowChangeWaitAndReturnType.isTrue())
        val order = this.stops.size
        val executionOrder = this.stops.size
        val waitAndReturnStop = Stop(
                id = id,
                address = address,
                order = order,
                contact = passenger,
                type = type,
                settings = settings,
                executionOrder = executionOrder
        )
        this.stops.add(waitAndReturnStop)
    }

    // Wait-and-return jobs never append, so a new stop goes before the last one.
    // Destination-unknown and as-directed jobs append when asked to, or when the last stop is
    // still a pickup. All other jobs follow isLastStop.
    fun checkStopOrderIsLast(isLastStop: Boolean): Boolean = when {
        isWaitAndReturn -> false
        isDestinationUnknownOrAsDirected() -> isLastStop || lastStop.isPickup()
        else -> isLastStop
    }

    // True when stopId equals the id that createIdByStopId derives from the current last stop, the
    // same derivation addWaitAndReturnStop uses. It throws on an empty stop list.
    fun checkVirtualWaitAndReturnStop(stopId: UUID) = stopId == stops.last().createIdByStopId()

    fun getBookingContact(): Passenger? = passengers.find { it.type == PassengerType.JOB_CONTACT }

    val isPassengerSignatureAvailable: Boolean get() {
        return isPassenger() && passengers.any { passenger ->
            passenger.isTakePassengerSignatureAvailable(this)
        }
    }

    val isDeliverySignatureAvailable: Boolean get() {
        return isDelivery() && currentStop?.isTakeDeliverySignatureAvailable(this).isTrue()
    }

    fun isPassengerLocationAvailable(): Boolean {
        return behaviorDelegate.isPassengerLocationAvailable(this)
    }

    fun allowCheckEta(): Boolean {
        return (status.isOnWay || status.isAtPickupOrCircling)
                && settings.stops?.allowCheckEta.isTrue()
    }

    // The result is in milliseconds: a checkEtaPeriodMinutes of 2 gives 120 000, and missing stop
    // settings give 0.
    fun checkEtaPeriodMinutes(): Long {
        return settings.stops?.let { it.checkEtaPeriodMinutes * 60L * 1000L } ?: 0
    }

    // Only a first stop of type PICK_UP with a known position is checked against the radius;
    // otherwise the driver counts as close.
    fun checkDriverCloseToPickup(driverPosition: LatLng, pickupRadius: Double): Boolean {
        val pickup = firstStop.takeIf { it.type == StopType.PICK_UP }

        return pickup?.position?.let { pickupPosition ->
            driverPosition.isWithinDistance(pickupPosition, pickupRadius)
        } ?: true
    }

    val isDestinationUnknown get() = journey.destinationUnknown

    val isDestinationUnknownDelivery get() = isDelivery() && isDestinationUnknown

    val isDestinationUnknownPassenger get() = isPassenger() && isDestinationUnknown

    fun isAddParcelContactAvailable(stop: Stop?) = isDelivery() && stop != null && stop.contact == null

    // A stop is PASSED when it was both arrived at and completed. It is CURRENT only when it is
    // the current stop and this booking is the current one. Otherwise it is FUTURE.
    fun getStopOrderType(stop: Stop): Stop.OrderType = when {
        stop.isArrived() && stop.isCompleted() -> Stop.OrderType.PASSED
        stop == currentStop && current -> Stop.OrderType.CURRENT
        else -> Stop.OrderType.FUTURE
    }

    fun shouldDisplayStopsOnSimpleOrShortJobScreen(): Boolean {
        return settings.acceptance?.displayPickupAddress.isTrue()
    }

    val isDisplayJobDateForAsap: Boolean get() = settings.displayJobDateForAsap.isTrue()

    fun isDisplayOnWayTimerForAsap(): Boolean = settings.displayOnWayTimerForAsap.isTrue()

    fun isDisplayPassengersOnAllocationScreen(): Boolean = settings.acceptance?.displayPassengers.isTrue()

    val isDisplayShortCaption: Boolean get() =
            status.isNewOrSeenOrOffered && settings.stops?.displayShortCaption.isTrue()

    // Offers use the OFFERED entry; other jobs use SEEN, then RECEIVED. find takes the first match
    // in list order, and with no match the current synced time is used.
    val allocationDate: Date
        get() {
            return if (isOffer()) {
                executionHistory.find { it.status == JobStatus.OFFERED }?.date
            } else {
                executionHistory.find { it.status == JobStatus.SEEN }?.date ?: executionHistory.find { it.status == JobStatus.RECEIVED }?.date
            } ?: TimeSync.now()
        }

    fun isShowSplitPaymentReminderRequired(): Boolean {
        return isPassenger() && price?.isShowSplitPaymentReminderRequired.isTrue()
    }

    // A POS terminal is needed when some payment type is POS, paid in the car, and has a terminal
    // type other than null or NONE.
    private fun posTerminalPaymentType(): Boolean {
        return price?.paymentTypes?.any { paymentTypes -> paymentTypes.isPOSPayment && paymentTypes.payInCar && paymentTypes.terminalType != null && paymentTypes.terminalType != PaymentTerminalType.NONE }.isTrue()
    }

    fun needPayByPosTerminal(): Boolean {
        if (!posTerminalPaymentType()) return false
        if (isTotalPriceZeroByPaymentType(PaymentTypeCode.POS.id)) return false
        return price?.posPaid.isNotTrue()
    }

    // A present paymentLink marks the QR payment as still open; isQrCodePaid reads the same link
    // as paid once it is null.
    fun needPayByQrCode(): Boolean {
        if (!price?.isAnyPaymentQrCode().isTrue()) return false
        if (isTotalPriceZeroByPaymentType(PaymentTypeCode.QR_CODE.id)) return false
        return paymentLink != null
    }

    fun isQrCodePaid(): Boolean = price?.isAnyPaymentQrCode().isTrue() && paymentLink == null


    // A missing price counts as zero. On split payments, a missing entry or price for the code
    // also counts as zero. Example: a split with only a POS entry of 12.00 gives false for POS and
    // true for QR code.
    private fun isTotalPriceZeroByPaymentType(paymentCode: String): Boolean {
        val price = this.price ?: return true
        return when {
            price.isSplitPayment.isTrue() -> price.totalPriceSplit
                    ?.find { it.paymentCode == paymentCode }?.price?.isNullOrZeroDecimal()

            else -> price.totalPrice.isNullOrZeroDecimal()
        } ?: true
    }

    fun isWaitingPayment(): Boolean {
        if (price?.isAnyPaymentUnpaidPOS().isTrue() || needPayByQrCode()) return true
        return price?.paymentTypes?.any { it.payInCar && !it.isPOSPayment && !it.isQrCodePayment }.isTrue()
    }

    companion object {
        const val TABLE_NAME = "BOOKING"

        private const val ZERO_WAITING_TIME = 0

        /** The getFare lookup's match: data holds the meter values of status. */
        fun matchesFareStatus(status: JobStatus, data: QuanetroDataByStatus) = data.status == status

        /** The getDistance lookup's match: data holds the meter values of status. */
        fun matchesDistanceStatus(status: JobStatus, data: QuanetroDataByStatus) = data.status == status

        /**
         * Equal statuses sort by job date ascending. Otherwise a NEW booking sorts before one that
         * is not, and the rest sort by descending status ordinal.
         */
        val statusDateComparator = Comparator<Booking> { b1, b2 ->
            if (b1.status == b2.status) {
                b1.date.compareTo(b2.date)
            } else if (b1.status.isNew && !b2.status.isNew) {
                -1
            } else if (b2.status.isNew && !b1.status.isNew) {
                1
            } else {
                // Example: ordinals 2 and 4 compare to -1, which flips to 1, so the booking with
                // ordinal 4 comes first.
                b1.status.ordinal.compareTo(b2.status.ordinal) * -1
            }
        }
    }

    // Stops already arrived at come first, because false sorts before true, and each group is
    // ordered by arrivedDate. sortWith is stable, so ties keep their previous order.
    // executionOrder is then renumbered from list positions, and the split payment reminder is
    // switched back on.
    fun prepare() {
        stops.sortWith(
                compareBy<Stop> { !it.isArrived() }
                        .thenBy { it.arrivedDate() }
        )

        stops.forEachIndexed { index, stop ->
            stop.executionOrder = index
        }
        price?.settings?.showSplitPaymentReminder = true
    }

    // Stops are matched to dbBooking's by equality. Each stop's executionOrder is first reset to
    // its order, and takes the stored executionOrder only when the order is unchanged. Signature
    // and photo flags come from the matched stop, or from the passenger matched by id. Unmatched
    // stops and passengers keep their own flags.
    fun sync(dbBooking: Booking) {
        current = dbBooking.current
        driverId = dbBooking.driverId
        lastCallPassengerVoiceRequestTime = dbBooking.lastCallPassengerVoiceRequestTime
        atDropOffLocation = dbBooking.atDropOffLocation
        dropIn5EventResult = dbBooking.dropIn5EventResult

        // sync stop contact signature
        stops.forEach { stop ->
            stop.executionOrder = stop.order

            val dbStop = dbBooking.stops.find { it == stop } ?: return@forEach
            if (stop.order == dbStop.order) stop.executionOrder = dbStop.executionOrder

            stop.contact?.signature?.methodSignature?.apply {
                uploaded = dbStop.contact?.signature?.methodSignature?.uploaded.isTrue()
                skipped = dbStop.contact?.signature?.methodSignature?.skipped.isTrue()
            }
            stop.contact?.signature?.methodPhoto?.apply {
                uploaded = dbStop.contact?.signature?.methodPhoto?.uploaded.isTrue()
                skipped = dbStop.contact?.signature?.methodPhoto?.skipped.isTrue()
            }

            // The matched stored stop then shares this stop's contact object, so both bookings see
            // the merged flags.
            dbStop.contact = stop.contact
        }

        // sync passenger signature
        passengers.forEach { passenger ->
            val dbPassenger = dbBooking.passengers.find { it.id == passenger.id } ?: return@forEach
            passenger.signature?.methodSignature?.apply {
                uploaded = dbPassenger.signature?.methodSignature?.uploaded.isTrue()
                skipped = dbPassenger.signature?.methodSignature?.skipped.isTrue()
            }
            passenger.signature?.methodPhoto?.apply {
                uploaded = dbPassenger.signature?.methodPhoto?.uploaded.isTrue()
                skipped = dbPassenger.signature?.methodPhoto?.skipped.isTrue()
            }
        }

        // sync price info
        price?.apply {
            // When this booking has a price, dbBooking must have one with non-null settings, or
            // the !! calls throw.
            posPaid = dbBooking.price!!.posPaid
            hardwareMeterPrice = dbBooking.price!!.hardwareMeterPrice
            settings?.showSplitPaymentReminder = dbBooking.price!!.settings!!.showSplitPaymentReminder
        }

        voucherUploaded = dbBooking.voucherUploaded

        // sync quanetroDataHistory
        quanetroDataHistory.clear()
        // Meter history is replaced entirely by the stored one.
        quanetroDataHistory.addAll(dbBooking.quanetroDataHistory)
    }

    open class Settings(
            val seen: Seen?,
            val acceptance: Acceptance?,
            val cancellation: Cancellation,
            val decline: Decline,
            val passengers: PassengersSettings?,
            val stops: StopsSettings?,
            val displayJobDateForAsap: Boolean,
            val displayOnWayTimerForAsap: Boolean,
            val addJobPhotos: Boolean,
            val finishAllowances: List<FinishAllowance>
    ) : Serializable {

        fun seenRequired(): Boolean = seen?.required.isTrue()

        open class Seen(
                val timeoutSeconds: Int,
                val required: Boolean
        ) : Serializable {

            // Example: allocation at 10:00:00 with timeoutSeconds 30 gives a deadline of
            // 10:00:31.5.
            fun calculateSeenDeadline(allocationDate: Date): Date {
                val acceptanceTimeoutMillis = timeoutSeconds * 1000L
                // 1.5 s margin on top of the timeout
                val timeoutTimestamp = allocationDate.time + acceptanceTimeoutMillis + 1500L
                val fixedAcceptanceDeadline = Date(timeoutTimestamp)
                AppLogger.logPlain("Seen job deadline: allocated $allocationDate deadline $fixedAcceptanceDeadline timeout $acceptanceTimeoutMillis")

                return fixedAcceptanceDeadline
            }
        }

        open class Acceptance(
                val type: Type,
                val timeoutSeconds: Int,
                val timeoutAction: TimeoutAction,
                val displayPickupAddress: Boolean,
                val displayPassengers: Boolean?
        ) : Serializable {
            enum class Type(override val id: String) : IdEnum<String> {
                SIMPLE_WITH_MAP("SIMPLE_WITH_MAP"),
                SIMPLE_WITHOUT_MAP("SIMPLE_WITHOUT_MAP"),
                FULL_JOB_DETAILS("FULL_JOB_DETAILS"),
                SIMPLE_PICKUP_DROP_OFF("SIMPLE_PICKUP_DROP_OFF");
            }

            enum class TimeoutAction(override val id: String) : IdEnum<String> {
                ACCEPT("ACCEPT"),
                DECLINE("DECLINE");
            }

            fun calculateAcceptanceDeadline(allocationDate: Date): Date {
                val acceptanceTimeoutMillis = timeoutSeconds * 1000L
                // 1.5 s margin on top of the timeout
                val timeoutTimestamp = allocationDate.time + acceptanceTimeoutMillis + 1500L
                val fixedAcceptanceDeadline = Date(timeoutTimestamp)
                AppLogger.logPlain("Accept job deadline: allocated $allocationDate deadline $fixedAcceptanceDeadline timeout $acceptanceTimeoutMillis")

                return fixedAcceptanceDeadline
            }

            val isFullJobDetails: Boolean get() = type == Type.FULL_JOB_DETAILS

            val isMapRequiredForSimpleDetails: Boolean get() = type == Type.SIMPLE_WITH_MAP
                    && displayPickupAddress
        }

        open class Decline(
                val allowed: Boolean,
                val allowedAfterOnWay: Boolean?
        ) : Serializable

        open class Cancellation(
                val allowed: Boolean,
                val cancelAfter: Type,
                val cancelAfterMin: Int
        ) : Serializable {
            enum class Type(override val id: String) : IdEnum<String> {
                JOB_DATE("JOB_DATE"), // cancellation after job date
                AT_PICKUP_DATE("AT_PICKUP_DATE") // cancellation after status AT_PICK_UP
            }
        }

        open class PassengersSettings(
                val allowAdd: Boolean,
                val displayPhoneNumber: Boolean,
                val mustBeFromAccountList: Boolean
        ) : Serializable

        /**
         * Booking.checkEtaPeriodMinutes turns checkEtaPeriodMinutes into milliseconds. The
         * edit-waiting-time flags default to true; ETA checks and wait-and-return type changes
         * default to false.
         */
        open class StopsSettings (
                val allowAdd: Boolean,
                val allowSelect: Boolean,
                val allowCheckEta: Boolean = false,
                val checkEtaPeriodMinutes: Int,
                val allowStopAndWait: Boolean,
                val displayShortCaption: Boolean,
                val allowEditPickupWaitingTime: Boolean = true,
                val allowEditDropWaitingTime: Boolean = true,
                val allowChangeWaitAndReturnType: Boolean = false
        ) : Serializable
    }
}
