/*
 * Turns the stream of active bookings into one LiveData per section of a job details screen. Null
 * bookings are dropped from bookingFlow. Each section then narrows that flow with a comparator or
 * key, so it recomputes only when the fields it compares change. It maps the booking through an
 * open state method that subclasses can override, and exposes the result through asLiveData on
 * viewModelScope's context. The passengers section also combines the booking with chat unread
 * counts, and init collects bookingFlow inside launch.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.vm

import androidx.lifecycle.asLiveData
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import androidx.lifecycle.viewModelScope
import app.common.TextFormatUtils
import app.common.getFormattedString
import app.driver.menu.BookingComparator
import app.util.isNotTrue
import app.util.orFalse
import app.jobdetails2.AsapLabel
import app.jobdetails2.BookingAccountComparator
import app.jobdetails2.BookingAllocationComparator
import app.jobdetails2.BookingExtrasComparator
import app.jobdetails2.BookingInstructionsComparator
import app.jobdetails2.BookingNotesComparator
import app.jobdetails2.BookingPassengersComparator
import app.jobdetails2.BookingPriceComparator
import app.jobdetails2.BookingRequest
import app.jobdetails2.BookingScheduleComparator
import app.jobdetails2.BookingServiceComparator
import app.jobdetails2.BookingStopsComparator
import app.jobdetails2.PassengerCounts
import app.jobdetails2.PriceExtrasState
import app.jobdetails2.ServiceNameState
import app.jobdetails2.StopActionsState
import app.jobdetails2.StopAddressInfo
import livedata.MutableStateLiveData
import logging.Logger
import app.repository.BookingRepositoryHolder
import app.repository.ChatRepositoryHolder
import app.util.lazyUnsynchronized
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.PassengerChatUnreadCount
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.StopType
import com.telsaria.taxi.mobile.driver.db.data.ext.ExtBooking
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import java.text.SimpleDateFormat
import java.util.Locale

open class JobDetailsViewModel : BaseViewModel() {
    /**
     * Holds a Lazy rather than the holder itself; getState reads its value, so the holder is built
     * on the first call and the same instance is returned afterwards.
     */
    val scopeLazy = lazyUnsynchronized { MutableStateLiveData<ScreenState>() }
    /**
     * Uses the default pattern and locale; only non-ASAP jobs are formatted with it.
     */
    val dateFormat: SimpleDateFormat by lazyUnsynchronized { SimpleDateFormat() }
    val timeFormat: SimpleDateFormat by lazyUnsynchronized {
        // The pattern comes from a string resource, so it is resolved on first use and not when
        // the view model is constructed.
        SimpleDateFormat(R.string.common_time_format.getFormattedString(), Locale.getDefault())
    }

    /**
     * Null emissions never reach the section mappers, so each of them gets a non-null Booking;
     * while there is no active booking, no new value is emitted.
     */
    val bookingFlow = BookingRepositoryHolder.getBookingRepository().observeActiveBookings().filterNotNull()

    val counts by lazyUnsynchronized { PassengerCounts() }

    /**
     * Three cases: asap not true gives the full date; asap with isDisplayJobDateForAsap gives the
     * ASAP text joined with the time through a format string; otherwise only the ASAP text.
     */
    val asapLabel = bookingFlow.distinctUntilChanged(BookingScheduleComparator()).map {
        AsapLabel(
            if (it.asap.isNotTrue()) {
                dateFormat.format(it.date)
            } else if (it.isDisplayJobDateForAsap) {
                R.string.jobDetails_jobAsapWithTimeFormat.getFormattedString(
                    R.string.common_asap.getFormattedString(),
                    timeFormat.format(it.date)
                )
            } else {
                R.string.common_asap.getFormattedString()
            }
        )
    }.asLiveData(viewModelScope.coroutineContext)

    /**
     * The service name is null when the booking has no service; passenger and bag counts are
     * passed on unchanged.
     */
    val service = bookingFlow.distinctUntilChanged(BookingServiceComparator()).map {
        ServiceNameState(it.service?.name, it.numberOfPassengers, it.numberOfLargeBags, it.numberOfRegularBags)
    }.asLiveData(viewModelScope.coroutineContext)

    /**
     * Without a current stop, every field falls back: order becomes the stop count (3 stops give
     * 3), type DROP_OFF, order type CURRENT, the unknown drop-off text and null meeting notes.
     */
    val stop = bookingFlow.distinctUntilChanged(BookingStopsComparator()).map {
        StopAddressInfo(
            it.currentStop?.order ?: it.stops.size,
            it.currentStop?.type ?: StopType.DROP_OFF,
            it.currentStop?.let { stop -> it.getStopOrderType(stop) } ?: Stop.OrderType.CURRENT,
            it.currentStop?.address?.format(it.isDisplayShortCaption)
                ?: R.string.jobDetails_unknownDropOff.getFormattedString(),
            it.currentStop?.meetingNotes
        )
    }.asLiveData(viewModelScope.coroutineContext)

    val allocation = bookingFlow.distinctUntilChanged(BookingAllocationComparator()).map {
        allocationState(it)
    }.asLiveData(viewModelScope.coroutineContext)

    val account = bookingFlow.distinctUntilChanged(BookingAccountComparator()).map {
        accountState(it)
    }.asLiveData(viewModelScope.coroutineContext)

    /**
     * Keyed on the vehicle value itself, so a change to any other booking field does not rebuild
     * this section.
     */
    val vehicle = bookingFlow.distinctUntilChangedBy {
        it.vehicle
    }.map {
        vehicleState(it)
    }.asLiveData(viewModelScope.coroutineContext)

    /**
     * Only passenger bookings pass the filter. combine emits only after both flows have emitted
     * once, then again whenever either changes, and the comparator checks the booking and counts
     * pair together.
     */
    val passengers =
        bookingFlow.filter { it.isPassenger() }
            .combine(ChatRepositoryHolder.getChatRepository().observeUnreadCounts()) { booking, chatsWithCount ->
                booking to chatsWithCount
            }
            .distinctUntilChanged(BookingPassengersComparator()).map {
                passengersState(it.first, it.second)
            }.asLiveData(viewModelScope.coroutineContext)

    /**
     * Uses the general booking comparator, unlike the section-specific ones above.
     */
    val stopActions = bookingFlow
        .distinctUntilChanged(BookingComparator())
        .map {
            stopActionsState(it)
        }.asLiveData(viewModelScope.coroutineContext)

    val notes = bookingFlow.distinctUntilChanged(BookingNotesComparator()).map {
        notesState(it)
    }.asLiveData(viewModelScope.coroutineContext)

    val price = bookingFlow.distinctUntilChanged(BookingPriceComparator()).map {
        priceState(it)
    }.asLiveData(viewModelScope.coroutineContext)

    val specialInstructions = bookingFlow.distinctUntilChanged(BookingInstructionsComparator()).map {
        instructionsState(it)
    }.asLiveData(viewModelScope.coroutineContext)

    val priceExtras = bookingFlow.distinctUntilChanged(BookingExtrasComparator()).map {
        PriceExtrasState(
            priceExtrasEnabled(
                it.status,
                it.isAddPriceExtraAvailable(),
                it.price?.settings?.extrasSettings?.extraTemplates?.isNotEmpty() == true,
                it.isEditPriceExtraAvailable(),
                it.extBooking
            )
        )
    }.asLiveData(viewModelScope.coroutineContext)

    /**
     * Has no distinct step, so it is rebuilt on every booking emission.
     */
    val photos = bookingFlow.map {
        photosState(it)
    }.asLiveData(viewModelScope.coroutineContext)

    /**
     * Reading value straight away builds this holder during construction.
     */
    val resources = lazyUnsynchronized { MutableStateLiveData<ScreenState>() }.value

    init {
        launch {
            bookingFlow.collect()
        }

        launch {
        }
    }

    /**
     * Final so subclasses that override the state methods still share one screen-state holder.
     */
    final override fun getState() = scopeLazy.value

    /**
     * A missing account hides the section with the idle action. Otherwise the booking id, account
     * name and change flag are passed on, and each case is logged.
     */
    open fun accountState(booking: Booking): BookingAction {
        val account = booking.account
        return if (account == null) {
            BookingAction.IdleBookingAction.also {
                Logger.log("there is no account in booking, accounts details are hidden")
            }
        } else {
            Logger.log("current account: ${account.name}, changeAvailable: ${booking.changeAccountAvailable()}")
            BookingAction.NamedBookingAction(booking.id, account.name, booking.changeAccountAvailable())
        }
    }

    /**
     * Notes show only from the on-the-way status onward. With no notes the placeholder is shown
     * and isEnabled is true; existing notes give isEnabled false.
     */
    open fun notesState(booking: Booking): BookingAlertState =
        if (booking.status.isOnWayOrNext) {
            BookingAlertState.Alert(
                booking.id,
                booking.notes ?: R.string.jobDetails_notes_empty_placeholder.getFormattedString(),
                isEnabled = booking.notes == null
            )
        } else {
            BookingAlertState.Dismissed
        }

    /**
     * Empty when there are no passengers, or when the status is new, seen or offered and the
     * booking does not allow passengers on the allocation screen.
     */
    open fun passengersState(booking: Booking, unreadCounts: List<PassengerChatUnreadCount>): BookingDetailsState {
        return if (
            booking.passengers.isEmpty() ||
            (booking.status.isNewOrSeenOrOffered && !booking.isDisplayPassengersOnAllocationScreen())
        ) {
            BookingDetailsState.Empty
        } else {
            BookingDetailsState.Loaded(
                booking,
                booking.isPassengerActionsAvailable(),
                booking.isAddPassengerAvailable(),
                booking.settings.passengers?.displayPhoneNumber.orFalse(),
                // passengers without an own chat fall back to their id as the chat id
                unreadCounts.associate { it.chatId to it.notReadCount }.run {
                    // Example: counts [c1 to 2] and passengers A (chatId c1) and B (no chatId, id
                    // p2) give A to 2 and B to 0, because p2 has no entry.
                    booking.passengers.associate { it.id to (this[it.chatId ?: it.id] ?: 0) }
                }
            )
        }
    }

    open fun photosState(booking: Booking): BookingRequest {
        return BookingRequest(booking.id, booking.canAddJobPhotos())
    }

    /**
     * The checks run in order, so a booking that allows both kinds of change gets the main payment
     * choice.
     */
    open fun priceState(booking: Booking): PaymentState {
        val price = booking.price
        return when {
            price == null -> PaymentState.Hidden
            booking.isChangeMainPaymentTypeAvailable() -> {
                PaymentState.MainPaymentChoice(
                    booking,
                    price.availableMainPaymentTypes,
                    price.mainPaymentType,
                    price.getDriverPrice(booking.status),
                    price.getClientPrice(booking.status),
                    price
                )
            }
            booking.isChangeAdditionalPaymentAvailable() -> {
                PaymentState.AdditionalPaymentChoice(
                    booking,
                    price.availableAdditionalPaymentTypes,
                    price.additionalPaymentType!!,
                    price.getDriverPrice(booking.status),
                    price.getClientPrice(booking.status),
                    price
                )
            }
            else -> {
                // The driver and client prices depend on the booking status, so the same price can
                // show different amounts as the job moves on.
                PaymentState.PriceUpdate(booking, price.getDriverPrice(booking.status), price.getClientPrice(booking.status), price)
            }
        }
    }

    open fun instructionsState(booking: Booking): InstructionsState =
        if (booking.specialInstructions.isEmpty()) {
            InstructionsState.Hidden
        } else {
            // Entries are joined with a delimiter and none is added after the last one. Example:
            // ("Child seat", null) and ("Bags", "2") give "Child seat", the delimiter, then the
            // formatted "Bags"/"2".
            val builder = StringBuilder()
            booking.specialInstructions.forEachIndexed { index, specialInstruction ->
                builder.append(
                    if (specialInstruction.value == null) {
                        specialInstruction.name
                    } else {
                        R.string.jobDetails_specialInstructionFormat.getFormattedString(
                            specialInstruction.name,
                            specialInstruction.value
                        )
                    }
                )
                if (index != booking.specialInstructions.size - 1) {
                    builder.append(R.string.jobDetails_specialInstructionDelimiter.getFormattedString())
                }
            }
            val instructions = builder.toString()
            InstructionsState.Instructions(instructions)
        }

    /**
     * Editing is always enabled; only stop actions and adding stops depend on the booking.
     */
    open fun stopActionsState(booking: Booking): StopActionsState =
        StopActionsState(
            booking,
            isEditEnabled = true,
            isStopActionsEnabled = booking.isStopActionsAvailable(),
            isAddStopEnabled = booking.isAddStopAvailable()
        )

    /**
     * Details appear only for new or offered jobs that carry allocation info; anything else gives
     * the shared empty instance.
     */
    open fun allocationState(booking: Booking): JobDetailsState =
        if (booking.status.isNewOrOffered && booking.allocationInfo != null) {
            // Null when the booking has no price.
            val driverPrice = booking.price?.getDriverPrice(booking.status)?.price
            JobDetailsState.Details(
                driverPrice,
                TextFormatUtils.formatDistance(booking.allocationInfo.pickupDistance),
                R.string.common_time.getFormattedString(booking.allocationInfo.eta / 60, booking.allocationInfo.eta % 60)
            )
        } else {
            JobDetailsState.Empty.INSTANCE
        }

    open fun vehicleState(booking: Booking): VehicleState = if (booking.vehicle == null) {
        VehicleState.VehicleEmpty
    } else {
        VehicleState.VehicleLoaded(booking.vehicle.model, booking.vehicle.regNumber)
    }

    /**
     * The caller passes isAddPriceExtraAvailable, whether extra templates exist, and
     * isEditPriceExtraAvailable into the second, third and fourth parameters.
     */
    open fun priceExtrasEnabled(
        status: JobStatus,
        isChangePaymentAvailable: Boolean,
        hasAdditionalPayment: Boolean,
        isChangeMainPaymentTypeAvailable: Boolean,
        extBooking: ExtBooking?
    ): Boolean {
        return when {
            // Extras stay off for new, seen or offered jobs whatever the other flags say. After
            // that, add-available with templates, or edit-available alone, turns them on; e.g.
            // add-available with no templates and no edit gives false.
            status.isNewOrSeenOrOffered -> false
            (isChangePaymentAvailable && hasAdditionalPayment) -> true
            isChangeMainPaymentTypeAvailable -> true
            else -> false
        }
    }
}
