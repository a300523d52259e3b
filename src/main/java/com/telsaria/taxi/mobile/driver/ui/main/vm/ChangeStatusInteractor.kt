/*
 * Runs job (booking) and driver status changes for the driver's main screen and turns each attempt
 * into one ScreenState. changeStatus is the entry point: it loads the driver, checks driver-status
 * changes itself, and passes job statuses to dispatchStatusChange. dispatchStatusChange checks
 * that the target is an allowed next status, then sends it to a handler for that status. Each
 * handler runs its checks in order, and the first non-Success result is returned in place of the
 * repository change; most of those results are State screens such as a signature, a voucher or a
 * payment. Meter (Quanetro) readings are copied into the booking for the target status before the
 * change, and the final result is posted to screenState.
 */
package com.telsaria.taxi.mobile.driver.ui.main.vm

import android.content.Intent
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.FinalPrice
import com.telsaria.taxi.mobile.driver.db.data.Passenger
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.PaymentTerminalType
import com.telsaria.taxi.mobile.driver.db.data.enums.StopType
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import com.telsaria.taxi.mobile.driver.network.pojo.state.FinishJobResponse
import com.telsaria.taxi.mobile.driver.service.PriteLorTracker
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.canResolveActivity
import app.common.getFormattedString
import app.common.isWithinDistance
import app.common.toLatLng
import app.util.DateUtils
import app.dialogs.SearchAddressFragment
import livedata.MutableStateLiveData
import app.location.GpsLiveData
import app.location.GpsState
import app.location.LocationLiveData
import logging.Logger
import app.text2.MeterState
import app.lazy2.LazyHolder as MeterManager
import providers.ComponentHolder
import app.repository.BookingRepositoryHolder
import app.repository.PaymentsRepositoryHolder2
import app.repository.ServiceProvider
import app.lazy2.LazyHolder as Quanetro
import app.core.TimeSync
import app.util.orFalse
import java.math.BigDecimal
import java.util.UUID

/**
 * Its only own state is screenState; the repositories, the meter, location and settings are all
 * reached through global holders on each call.
 */
class ChangeStatusInteractor {
    /**
     * changeStatus, emitPosPaymentState, the finishBooking methods and changeDriverStatus post
     * their outcomes here; Loading is posted first only where a method does so explicitly.
     */
    val screenState = MutableStateLiveData<ScreenState>()

    /**
     * Синхронизировать последние значения счетчика с данными поездки
     */
    private suspend fun updateFareFromQuanetro(booking: Booking) {

        // Используем данные счетчика, только если для поездки включен аппаратный таксометр
        if (!booking.isHardwareQuanetroEnable()) return

        // If the meter is not connected, nothing is written and the booking keeps any AT_DROP_OFF
        // fare it already had.
        if (!Quanetro.getInstance().isConnected()) return

        // Берем данные счетчика, только если он остановлен
        if (Quanetro.getInstance().meterStateFlow.replayCache[0] != MeterState.Stopped) return

        // The breakdown is read only after the Stopped check above, so fare and distance are the
        // values of a halted meter.
        val meterState = Quanetro.getInstance().currentBreakdown()

        // Inside run, fare and distance are meterState's own properties.
        meterState.run {

            // Сохраняем данные счетчика для статуса AT_DROP_OFF в поездке и в репозитории
            booking.setFare(fare, JobStatus.AT_DROP_OFF)
            // The in-memory booking and the repository are both updated, so this object and later
            // loads of the booking hold the same AT_DROP_OFF fare and distance.
            booking.setDistance(distance, JobStatus.AT_DROP_OFF)


            BookingRepositoryHolder.getBookingRepository().setMeterData(
                booking.id, fare, distance, JobStatus.AT_DROP_OFF)

        }
    }

    /**
     * Unlike updateFareFromQuanetro, this writes only to the repository and leaves the in-memory
     * booking unchanged.
     */
    private suspend fun updateFareForStatus(booking: Booking, nextStatus: JobStatus) {

        // Используем данные счетчика?
        if (!booking.isHardwareQuanetroEnable()) return

        // Если переход на новый статус это откат
        if (JobStatus.isBackwardStatus(booking.status, nextStatus)) return

        // Если данные о поездке от этого статуса уже получены, нам они повторно не нужны
        if (booking.getFare(nextStatus) != null) return

        // Получим данные по таксометру, только если таксометр включен в принципе и сейчас активен
        if (!Quanetro.getInstance().isConnected() || !Quanetro.getInstance().isMeterActive) return

        // Если данные о поездке от этого статуса уже получены, нам они повторно не нужны
        if (booking.getFare(nextStatus) != null) return

        // Текущие данные таксометра
        val meterState = Quanetro.getInstance().currentBreakdown()

        // Example: a booking moving forward to a POB status, with no fare stored yet for that
        // status and the meter connected and active, gets the current fare and distance stored
        // under that status. A backward move, or a status that already has a fare, stores nothing.
        BookingRepositoryHolder.getBookingRepository()
            .setMeterData(booking.id, meterState.fare, meterState.distance, nextStatus)
    }

    /**
     * Order matters: the meter must be stopped and the finish allowance met before the fare is
     * copied. The fare is also copied before the destination check, so it is stored even when the
     * flow turns to the stop search.
     */
    private suspend fun finishAtDropOff(driver: Driver, booking: Booking): ScreenState {

        // Проверяем, можно ли завершить поездку с учетом таксометра
        checkCanFinishQuanetro(booking).also {
            // Returns the meter-not-stopped or finish-allowance error without touching the status.
            if (it !is ScreenState.Success<*>) return it
        }

        updateFareFromQuanetro(booking)

        // When the destination is unknown and the drop-off still needs an address, the status is
        // left unchanged and a stop search (manual or automatic) comes first.
        if (checkDestinationUnknown(booking)) {
            return getStopSearchState(driver, booking)
        }

        return BookingRepositoryHolder.getBookingRepository()
            .changeStatus(booking.id, JobStatus.AT_DROP_OFF)
    }

    /**
     * Завершение работы
     */
    private suspend fun finishJob(driver: Driver, booking: Booking, nextStatus: JobStatus, skipConfirm: Boolean): ScreenState {

        // Синхронизация с учетом результата проверки завершения
        getFinishState(driver, booking, nextStatus, skipConfirm).also {
            // The first getFinishState result only sets the flag for synchronizeInstructions: true
            // when no further screen is needed. A sync that does not succeed ends the finish with
            // that result.
            val priceSynced = ServiceProvider.getService().synchronizeInstructions(it is ScreenState.Success<*>)

            if (priceSynced !is ScreenState.Success<*>) return priceSynced
        }

        // After the sync, any screen that getFinishState asks for (signature, voucher, meter
        // price, payment, confirmation) is returned instead of the finish request.
        getFinishState(driver, booking, nextStatus, skipConfirm).also {
            if (it !is ScreenState.Success<*>) return it
        }

        // No driver status is sent with this finish; changeDriverStatus is the path that sends
        // one.
        return finishJobRequest(booking.id, null)
    }

    /**
     * Checks run in a fixed order: backward-status window first, then distance to pickup, then the
     * meter.
     */
    internal suspend fun finishWithStatusCheck(driver: Driver, booking: Booking, nextStatus: JobStatus): ScreenState {
        // Проверка отката статуса
        checkBackwardStatus(driver, booking, nextStatus).also {
            if (it !is ScreenState.Success<*>) return it
        }

        // When the settings allow at-pickup while far away, the distance check is skipped
        // entirely.
        if (!isAtPickupAllowed(booking)) {
            checkDriverFarAway(driver, booking).also {
                if (it !is ScreenState.Success<*>) return it
            }
        }

        checkMeterStatus(booking, nextStatus)

        return ScreenState.Success(Unit)
    }

    /**
     * Used for both the at-pickup and the circling targets.
     */
    private suspend fun handleAtPickupOrCircling(
        driver: Driver,
        booking: Booking,
        nextStatus: JobStatus
    ): ScreenState {
        // Any non-Success result from the checks is returned before meter data is written.
        finishWithStatusCheck(driver, booking, nextStatus).also {
            if (it !is ScreenState.Success<*>) return it
        }

        // Используем данные счетчика?
        updateFareForStatus(booking, nextStatus)

        // updateFareForStatus runs before this call, while booking.status still holds the old
        // status, so its backward-move test compares the old status with the new one.
        return BookingRepositoryHolder.getBookingRepository()
            .changeStatus(booking.id, nextStatus)
    }

    /**
     * On-way only needs the backward-status check; no location or meter checks apply.
     */
    private suspend fun handleOnWay(
        driver: Driver,
        booking: Booking,
        nextStatus: JobStatus
    ): ScreenState {
        // A backward move to on-way after its time window has passed returns
        // BackwardStatusTimeout.
        checkBackwardStatus(driver, booking, nextStatus).also {
            if (it !is ScreenState.Success<*>) return it
        }
        return BookingRepositoryHolder.getBookingRepository()
            .changeStatus(booking.id, nextStatus)
    }

    private suspend fun handlePob(driver : Driver, booking : Booking, nextStatus : JobStatus) : ScreenState {
        // getPobState can return the meter-hire prompt, a backward timeout, a far-away error or a
        // delivery signature screen; any of these stops the change.
        getPobState(driver, booking, nextStatus).also {
            if (it !is ScreenState.Success<*>) return it
        }

        // Используем данные счетчика?
        updateFareForStatus(booking, nextStatus)

        // The meter snapshot above is written before this status change, for the same reason as in
        // handleAtPickupOrCircling.
        BookingRepositoryHolder.getBookingRepository()
            .changeStatus(booking.id, nextStatus).also {
                if (it !is ScreenState.Success<*>) return it
            }

        // By this point the status has already changed. For destination-unknown bookings with
        // searchDUDropoffOnPOB on, the drop-off search is opened next. Because the result is
        // SearchStopScreen rather than Success, dispatchStatusChange does not notify
        // PriteLorTracker here.
        if (booking.isDestinationUnknownPassenger && driver.settings?.searchDUDropoffOnPOB.orFalse()) {
            // A null driver.settings counts as false through orFalse, so no search opens.
            return State.SearchStopScreen(booking.id, SearchAddressFragment.Mode.ADD_DROP)
        }

        return ScreenState.Success(Unit)
    }

    private suspend fun handleResumeJourney(
        booking: Booking,
        nextStatus: JobStatus
    ): ScreenState {

        // A parcel contact or signature screen for the current stop is shown before resuming.
        getResumeJourneyState(booking, nextStatus).also {
            if (it !is ScreenState.Success<*>) return it
        }

        return BookingRepositoryHolder.getBookingRepository()
            .changeStatus(booking.id, nextStatus)
    }

    /**
     * No backward or location checks run here; the repository tries to add the stop at the
     * driver's current position.
     */
    private suspend fun handleStopAndWait(booking: Booking): ScreenState {
        return BookingRepositoryHolder.getBookingRepository()
            .stopAndWaitAtCurrentLocation(booking.id)
            .let {
                // An Empty result means the repository could not add the stop, so the driver picks
                // the address manually. Errors and Success are passed through unchanged.
                if (it is ScreenState.Empty) {
                    State.SearchStopScreen(booking.id, SearchAddressFragment.Mode.ADD_STOP_AND_WAIT_STOP)
                } else it
            }
    }

    private suspend fun handleCompleteDropOff(booking: Booking): ScreenState {

        // A parcel contact screen takes precedence over a signature screen, and both come before
        // COMPLETE_DROP_OFF is sent.
        getCurrentStopState(booking).also {
            if (it !is ScreenState.Success<*>) return it
        }

        return BookingRepositoryHolder.getBookingRepository()
            .changeStatus(booking.id, JobStatus.COMPLETE_DROP_OFF)
    }

    /**
     * Returns the handler's result, or the repository's result for statuses without a handler. A
     * null driver or booking gives Empty rather than an error.
     */
    suspend fun dispatchStatusChange(
        driver : Driver?,
        booking: Booking?,
        nextStatus: JobStatus,
        skipConfirm: Boolean
    ) : ScreenState {
        if (driver == null) return ScreenState.Empty
        if (booking == null) return ScreenState.Empty

        // isDropIn5 targets skip the allowed-next-status check; every other target must be in
        // nextStatuses for this booking and these settings, or the result is Error(-1, null).
        if (!nextStatus.isDropIn5 && !JobStatus.nextStatuses(booking, driver.settings).contains(nextStatus)) {
            return ScreenState.Error(-1, null)
        }

        // The first matching predicate picks the handler, so the order of these branches decides
        // which handler a status gets if it sets more than one flag.
        return when {
            nextStatus.isOnWay -> handleOnWay(driver, booking, nextStatus)
            nextStatus.isAtPickupOrCircling -> handleAtPickupOrCircling(driver, booking, nextStatus)
            nextStatus.isPob -> handlePob(driver, booking, nextStatus)
            nextStatus.isStopAndWait -> handleStopAndWait(booking)
            nextStatus.isResumeJourney -> handleResumeJourney(booking, nextStatus)
            nextStatus.isAtDropOff -> finishAtDropOff(driver, booking)
            nextStatus.isCompleteDropOff -> handleCompleteDropOff(booking)
            nextStatus.isFinished -> finishJob(driver, booking, nextStatus, skipConfirm)
            else -> {
                // A status not matched above goes straight to the repository with no checks, and
                // the repository's result is returned.
                ScreenState.Success(Unit)

                // Смена статуса работы
                val response = BookingRepositoryHolder.getBookingRepository()
                    .changeStatus(booking.id, nextStatus)

                response
            }
        }.apply {
            // Only outcomes that mean the status changed or the job finished notify the tracker.
            // Errors, Empty and screens that still need driver input do not.
            if (this is ScreenState.Success<*>
                || this is State.ShowFinalPrice
                || this is State.JobFinished
            ) {
                PriteLorTracker.Companion.Lifecycle.onBookingStatusChanged(booking.id)
            }
        }
    }

    /**
     * Изменить статус
     */
    suspend fun changeStatus(
        booking: Booking?,
        nextStatus: IdEnum<String>,
        skipConfirm: Boolean = false,
        showLoading: Boolean = false
    ): Boolean {

        // Loading is posted only on request; the final result is always posted below.
        if (showLoading) screenState.postValue(ScreenState.Loading)

        // The driver is loaded for both kinds of status, because job statuses need its settings in
        // dispatchStatusChange.
        val driver = PaymentsRepositoryHolder2.getPaymentsRepository().awaitDriver()

        // Смена статусов водителя
        val response = if (nextStatus is DriverStatus) {
            // Without a driver, a driver-status change gives Empty.
            if (driver == null) ScreenState.Empty
            else (if (booking == null) {
                // Allowed driver statuses come from the current driver status and settings, but
                // only when no booking is given.
                DriverStatus.nextStatuses(driver.getStatus(), driver.settings)
            } else {
                // With a booking present the list is empty, so any DriverStatus target ends in
                // Error(-1, null).
                emptyList()
            })
                .let {
                    if (!it.contains(nextStatus)) {
                        ScreenState.Error(-1, null)
                    } else {
                        ScreenState.Success(Unit)
                    }
                }.let {
                    // Смена статуса водителя
                    if (it is ScreenState.Success<*>) {
                        // The repository's result for the status update becomes the posted
                        // response.
                        PaymentsRepositoryHolder2.getPaymentsRepository()
                            .updateDriverStatus(DriverExecutionStatus(nextStatus))
                    } else it
                }
        } else if (booking == null) {
            // A job status without a booking gives Empty.
            ScreenState.Empty
        } else {
            // Any IdEnum that is not a DriverStatus is cast to JobStatus; an IdEnum of another
            // type throws ClassCastException here.
            val bookingStatus : JobStatus = nextStatus as JobStatus
            dispatchStatusChange(driver, booking, bookingStatus, skipConfirm)
        }

        screenState.postValue(response)
        // Returns true only for Success. Screens such as Signature or Voucher are posted but give
        // false.
        return response is ScreenState.Success<*>
    }

    /**
     * Forward moves always pass. A backward move passes only while isBackwardStatusRelevant allows
     * it for the settings and execution history. driver.settings is asserted non-null, so a driver
     * without settings throws here.
     */
    internal fun checkBackwardStatus(
        driver: Driver,
        booking: Booking,
        nextStatus: JobStatus
    ): ScreenState {

         // Является ли переход откатом статуса
        val isBackwardStatus = JobStatus.isBackwardStatus(booking.status, nextStatus)

        // Разрешен ли еще откат к этому статусу?
        val isBackwardStatusAllowed = JobStatus.isBackwardStatusRelevant(nextStatus, driver.settings!!, booking.executionHistory)

        // Не позволяем изменению статуса, если время отката истекло
        if (isBackwardStatus && !isBackwardStatusAllowed) {
            val formattedStatus = nextStatus.toString(false)
            val message = getFormattedString(
                formattedStatus, resId = R.string.changeStatus_backwardStatusUnavailable
            )
            // The message names the target status, formatted into the backward-status-unavailable
            // string.
            return State.BackwardStatusTimeout(message)
        }

        return ScreenState.Success(Unit)
    }

    /**
     * Gates run in order: meter hire, backward window, distance (only when coming straight from
     * on-way), then delivery signature.
     */
    internal suspend fun getPobState(
        driver: Driver,
        booking: Booking,
        nextStatus: JobStatus,
    ): ScreenState {

        // Таксометр включен, но не запущен
        if (booking.isHardwareQuanetroEnable() && Quanetro.getInstance().isConnected() && !Quanetro.getInstance().isMeterActive) {
            // This is returned before the backward check, so any POB-type target is blocked while
            // the meter is connected but not running.
            return State.QuanetroHiredRequired
        }

        // Обратное поддержание статуса.
        checkBackwardStatus(driver, booking, nextStatus).also {
            if (it !is ScreenState.Success<*>) return it
        }

        // Distance to pickup is checked only when the booking goes straight from on-way to POB,
        // skipping at-pickup.
        if (booking.status.isOnWay && nextStatus.isPob) {
            checkDriverFarAway(driver, booking).also {
                if (it !is ScreenState.Success<*>) return it
            }
        }

        // Подпись при доставке не нужна, если работа уже в статусе POB или дальше
        // либо подпись для поездки недоступна
        return if (booking.status.isPobOrNext && nextStatus.isPob
            || !booking.isDeliverySignatureAvailable
        ) {
            checkMeterStatus(booking, nextStatus)

            // Reached when the booking is already POB or later and the target is POB, or when no
            // delivery signature is available; && binds before ||.
            ScreenState.Success(Unit)
        } else {
            // currentStop and its contact are asserted non-null, so a booking that needs a
            // signature but lacks either one throws here.
            val stop = booking.currentStop!!

            State.Signature(
                booking.id,
                stop.id,
                stop.contact!!,
                nextStatus
            )
        }
    }

    /**
     * This is pure: it reads only the booking and makes no repository or meter calls.
     */
    internal fun getCurrentStopState(
        booking: Booking,
    ): ScreenState {
        // Without a current stop, neither screen can be built and the result is Success.
        val stop = booking.currentStop
        return when {
            stop != null && booking.isAddParcelContactAvailable(stop) -> State.AddParcelContact(
                booking.id,
                stop.id,
                JobStatus.COMPLETE_DROP_OFF,
                stop.type,
            )

            // The stop's contact is asserted non-null for the signature screen.
            stop != null && booking.isDeliverySignatureAvailable -> State.Signature(
                booking.id,
                stop.id,
                stop.contact!!,
                JobStatus.COMPLETE_DROP_OFF
            )
            else -> ScreenState.Success(Unit)
        }
    }

    /**
     * Uses the same order as getCurrentStopState, but the parcel contact screen is tagged
     * RESUME_JOURNEY and the signature carries nextStatus.
     */
    internal fun getResumeJourneyState(
        booking: Booking,
        nextStatus: JobStatus,
    ): ScreenState {
        // A booking without a current stop resumes with no extra screen.
        return booking.currentStop?.let { stop ->
            when {
                booking.isAddParcelContactAvailable(stop) -> State.AddParcelContact(
                    booking.id,
                    stop.id,
                    JobStatus.RESUME_JOURNEY,
                    stop.type)

                booking.isDeliverySignatureAvailable -> State.Signature(
                    booking.id,
                    stop.id,
                    stop.contact!!,
                    nextStatus,
                )

                else -> ScreenState.Success(Unit)
            }
        } ?: ScreenState.Success(Unit)
    }

    /**
     * Проверка, что водитель находится рядом с точкой подачи
     */
    private suspend fun checkDriverFarAway(
        driver: Driver,
        booking: Booking,
    ): ScreenState {
        // Текущее местоположение водителя
        val driverLatLng = LocationLiveData.instance.currentLocation()?.toLatLng()

        // When there is no position, the check fails only if GPS is reported OFF. With GPS on but
        // no fix yet, the driver is allowed through.
        if (driverLatLng == null) {
            return if (GpsLiveData.instance.value == GpsState.OFF) {
                ScreenState.Error(
                    message = ComponentHolder.getComponent()
                        .getString(R.string.mainFragment_farAway_noDriverPosition)
                )
            } else return ScreenState.Success(Unit)
        }

        // 100.0 is used when settings are null or give no radius for this booking.
        val radius = driver.settings?.getRadiusFarawayFromPickUp(booking) ?: 100.0

        // Example: with the default 100.0 radius, the result is Success only if
        // checkDriverCloseToPickup accepts the driver's position for that radius; otherwise it is
        // the far-away error.
        return if (booking.checkDriverCloseToPickup(driverLatLng, radius)) {
            ScreenState.Success(Unit)
        } else {
            ScreenState.Error(
                message = ComponentHolder.getComponent().getString(R.string.mainFragment_farAway)
            )
        }
    }

    /**
     * CheckMeter Status
     */
    private fun checkMeterStatus(booking: Booking, nextStatus: JobStatus): ScreenState {
        // Используем данные со счетчика?
        if (!booking.isHardwareQuanetroEnable()) return ScreenState.Success(Unit)

        // Если переход на новый статус является обратным откатом
        if (JobStatus.isBackwardStatus(booking.status, nextStatus)) return ScreenState.Success(Unit)

        // Если данные о поездке от этого статуса уже получены, нам они повторно не нужны
        if (booking.getFare(nextStatus) != null) return ScreenState.Success(Unit)

        // Получим данные с таксометра, только если он включен в принципе и сейчас активен
        if (Quanetro.getInstance().isConnected() && Quanetro.getInstance().isMeterActive) return ScreenState.Success(Unit)

        // Обращаемся к таксометру менеджера счетчиков
        MeterManager.getInstance()

        return ScreenState.Success(Unit)
    }

    /**
     * Called by finishAtDropOff before any meter data is copied.
     */
    internal suspend fun checkCanFinishQuanetro(booking: Booking): ScreenState {
        // Аппаратный таксометр должен быть остановлен перед завершением
        if (booking.isHardwareQuanetroEnable() && Quanetro.getInstance().isConnected()
            && Quanetro.getInstance().meterStateFlow.replayCache[0] != MeterState.Stopped
        ) {
            // At AT_DROP_OFF the connected meter must be Stopped, while getFinishState later
            // requires ForHire. So the meter must move from Stopped to ForHire between drop-off
            // and finish.
            return ScreenState.Error(messageRes = R.string.mainFragment_quanetroNotStopped)
        }

        // проверка допуска при завершении
        if (!BookingRepositoryHolder.getBookingRepository().isFinishAllowanceMet(booking, true)) {
            // Checked for every booking, whether or not it uses the meter.
            return ScreenState.Error(messageRes = R.string.mainFragment_finishAllowanceFailed)
        }
        return ScreenState.Success(Unit)
    }

    /**
     * Check who to show qr code, voucher or call suggestion
     */
    internal fun getFinishState(driver: Driver, booking: Booking, nextStatus: JobStatus, skipConfirm : Boolean): ScreenState {

        // Таксометр должен быть в режиме ForHire
        if (booking.isHardwareQuanetroEnable() && Quanetro.getInstance().isConnected()
            && Quanetro.getInstance().meterStateFlow.replayCache[0] != MeterState.ForHire
        ) {
            // Finishing needs the connected meter in ForHire; any other meter state blocks the
            // finish with this error.
            return ScreenState.Error(messageRes = R.string.mainFragment_quanetroEndJob)
        }

        // Нужна ли подпись пассажира
        if (booking.isPassengerSignatureAvailable) {

            // The signature is taken at the last stop, from the first passenger that allows one;
            // first throws if no passenger matches.
            return State.Signature(
                booking.id,
                booking.lastStop.id,
                booking.passengers.first { it.isTakePassengerSignatureAvailable(booking) },
                nextStatus
            )
        }

        // Если пользователь является компанией, ему может понадобиться заполнить ваучер
        val isCompany = booking.price?.mainPaymentType?.isInvoicePayment.orFalse()
        // A missing account or settings counts as not required.
        val isAccountVoucherRequired = booking.account?.settings?.voucherRequired ?: false
        // The voucher screen needs all three: invoice payment, an account that requires a voucher,
        // and no voucher uploaded yet. passengers.first() throws on an empty list.
        if (isCompany && isAccountVoucherRequired && !booking.voucherUploaded) {

            return State.Voucher(
                booking.id,
                booking.lastStop.id,
                booking.passengers.first(),
                nextStatus
            )
        }

        // если требуется аппаратный quanetro request meter price
        val hardwareQuanetroRequired = booking.isHardwareQuanetroRequired
        Logger.info("Meter price required: $hardwareQuanetroRequired")
        // When the meter price is still required, the flow stops here and the later payment gates
        // do not run.
        if (hardwareQuanetroRequired) {
            return State.AtDropOffMeterPriceRequired(booking.id)
        }

        // если требуется напоминание о разделении платежа
        if (booking.isShowSplitPaymentReminderRequired()) {
            return State.SplitPaymentReminder(booking.id)
        }

        // Если с начала поездки не прошло разрешенное время, завершить работу нельзя
        if (isFinishTimeLimitExceeded(booking, driver.settings)) {
            // Returned while still inside the allowed-finish window from
            // isFinishTimeLimitExceeded. The flag is false when settings are null.
            return State.TimeLimitToFinishJobExceededState(driver.settings?.enableCallController ?: false)
        }

        // Если выбрана QR Платежная система, покажите их перед экраном Изменить статус
        if (booking.needPayByQrCode()) {
            // QR payment is checked before POS terminal payment, so a booking that needs both
            // shows the QR screen first.
            return State.QrCodePayment(booking.id, false)
        }

        if (booking.needPayByPosTerminal()) {
            return getPosPaymentState(booking)
        }

        // если флаг диалога завершения работы включен
        if (driver.settings?.isDisplayJobFinishDialog().orFalse() && !skipConfirm) {
            // Passing skipConfirm as true bypasses only this confirmation; every earlier gate
            // still runs.
            return State.FinishJobConfirm(booking.id)
        }

        return ScreenState.Success(Unit)
    }

    /**
     * Picks the payment screen from the booking's terminal type. SumUp and Square also need their
     * activity to resolve, and Square also needs a compatible device. A null price, payment or
     * type falls to the unknown-terminal error.
     */
    fun getPosPaymentState(booking: Booking): ScreenState {
        return when (booking.price?.posPayment?.terminalType) {
            PaymentTerminalType.SUMUP -> {
                val intent = Intent()
                // The activity is addressed by class name, so canResolveActivity decides whether
                // this flow is available.
                intent.setClassName(
                    ComponentHolder.getComponent().applicationContext,
                    "com.telsaria.taxi.mobile.driver.sumup.SumupPaymentActivity"
                )

                if (!intent.canResolveActivity()) {

                    return ScreenState.Error(
                        message = getFormattedString(
                            resId = R.string.sumup_unavailablePaymentTypeError
                        )
                    )
                }

                State.StartSumupPaymentFlow(booking.id)
            }
            // The myPOS branch always ends in the unavailable error.
            PaymentTerminalType.MYPOS -> {
                // Оплата через myPOS недоступна
                ComponentHolder
                    .getComponent()
                    .paymentModules()
                    .myPos

                ScreenState.Error(
                    message = getFormattedString(
                        resId = R.string.myPos_unavailablePaymentTypeError
                    )
                )
            }
            PaymentTerminalType.SQUARE -> {
                val intent = Intent()
                intent.setClassName(
                    ComponentHolder.getComponent().applicationContext,
                    "com.telsaria.taxi.mobile.driver.square.ui.SquarePaymentActivity"
                )
                // Same resolution check as SumUp; if it fails, the Square error is returned before
                // the device check runs.
                if (!intent.canResolveActivity()) {
                    return ScreenState.Error(
                        message = getFormattedString(
                            resId = R.string.squarePayment_unavailablePaymentTypeError
                        )
                    )
                }

                // An incompatible device gives SquareAppError rather than a plain error.
                if (!ComponentHolder
                        .getComponent()
                        .paymentModules()
                        .square
                        .isDeviceCompatibleWithSquareSDK.invoke()
                ) {
                    return State.SquareAppError
                }

                // price is non-null here, because terminalType was read through
                // booking.price?.posPayment.
                State.StartSquareTerminalPayment(
                    booking,
                    booking.number,
                    booking.price!!.posPrice()
                )
            }
            // The common terminal has no availability checks at all.
            PaymentTerminalType.COMMON -> {
                State.StartCommonTerminalPayment(
                    booking,
                    booking.number,
                    booking.price!!.posPrice()
                )
            }
            else -> {
                Logger.info("Terminal type not specified")
                return ScreenState.Error(
                    message = getFormattedString(resId = R.string.payments_error_unknownTerminal)
                )
            }
        }
    }

    /**
     * Reloads the booking and posts a POS payment state only if it still needs terminal payment;
     * otherwise nothing is posted.
     */
    suspend fun emitPosPaymentState(bookingId: UUID) {
        val booking = BookingRepositoryHolder
            .getBookingRepository()
            .loadBooking(bookingId)
        if (booking != null && booking.needPayByPosTerminal()) {
            screenState.postValue(
                getPosPaymentState(booking)
            )
        }
    }

    /**
     * Завершить работу с сообщением об успешной оплате
     * */
    suspend fun finishBookingWithPrompt(bookingId: UUID) {
        // The price is marked as POS-paid before the booking is reloaded. changeStatus then runs
        // the full FINISHED flow and posts its outcome; if the reload gives null, Empty is posted.
        screenState.postValue(ScreenState.Loading)
        val bookingRepo = BookingRepositoryHolder.getBookingRepository()
        bookingRepo.markPriceAsPosPaid(bookingId)
        val booking = bookingRepo.loadBooking(bookingId)
        changeStatus(booking, JobStatus.FINISHED)
    }

    /**
     * Завершить работу без сообщения об успешной платежной операции
     * */
    suspend fun finishBookingSilently(bookingId: UUID) {
        // Same steps as finishBookingWithPrompt.
        screenState.postValue(ScreenState.Loading)
        val bookingRepo = BookingRepositoryHolder.getBookingRepository()
        bookingRepo.markPriceAsPosPaid(bookingId)
        val booking = bookingRepo.loadBooking(bookingId)
        changeStatus(booking, JobStatus.FINISHED)
    }

    /**
     * When settings are null, the automatic search is still tried, because the first check needs
     * non-null settings.
     */
    suspend fun getStopSearchState(driver : Driver, booking: Booking) : ScreenState {
        // Если автоматический поиск пункта назначения отключен в настройках, сразу показываем экран поиска
        if (driver.settings != null && !driver.settings?.searchDUDropoffOnFinish.orFalse()) {
            // The automatic search is off, so the driver enters the destination manually.
            return State.SearchStopScreen(booking.id, SearchAddressFragment.Mode.ADD_DESTINATION_UNKNOWN_STOP)
        }

        // Empty from the automatic attempt falls back to the manual search screen. Any other
        // result, including errors, is returned as is.
        return BookingRepositoryHolder.getBookingRepository().addDestinationUnknownStopAuto(booking.id).let { autoRequestResponse ->
                if (autoRequestResponse is ScreenState.Empty) {
                    State.SearchStopScreen(booking.id, SearchAddressFragment.Mode.ADD_DESTINATION_UNKNOWN_STOP)
                } else autoRequestResponse
        }
    }

    /**
     * True only when there is a known driver position, no current stop, an unknown or as-directed
     * destination, and either a single stop or a driver outside the radius of the last stop.
     */
    private suspend fun checkDestinationUnknown(booking : Booking) : Boolean {
        val currentStop = booking.currentStop

        // With no position, this gives false, so the finish goes ahead without a stop search.
        val driverLatLng = LocationLiveData.instance.currentLocation()?.toLatLng()  ?: return false

        // Текущая остановка есть или пункт назначения известен
        if (currentStop != null || !booking.isDestinationUnknownOrAsDirected()) {
            return false
        }

        // Единственная остановка, поэтому нам нужно добавить пункт назначения
        if (booking.stops.size == 1) return true

        // Проверяем, находится ли водитель в радиусе от последней остановки
        val driver = PaymentsRepositoryHolder2.getPaymentsRepository().awaitDriver()!!
        // awaitDriver is asserted non-null above. Settings without a radius fall back to 100.0,
        // the same as in checkDriverFarAway.
        val radius = driver.settings?.getRadiusFarawayFromPickUp(booking) ?: 100.0
        val dropoffIsSet = booking.lastStop.address.toLatLng()?.isWithinDistance(driverLatLng, radius)

        // True means the driver is outside the radius of the last stop, and this sends the finish
        // to the stop search. A last stop without coordinates counts as reached.
        return dropoffIsSet == false
    }

    /**
     * Screen outcomes that need UI action before (or instead of) a status change; they travel
     * through screenState with the other ScreenState values.
     */
    sealed class State : ScreenState() {

        /**
         * This extends ScreenState directly, so is State checks do not match it.
         */
        object QuanetroHiredRequired : ScreenState()

        /**
         * nextStatus carries the status the flow was heading to when the signature was requested.
         */
        class Signature constructor(
            val bookingId: UUID,
            val stopId: UUID,
            val passenger: Passenger,
            val nextStatus: JobStatus,
        ) : State()

        class Voucher internal constructor(
            val bookingId: UUID,
            val stopId: UUID,
            val passenger: Passenger,
            val nextStatus: JobStatus,
        ) : State()

        class SearchStopScreen(val bookingId: UUID,
                               val stopType: SearchAddressFragment.Mode) : State()

        class AddParcelContact(
            val bookingId: UUID,
            val stopId: UUID,
            val nextStatus: JobStatus,
            val stopType: StopType
        ) : State()

        /**
         * Returned by finishJobRequest when the finish response has no price.
         */
        class JobFinished(
            val bookingId: UUID
        ) : State()

        class QrCodePayment(
            val bookingId: UUID,
            val showPrompt: Boolean,
        ) : State()

        class TimeLimitToFinishJobExceededState(val callControllerEnabled : Boolean) : State()
        class AtDropOffMeterPriceRequired(val bookingId: UUID) : State()

        class AtPickupOrPobMeterPriceRequired(val bookingId: UUID, val nextStatus: JobStatus) : State()

        class SplitPaymentReminder(val bookingId: UUID) : State()

        /**
         * Built from the finish response's number and price.
         */
        class ShowFinalPrice(val number: String, val price: FinalPrice) : State()

        class FinishJobConfirm(val bookingId: UUID) : State()

        /** Сообщение с пояснением, почему отмена изменения статуса невозможна, так как
         * прошло время для обратной поддержки статуса */
        class BackwardStatusTimeout(val message : String?): State()

        /**
         *  Безусловный запуск процесса в собственном SumupPaymentActivity
         */
        class StartSumupPaymentFlow(val bookingId: UUID) : State()

        class StartMyPosPaymentFlow protected constructor() : State()

        /**
         * Приложение Square не поддерживаются SDK для данной модели телефона
         */
        object SquareAppError : State()

        /**
         * Безусловное начало процесса в SquarePaymentActivity собственном
         */
        class StartSquareTerminalPayment(
            val booking: Booking,
            val bookingNumber: String,
            val price: BigDecimal,
        ) : State()

        class StartCommonTerminalPayment(
            val booking: Booking,
            val bookingNumber: String,
            val price: BigDecimal,
        ) : State()
    }

    // Завершение работы еще не разрешено: с момента DRIVER_ON_WAY прошло меньше allowFinishAfterMins минут
    fun isFinishTimeLimitExceeded(booking: Booking, settings: DriverSettings?): Boolean {
        // Null settings or a null allowFinishAfterMins give false.
        val enableTimerToCancelFinishStatus = settings?.allowFinishAfterMins ?: return false
        // Ограничение отключено
        if (enableTimerToCancelFinishStatus == 0) return false

        // Uses the first DRIVER_ON_WAY entry in the history; without one, the limit does not
        // apply.
        val onWayStatusTime = booking.executionHistory.firstOrNull { it.status == JobStatus.DRIVER_ON_WAY }
            ?.date

        if (onWayStatusTime == null) {
            return false
        }

        // Example: allowFinishAfterMins = 15 adds 900 seconds to the on-way time.
        val finishAllowedAfter = DateUtils.addSeconds(enableTimerToCancelFinishStatus * 60, onWayStatusTime)
        // True while the synced clock is still before that moment, meaning the finish is blocked.
        return TimeSync.instance.now().before(finishAllowedAfter)
    }


    /**
     * Вызываем запрос на завершение работы
     * @param driverStatus код статуса водителя
     */
    private suspend fun finishJobRequest(bookingUuid: UUID, driverStatus: DriverStatus?): ScreenState {

        // Errors and other non-Success results from the repository are returned unchanged.
        val result = BookingRepositoryHolder.getBookingRepository()
            .finishBooking(bookingUuid, driverStatus)

        if (result !is ScreenState.Success<*>) return result

        // A Success whose data is not a FinishJobResponse is returned as the plain Success.
        val r = result.data as? FinishJobResponse ?: return result

        // Показать финальную цену диалога, если ответ возвращается сервером
        // В противном случае продолжить для завершения пути
        if (r.price != null) {
            // When the server returns a price, the final price screen is shown in place of
            // JobFinished.
            return State.ShowFinalPrice(r.number, r.price)
        }

        return State.JobFinished(bookingUuid)
    }

    /**
     * Сменить статус водителя
     */
    suspend fun changeDriverStatus(bookingId: UUID, driverStatus: DriverStatus) {
        // Posts Loading, then the result of finishing the booking with the given driver status.
        screenState.postValue(ScreenState.Loading)
        screenState.postValue(
            finishJobRequest(bookingId, driverStatus)
        )
    }

    /**
     * awaitDriver is asserted non-null, and a driver without settings gives false.
     */
    suspend fun isAtPickupAllowed(booking: Booking): Boolean {
        return PaymentsRepositoryHolder2.getPaymentsRepository().awaitDriver()!!
            .settings
            ?.isEnableAtPickupIfFaraway(booking)
            .orFalse()
    }
}
