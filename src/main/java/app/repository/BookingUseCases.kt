package app.repository

import com.telsaria.taxi.mobile.driver.network.pojo.booking.SyncEtaResponse
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.db.data.enums.ServiceType
import com.telsaria.taxi.mobile.driver.db.data.Service
import app.common.isWithinDistance
import app.common.toLatLng
import app.core.AppPrefs
import app.core.TimeSync
import app.location.LocationLiveData
import app.repository.context.BookingStatusChangingContext
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.network.pojo.state.WaitingTimeChargeResponse
import com.telsaria.taxi.mobile.driver.network.pojo.state.SetMeterPriceRequest
import com.telsaria.taxi.mobile.driver.network.pojo.state.SetMeterPriceResponse
import com.telsaria.taxi.mobile.driver.network.pojo.JobIdRequest
import com.telsaria.taxi.mobile.driver.db.data.Passenger
import com.telsaria.taxi.mobile.driver.db.data.SignatureMethodType
import com.telsaria.taxi.mobile.driver.db.data.PaymentType
import com.telsaria.taxi.mobile.driver.db.data.PriceExtra
import com.telsaria.taxi.mobile.driver.db.data.ChargeableWaitingTime
import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.Address
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.PassengerType
import com.telsaria.taxi.mobile.driver.db.data.enums.StopType
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.BookingOfferUpdated
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.BookingStatusUpdated
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverAddedNote
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverMissedAllocation
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverUpdatedBooking
import com.telsaria.taxi.mobile.driver.network.RestManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import com.telsaria.taxi.mobile.driver.db.data.QuanetroData
import java.math.BigDecimal
import java.util.UUID
import java.io.File
import app.common.readFileAsBase64
import app.common.resizeAndRotateImage
import com.telsaria.taxi.mobile.driver.db.data.enums.JobImageType
import com.telsaria.taxi.mobile.driver.network.pojo.booking.photos.BookingPhotosUploadRequest
import com.telsaria.taxi.mobile.driver.ui.job.signature.vm.SignatureContainerViewModel.Companion.captureFile

/**
 * The job flow's booking actions. Each one changes the stored booking and hands the server the
 * instructions (or the request) that report it; the server's own changes come back with the sync.
 * Cylatra's PromiseJobRepository overrides accept, status change and decline for promise jobs.
 */
open class BookingUseCases : BaseRepository() {

    fun getDatabase(): AppDatabase = database

    fun pendingActions(database: AppDatabase) = BookingStatusChangingContext(database)

    private fun currentDriverId(): UUID? = AppPrefs.preferences.getString("DRIVER_ID", null)
        ?.takeIf { it.isNotBlank() }
        ?.let { UUID.fromString(it) }

    fun observeActiveBookings(): Flow<Booking?> =
        currentDriverId()?.let { database.bookingRepository().observeActiveBooking(it) } ?: flowOf(null)

    suspend fun awaitFirstActiveBooking(): Booking? = observeActiveBookings().first()

    /** The stored driver's bookings; an empty list while no driver is stored. */
    fun observeCurrentDriver(): Flow<List<Booking>> =
        currentDriverId()?.let { database.bookingRepository().observeBookings(it) } ?: flowOf(emptyList())

    suspend fun getJobCount(): Int = currentDriverId()?.let { database.bookingRepository().countCurrentBookings(it) } ?: 0

    suspend fun loadBooking(bookingId: UUID): Booking? = database.bookingRepository().getBooking(bookingId)

    fun observeBooking(bookingId: UUID): Flow<Booking> = database.bookingRepository().observeBooking(bookingId)

    /**
     * Stores the context's changes and its instructions, then sends them with a sync. The sync runs whole even when the
     * screen that asked for it closes meanwhile (an accepted offer's screen closes as the job comes in).
     */
    private suspend fun send(context: BookingStatusChangingContext): ScreenState = withContext(NonCancellable) {
        context.sendInstructions()
        ServiceProvider.getService().synchronizeInstructions(false)
    }

    private suspend fun send(instruction: (UUID) -> Instruction): ScreenState {
        val driverId = currentDriverId() ?: return ScreenState.Error(-1, null)
        return pendingActions(database).run {
            instructions.add(instruction(driverId))
            send(this)
        }
    }

    open suspend fun changeStatus(bookingId: UUID, status: JobStatus): ScreenState {
        val booking = loadBooking(bookingId) ?: return ScreenState.Error(-1, null)
        return pendingActions(database).run {
            applyJobStatus(booking, status)
            saveQuanetroPriceAndDistance(booking, status)
            updateBookingStatus(booking, status)
            send(this)
        }
    }

    /** An allocated booking is accepted by setting out to its pickup. */
    open suspend fun acceptJob(bookingId: UUID): ScreenState = changeStatus(bookingId, JobStatus.DRIVER_ON_WAY)

    /** The offer is taken here first, so the allocation that the sync brings back finds it no longer offered. */
    suspend fun acceptOffer(bookingId: UUID): ScreenState {
        acceptOffer(database, bookingId)
        return send { BookingOfferUpdated.createInstruction(it, bookingId, true) }
    }

    suspend fun declineOffer(bookingId: UUID): ScreenState =
        send { BookingOfferUpdated.createInstruction(it, bookingId, false) }

    suspend fun declineOfferByTimer(bookingId: UUID): ScreenState =
        handleMissedAllocation(bookingId, DriverMissedAllocation.Type.IGNORED)

    suspend fun handleMissedAllocation(bookingId: UUID, type: DriverMissedAllocation.Type): ScreenState =
        send { DriverMissedAllocation.createInstruction(it, bookingId, type) }

    /** The driver gives the booking back; with no reason given it also counts as missed. */
    open suspend fun declineJob(
        bookingId: UUID,
        reason: String = "",
        type: DriverMissedAllocation.Type = DriverMissedAllocation.Type.IGNORED
    ): ScreenState {
        val booking = loadBooking(bookingId) ?: return ScreenState.Error(-1, null)
        return pendingActions(database).run {
            if (reason.isBlank()) instructions.add(DriverMissedAllocation.createInstruction(booking.driverId, bookingId, type))
            instructions.add(BookingStatusUpdated.createInstruction(booking.driverId, bookingId, JobStatus.UNALLOCATED, reason = reason))
            pendingActions.add { it.bookingRepository().cancelBooking(bookingId) }
            send(this)
        }
    }

    /** Reports that the driver has seen the new booking. */
    suspend fun markCyveVik(bookingId: UUID): ScreenState = changeStatus(bookingId, JobStatus.SEEN)

    suspend fun cancelOnArrivalJob(bookingId: UUID, reason: String): ScreenState {
        val booking = loadBooking(bookingId) ?: return ScreenState.Error(-1, null)
        return pendingActions(database).run {
            instructions.add(BookingStatusUpdated.createInstruction(booking.driverId, bookingId, JobStatus.CANCELLED_ON_ARRIVAL, reason = reason))
            pendingActions.add { it.bookingRepository().cancelBooking(bookingId) }
            send(this)
        }
    }

    /** Stores the booking's changed route and reports the whole booking to the server. */
    private suspend fun sendRoute(booking: Booking): ScreenState = pendingActions(database).run {
        instructions.add(DriverUpdatedBooking.createInstruction(booking))
        pendingActions.add { it.bookingRepository().updateBookingRoute(booking.id, booking.stops) }
        send(this)
    }

    suspend fun addStop(bookingId: UUID, stopType: StopType, address: Address, isLastStop: Boolean): ScreenState {
        val booking = loadBooking(bookingId) ?: return ScreenState.Error(-1, null)
        booking.addStop(address, stopType, isLastStop)
        return sendRoute(booking)
    }

    /** A booking without a known destination gets the address as its last drop-off. */
    suspend fun addDestinationUnknownStop(bookingId: UUID, address: Address): ScreenState =
        addStop(bookingId, StopType.DROP_OFF, address, true)

    /** The active booking that holds the stop. */
    private suspend fun bookingOfStop(stopId: UUID): Booking? =
        awaitFirstActiveBooking()?.takeIf { booking -> booking.stops.any { it.id == stopId } }

    suspend fun removeStop(id: UUID, stop: Stop): ScreenState {
        // Callers pass the booking's id or the stop's; the stop itself names both.
        val booking = bookingOfStop(stop.id) ?: return ScreenState.Error(-1, null)
        booking.removeStop(stop.id)
        return sendRoute(booking)
    }

    /** The stop's waiting time becomes [waitingMinutes]; the server gets the route. */
    suspend fun updateWaitingTime(bookingId: UUID?, stopId: UUID?, waitingMinutes: Int): ScreenState {
        val booking = bookingId?.let { loadBooking(it) } ?: return ScreenState.Error(-1, null)
        val stop = booking.stops.firstOrNull { it.id == stopId } ?: return ScreenState.Error(-1, null)
        stop.waitingTime = waitingMinutes
        return sendRoute(booking)
    }

    /** The stop changes places with the one before it ([up]) or after it. */
    suspend fun moveStop(id: UUID, stop: Stop, up: Boolean): ScreenState {
        // Callers pass the booking's id or the stop's; the stop itself names both.
        val booking = bookingOfStop(stop.id) ?: return ScreenState.Error(-1, null)
        val stops = booking.stops.sortedBy { it.order }
        val index = stops.indexOfFirst { it.id == stop.id }
        val moved = stops[index]
        val other = stops.getOrNull(if (up) index - 1 else index + 1) ?: return ScreenState.Empty
        moved.order = other.order.also { other.order = moved.order }
        moved.executionOrder = other.executionOrder.also { other.executionOrder = moved.executionOrder }
        booking.stops.sortBy { it.order }
        return sendRoute(booking)
    }

    /** Stores the whole changed booking and reports it to the server. */
    private suspend fun sendBooking(booking: Booking): ScreenState = pendingActions(database).run {
        instructions.add(DriverUpdatedBooking.createInstruction(booking))
        pendingActions.add { it.bookingRepository().update(booking) }
        send(this)
    }

    /** The booking of the stop becomes wait-and-return: the driver goes back to the drop-off's address. */
    suspend fun changeToWaitAndReturn(stopId: UUID): ScreenState {
        val booking = bookingOfStop(stopId) ?: return ScreenState.Error(-1, null)
        booking.journey.waitAndReturn = true
        booking.addWaitAndReturnStop()
        return sendBooking(booking)
    }

    /** A line job moves to another of its account's accounts and services; the server gets the booking. */
    suspend fun updateAccountAndService(bookingId: UUID, accountId: UUID, serviceId: UUID): ScreenState {
        val booking = loadBooking(bookingId) ?: return ScreenState.Error(-1, null)
        val account = booking.account ?: return ScreenState.Error(-1, null)
        val settings = account.settings ?: return ScreenState.Error(-1, null)
        val chosen = settings.availableAccounts.firstOrNull { it.id == accountId } ?: return ScreenState.Error(-1, null)
        val service = settings.availableServices.firstOrNull { it.id == serviceId } ?: return ScreenState.Error(-1, null)
        booking.account = account.copy(id = chosen.id, name = chosen.name, number = null)
        booking.service = Service(service.id, service.name, service.imageType, booking.service?.type ?: ServiceType.PASSENGER)
        return sendBooking(booking)
    }

    /** Asks the server for the flight's current arrival time. */
    suspend fun updateFlightEta(bookingId: UUID): RestResponse<SyncEtaResponse> =
        RestManager.execute({ SyncFlightEtaLambda(bookingId)(this) }, api.getLocationService())

    /** The stop gets the address the driver confirmed. */
    suspend fun updateStop(bookingId: UUID, stop: Stop, address: Address): ScreenState {
        val booking = loadBooking(bookingId) ?: return ScreenState.Error(-1, null)
        val stored = booking.stops.firstOrNull { it.id == stop.id } ?: return ScreenState.Error(-1, null)
        stored.address = address
        return sendRoute(booking)
    }

    /** A parcel stop gets its sender or receiver. */
    suspend fun addParcelContact(bookingId: UUID, stopId: UUID, type: PassengerType, name: String, phone: String): ScreenState {
        val booking = loadBooking(bookingId) ?: return ScreenState.Error(-1, null)
        val stop = booking.stops.firstOrNull { it.id == stopId } ?: return ScreenState.Error(-1, null)
        stop.contact = Passenger(UUID.randomUUID(), name = name, phoneNumber = phone, type = type)
        return sendRoute(booking)
    }

    /**
     * The passenger dialog's save: renames the passenger, or adds one when [passengerId] is null. [stopId] is the
     * booking's id (PassengerSaveHandler passes the job's), the two texts its name and phone.
     */
    suspend fun saveBookingPassenger(stopId: UUID, passengerId: UUID?, firstName: String, lastName: String): ScreenState {
        val booking = loadBooking(stopId) ?: return ScreenState.Error(-1, null)
        val passenger = booking.passengers.firstOrNull { it.id == passengerId }
        val phone = lastName.takeIf { it.isNotBlank() }
        if (passenger != null) passenger.apply { name = firstName; phoneNumber = phone }
        else booking.passengers.add(Passenger(UUID.randomUUID(), name = firstName, phoneNumber = phone))
        return sendBooking(booking)
    }

    suspend fun removePassenger(bookingId: UUID, passenger: Passenger): ScreenState {
        val booking = loadBooking(bookingId) ?: return ScreenState.Error(-1, null)
        booking.passengers.removeAll { it.id == passenger.id }
        return sendBooking(booking)
    }

    suspend fun addDriverNote(bookingId: UUID, notes: String): ScreenState {
        val booking = loadBooking(bookingId) ?: return ScreenState.Error(-1, null)
        return pendingActions(database).run {
            instructions.add(DriverAddedNote.createInstruction(booking.driverId, bookingId, notes))
            pendingActions.add { it.bookingRepository().setBookingNote(bookingId, notes) }
            send(this)
        }
    }

    /** The address becomes a stop before the drop-off, and the driver waits there. */
    suspend fun stopAndWaitAtAddress(bookingId: UUID, address: Address): ScreenState {
        val added = addStop(bookingId, StopType.DROP_OFF, address, false)
        return if (added is ScreenState.Success<*>) changeStatus(bookingId, JobStatus.STOP_AND_WAIT) else added
    }

    /** The address the server finds at the driver's position; Empty when there is none. */
    private suspend fun addressHere(bookingId: UUID, isViaLocation: Boolean): Address? {
        val location = LocationLiveData.instance.getCurrentLocation()?.toLatLng() ?: return null
        val found = (AddressRepositoryHolder.lazyInstance.value as AddressRepository).updateStop(bookingId, StopType.DROP_OFF, location, isViaLocation)
        return ((found as? ScreenState.Success<*>)?.data as? List<*>)?.firstOrNull() as? Address
    }

    suspend fun stopAndWaitAtCurrentLocation(bookingId: UUID): ScreenState =
        addressHere(bookingId, true)?.let { stopAndWaitAtAddress(bookingId, it) } ?: ScreenState.Empty

    suspend fun addDestinationUnknownStopAuto(bookingId: UUID): ScreenState =
        addressHere(bookingId, false)?.let { addDestinationUnknownStop(bookingId, it) } ?: ScreenState.Empty

    /** The booking's price gets [extras] in place of its extras, and the server the booking. */
    suspend fun updateJobPriceExtras(extras: List<PriceExtra>, bookingId: UUID): ScreenState {
        val booking = loadBooking(bookingId) ?: return ScreenState.Error(-1, null)
        val price = booking.price ?: return ScreenState.Error(-1, null)
        price.extras = extras
        return pendingActions(database).run {
            instructions.add(DriverUpdatedBooking.createInstruction(booking))
            pendingActions.add { it.bookingRepository().setBookingPrice(bookingId, price) }
            send(this)
        }
    }

    suspend fun updateAsDirectedHours(bookingId: UUID, asDirectedMinutes: Int): ScreenState {
        val booking = loadBooking(bookingId) ?: return ScreenState.Error(-1, null)
        booking.journey.actualAsDirectedMinutes = asDirectedMinutes
        return pendingActions(database).run {
            instructions.add(DriverUpdatedBooking.createInstruction(booking))
            pendingActions.add { it.bookingRepository().updateJourneyInfo(bookingId, booking.journey) }
            send(this)
        }
    }

    /** Asks the server what the waiting so far costs and keeps its answer with the booking. */
    suspend fun chargeWaitingTime(bookingId: UUID): ScreenState {
        val result = RestManager.execute({ getWaitingTimeCharge(JobIdRequest(bookingId)) }, api.getLocationService()).toScreenState()
        val charge = (result as? ScreenState.Success<*>)?.data as? WaitingTimeChargeResponse ?: return result
        database.bookingRepository().updateWaitingTime(
            bookingId, ChargeableWaitingTime(charge.totalWaitingTime, charge.chargeableWaitingTime, charge.charge))
        return result
    }

    /**
     * Sends the meter price the driver confirmed at drop-off; [manual] when it differs from the
     * meter's own price, which then goes as [amountAuto]. The booking keeps the confirmed meter
     * price and takes the server's total.
     */
    suspend fun setMeterPrice(bookingId: UUID, meterPrice: BigDecimal, manual: Boolean, amountAuto: BigDecimal?): ScreenState {
        val result = RestManager.execute({ setMeterPrice(SetMeterPriceRequest(bookingId, meterPrice, manual, amountAuto)) }, api.getLocationService()).toScreenState()
        val response = (result as? ScreenState.Success<*>)?.data as? SetMeterPriceResponse ?: return result
        val price = loadBooking(bookingId)?.price ?: return result
        price.hardwareMeterPrice = meterPrice
        price.totalPrice = response.totalPrice
        price.totalPriceSplit = response.totalPriceSplit
        database.bookingRepository().setBookingPrice(bookingId, price)
        return result
    }

    suspend fun validatePhone(phone: String): ScreenState =
        RestManager.execute({ PhoneValidationAction(phone)(this) }, api.getLocationService()).toScreenState()

    /** The booking pays with [newPayment] in place of [oldPayment]; the server gets the booking. */
    suspend fun changePaymentType(bookingId: UUID, newPayment: PaymentType, oldPayment: PaymentType?): ScreenState {
        val booking = loadBooking(bookingId) ?: return ScreenState.Error(-1, null)
        val price = booking.price ?: return ScreenState.Error(-1, null)
        price.paymentTypes = price.paymentTypes.map { if (it == oldPayment) newPayment else it }
        return pendingActions(database).run {
            instructions.add(DriverUpdatedBooking.createInstruction(booking))
            pendingActions.add { it.bookingRepository().setBookingPrice(bookingId, price) }
            send(this)
        }
    }

    /** Records that the price was paid on the POS terminal. */
    suspend fun markPriceAsPosPaid(bookingId: UUID) {
        val price = loadBooking(bookingId)?.price ?: return
        price.posPaid = true
        database.bookingRepository().setBookingPrice(bookingId, price)
    }

    suspend fun setMeterData(bookingId: UUID, fare: BigDecimal, distance: BigDecimal, status: JobStatus) =
        database.setBluetoothMeterData(bookingId, fare, status, distance)

    /** Stores the meter readings the booking shows. */
    suspend fun saveQuanetroData(bookingId: UUID, quanetroData: QuanetroData) =
        database.bookingRepository().updateQuanetroData(bookingId, quanetroData)

    /** Stores the meter's distance, journey time (seconds) and price for the booking. */
    suspend fun updateQuanetro(bookingId: UUID, distance: Double?, journeyTime: Int?, price: BigDecimal?) =
        saveQuanetroData(bookingId, QuanetroData(distance, journeyTime, price?.toPlainString()))

    /**
     * Without finish allowances a booking may always be finished; with them the driver must be
     * within one of their radii of the last stop. With no location fix, [allowUnknownLocation]
     * decides: a driver's own finish is let through, the automatic one is not.
     */
    suspend fun isFinishAllowanceMet(booking: Booking, allowUnknownLocation: Boolean): Boolean {
        val allowances = booking.settings.finishAllowances.filter { it.radius > 0 }
        if (allowances.isEmpty()) return true
        val driverLatLng = LocationLiveData.instance.getCurrentLocation()?.toLatLng() ?: return allowUnknownLocation
        val dropOff = booking.lastStop.address.toLatLng() ?: return allowUnknownLocation
        return allowances.any { dropOff.isWithinDistance(driverLatLng, it.radius) }
    }

    /**
     * Asks the server to finish the booking; the driver keeps DOING_JOB while another booking is
     * active, otherwise goes to [driverStatus] (ONLINE when none is given).
     */
    suspend fun finishBooking(bookingId: UUID, driverStatus: DriverStatus?): ScreenState {
        val booking = loadBooking(bookingId) ?: return ScreenState.Error(-1, null)
        val status = DriverExecutionStatus(driverStatus ?: DriverStatus.ONLINE)
        val response = RestManager.execute({ BookingFinisher(this@BookingUseCases, booking, status).finish(this) }, api.getLocationService())
        val result = response.toScreenState()
        if (result is ScreenState.Success<*>) {
            val instructions = Ref.ObjectRef<List<Instruction>>().apply { element = emptyList() }
            database.withTransaction { BookingFinishContinuation(this, booking, status.status, loadExecutionStatus(booking.driverId, false), instructions, bookingId).invoke(it) }
            if (instructions.element.isNotEmpty()) ServiceProvider.getService().sendNonBookingInstructions(instructions.element)
        }
        return result
    }

    /** Stores the driver's execution status after a change to the booking. */
    suspend fun updateExecutionStatus(bookingId: UUID, executionStatus: DriverExecutionStatus) =
        database.driverDao().updateDriverStatus(executionStatus = executionStatus)

    /** The status the driver takes when a booking ends: DOING_JOB while another one is current. */
    suspend fun updateDriverStatus(driverId: UUID, driverStatus: DriverStatus): DriverExecutionStatus =
        DriverExecutionStatus(if (database.bookingRepository().countCurrentBookings(driverId) > 1) DriverStatus.DOING_JOB else driverStatus)

    /**
     * The driver's status once a booking leaves: a new or offered booking was not counted among
     * the current ones, an allocated one still is.
     */
    suspend fun changeStatusOnBooking(driverId: UUID, isNewOrOffered: Boolean): DriverExecutionStatus =
        if (isNewOrOffered) loadExecutionStatus(driverId, false) else updateDriverStatus(driverId, DriverStatus.ONLINE)

    /**
     * Marks the booking as updated now, after the server accepted a change of it. The booking is
     * found by its id alone; [driverId] names whose booking it is.
     */
    suspend fun updateLastUpdateTime(driverId: UUID, bookingId: UUID) =
        database.bookingRepository().getBookingsForDate(bookingId, TimeSync.now())

    /** The driver's status after a booking ends: DOING_JOB while another booking is current. */
    suspend fun loadExecutionStatus(driverId: UUID, sendToApi: Boolean): DriverExecutionStatus {
        val busy = database.bookingRepository().countCurrentBookings(driverId) > 0
        return DriverExecutionStatus(if (busy) DriverStatus.DOING_JOB else DriverStatus.ONLINE)
    }

    /** The signature methods the driver went on without stay skipped on the passenger and the stop contact. */
    suspend fun skipSignatures(bookingId: UUID, stopId: UUID, passengerId: UUID, types: List<SignatureMethodType>) =
        BookingSignaturesSkippedAction(bookingId, passengerId, types, stopId)(database)

    /** Uploads the passenger's drawn signature (the final one at the last stop); once stored it is marked uploaded. */
    suspend fun uploadSignature(bookingId: UUID, stopId: UUID, passengerId: UUID, isLastStop: Boolean): ScreenState =
        uploadImage(captureFile("signature", bookingId, stopId, passengerId), bookingId, passengerId,
            if (isLastStop) JobImageType.FINAL_SIGNATURE else JobImageType.SIGNATURE
        ) { signatureUploadResult(it, bookingId, passengerId, stopId) }

    /** Uploads the passenger's confirmation photo; once stored the photo method is marked uploaded. */
    suspend fun uploadDeliveryPhoto(bookingId: UUID, stopId: UUID, passengerId: UUID): ScreenState {
        val file = captureFile("photo", bookingId, stopId, passengerId)
        resizeAndRotateImage(file)
        return uploadImage(file, bookingId, passengerId, JobImageType.DELIVERY_PHOTO) {
            database.withTransaction(UploadDeliveryPhotoCoroutine.UploadDeliveryPhotoDbCoroutine(bookingId, passengerId, stopId)::invoke)
            it
        }
    }

    /** Uploads the booking's voucher photo (taken at whichever stop asked for it); the booking then no longer needs one. */
    suspend fun uploadVoucher(bookingId: UUID): ScreenState {
        val file = captureFile("voucher", bookingId, null, null).parentFile?.listFiles()
            ?.firstOrNull { it.name.startsWith("voucher_${bookingId}_") } ?: return ScreenState.Empty
        resizeAndRotateImage(file)
        return uploadImage(file, bookingId, null, JobImageType.VOUCHER) {
            BookingRepositoryHolder.getBookingRepository().uploadVoucher(it, bookingId)
        }
    }

    private suspend fun uploadImage(
        file: File, bookingId: UUID, passengerId: UUID?, type: JobImageType,
        onStored: suspend (ScreenState.Success<*>) -> ScreenState,
    ): ScreenState = RestManager.execute(
        { uploadPhoto(BookingPhotosUploadRequest(bookingId, passengerId, readFileAsBase64(file), type)) }, api.getCarService()
    ).toScreenState { onStored(it) }

    companion object {
        fun observeCurrentDriver(): Flow<List<Booking>> = BookingRepositoryHolder.getBookingRepository().observeCurrentDriver()

        /** Marks the passenger's signature methods of the given types as skipped, in place. */
        fun skipSignatureMethods(passenger: Passenger, types: List<SignatureMethodType>) {
            passenger.signature?.methods?.filter { it.type in types }?.forEach { it.skipped = true }
        }
    }
}
