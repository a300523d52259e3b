/*
 * Builds the text shown in the dialog that finishes a job, and keeps it current. On start the view
 * model picks the driver's next status from the job count and pushes it into the replaying status
 * flow. It then combines the booking, status and driver-settings streams, so a new value from any
 * of them rebuilds a DetailsOnFinish state and posts it to screenState. The companion functions
 * turn a booking, status and settings into the price title, payment line, next-status line and
 * button label. The text builders that read booking.price throw IllegalStateException when the
 * booking has no price.
 */
package com.telsaria.taxi.mobile.driver.ui.job.finish.vm

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.PaymentType
import com.telsaria.taxi.mobile.driver.db.data.Price
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import livedata.MutableStateLiveData
import pricing.getPriceFormatterFactory
import app.repository.BookingRepositoryHolder.getBookingRepository
import app.repository.PaymentsRepositoryHolder2.getPaymentsRepository
import app.common.getFormattedString
import app.viewmodel.BaseViewModel
import java.util.UUID

open class FinishJobDialogViewModel(bookingId: UUID) : BaseViewModel() {

    val bookingFlow: Flow<Booking> = getBookingRepository().observeBooking(bookingId).filterNotNull()
    /**
     * With replay 1 and DROP_OLDEST, emit never suspends and late collectors still get the latest
     * status. A later emit replaces the current status and triggers a rebuild through combine.
     */
    val statusFlow: MutableSharedFlow<DriverStatus> = MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val settingsFlow: Flow<DriverSettings> = getPaymentsRepository().observeDriverSettings()
    val screenState: MutableStateLiveData<ScreenState> = MutableStateLiveData()

    init {
        launch {
            // The status is emitted before combine starts collecting and still reaches it through
            // the replay. combine produces nothing until every source has emitted once, so without
            // this emit the dialog would never get a state.
            val nextStatus = determineNextStatus()
            statusFlow.emit(nextStatus)
            combine(
                bookingFlow,
                statusFlow,
                settingsFlow,
                ::Triple
            ).collect { value ->
                publishDetails(value.first, value.second, value.third)
            }
        }
    }

    // The driver stays on a job while more than one is counted.
    suspend fun determineNextStatus(): DriverStatus {
        val jobs = getBookingRepository().getJobCount()
        // A job count of 2 gives DOING_JOB; a count of 1 or 0 gives ONLINE.
        return if (jobs > 1) {
            DriverStatus.DOING_JOB
        } else {
            DriverStatus.ONLINE
        }
    }

    open fun publishDetails(
        booking: Booking,
        nextStatus: DriverStatus,
        driverSettings: DriverSettings
    ) {
        // Runs once for every combined emission from the init collector and builds a fresh state
        // each time, so the screen always shows the latest booking, status and settings together.
        State.DetailsOnFinish(
            priceTitle = getPriceTitle(booking),
            priceDescription = getDescriptionText(booking),
            paymentTitle = getPaymentText(booking),
            changePaymentTypeAvailable = booking.isChangePaymentTypeAvailable(),
            nextStatusTitle = getNextStatusText(nextStatus, driverSettings),
            finishButtonTitle = getFinishButtonText(nextStatus, driverSettings)
        ).also {
            screenState.value = it
        }
    }

    /**
     * The base version ignores price and returns a fixed string; because the function is open, a
     * subclass can change it.
     */
    open fun getAlreadyPaidText(price: Price): String {
        return getFormattedString(resId = R.string.jobDetails_alertBox_payment_notifyAlreadyPaid)
    }

    fun getDescriptionText(booking: Booking): String {
        val price = checkNotNull(booking.price) { "Price must be not null on finish job" }
        val clientPrice = price.getClientPrice(booking.status)
        // A null client price counts as having no entries, which sends the booking to the last
        // branch below.
        val prices = clientPrice?.prices ?: emptyList()

        // A split payment with one price entry finds its caption by matching the entry's payment
        // code. first throws NoSuchElementException if no listed type has that code.
        return if (price.isSplitPayment && prices.size == 1) {
            val mainType = price.paymentTypes.first { it.code == prices[0].paymentCode }
            getFormattedString(
                mainType.caption, prices[0].price,
                resId = R.string.finishJobDialog_descriptionTitle_onePayment
            )
        } else if (price.isSplitPayment && prices.size == 2) {
            // With two entries, the first amount goes with the main type and the second with the
            // additional type. The !! throws if the additional type is null.
            val additionalType = price.additionalPaymentType!!
            getFormattedString(
                price.mainPaymentType.caption,
                prices[0].price,
                additionalType.caption,
                prices[1].price,
                resId = R.string.finishJobDialog_descriptionTitle_twoPayment
            )
        } else {
            // Reached when the payment is not split, or when it is split but has 0 or more than 2
            // entries.
            if (booking.isWaitingPayment()) {
                getFormattedString(resId = R.string.jobDetails_alertBox_payment_warnTake)
            } else {
                getAlreadyPaidText(price)
            }
        }
    }

    sealed class State : ScreenState() {
        class DetailsOnFinish(
            val priceTitle: String,
            val priceDescription: String,
            val paymentTitle: String,
            val changePaymentTypeAvailable: Boolean,
            val nextStatusTitle: String?,
            val finishButtonTitle: String,
        ) : State()

        class Finish(val bookingId: UUID, val nextStatus: DriverStatus) : State()

        class ChangePaymentType(
            val bookingId: UUID,
            val selectedPaymentType: PaymentType,
            val currentPaymentType: PaymentType?
        ) : State()

        class ChangePaymentTypeDialog(
            val bookingId: UUID,
            val paymentTypes: List<PaymentType>,
            val currentPaymentType: PaymentType
        ) : State()

        class PayByPosTerminal(val bookingId: UUID) : State()

        class ChangeNextStatus(
            val currentNextStatus: DriverStatus,
            val availableStatuses: ArrayList<DriverStatus>
        ) : State()
    }

    companion object {

        fun getFinishButtonText(nextStatus: DriverStatus, driverSettings: DriverSettings): String {
            // The generic finish label is used when settings list no finish-dialog statuses or the
            // next status is a job status. Otherwise the status-specific label is used, falling
            // back to the generic label when the status has no text resource.
            return if (driverSettings.jobFinishDialogDriverStatuses.isEmpty() || nextStatus.isDoingJob) {
                getFormattedString(resId = R.string.finishJobDialog_finishButton)
            } else {
                getFormattedString(resId = nextStatus.getStatusTextRes() ?: R.string.finishJobDialog_finishButton)
            }
        }

        fun getNextStatusText(
            nextStatus: DriverStatus,
            driverSettings: DriverSettings
        ): String? {
            // A null result means no next-status line. For example, an empty settings list gives
            // null even for ONLINE, and a job status always gives null.
            return when {
                driverSettings.jobFinishDialogDriverStatuses.isEmpty() -> {
                    null
                }

                nextStatus.isDoingJob -> {
                    null
                }

                else -> {
                    nextStatus.getStatusTextRes()?.let { getFormattedString(resId = it) }
                }
            }
        }

        /**
         * Only these five statuses have text. Any other status gets null, which hides the
         * next-status line and leaves the generic button label.
         */
        fun DriverStatus.getStatusTextRes(): Int? {
            return when (this) {
                DriverStatus.ONLINE -> R.string.finishJobDialog_finishWithStatusOnline
                DriverStatus.ON_BREAK -> R.string.finishJobDialog_finishWithStatusOnBreak
                DriverStatus.OFFLINE -> R.string.finishJobDialog_finishWithStatusOffline
                DriverStatus.GOING_HOME -> R.string.finishJobDialog_finishWithStatusGoingHome
                DriverStatus.CHARGING -> R.string.finishJobDialog_finishWithStatusCharging
                else -> null
            }
        }

        fun getPaymentText(booking: Booking): String {
            val price = checkNotNull(booking.price) { "Price must be not null on finish job" }
            val typesPrice = checkNotNull(booking.price) { "Price must be not null on finish job" }
            // The offered list depends on whether the main payment type can be changed: main types
            // if it can, additional types otherwise.
            val availableTypes =
                if (booking.isChangeMainPaymentTypeAvailable()) typesPrice.availableMainPaymentTypes else typesPrice.availableAdditionalPaymentTypes
            // The branches are checked in order, so exactly one alternative gives "change to" that
            // type even when the payment is split. With 0 or several alternatives, a split payment
            // gets the generic change text. Otherwise the main type's caption is shown.
            return when {
                availableTypes.size == 1 -> {
                    getFormattedString(availableTypes.first().caption, resId = R.string.finishJobDialog_changePaymentTo)
                }

                price.isSplitPayment -> {
                    getFormattedString(resId = R.string.finishJobDialog_changePaymentType)
                }

                else -> {
                    getFormattedString(price.mainPaymentType.caption, resId = R.string.finishJobDialog_paymentBy)
                }
            }
        }

        // The payment type's finish caption replaces the generic title unless the payment is split.
        fun getPriceTitle(booking: Booking): String {
            val price = checkNotNull(booking.price) { "Price must be not null on finish job" }
            var priceFormat: String? = booking.quanetro?.price
            val priceString: String = price.mainPaymentType.finishCaption.orEmpty()

            // The quanetro price is used only when the virtual quanetro is enabled and has a
            // non-empty price; otherwise the total price is formatted for this booking.
            if (!booking.isVirtualQuanetroEnable() || priceFormat.isNullOrEmpty()) {
                val priceValue = price.totalPrice
                priceFormat =
                    getPriceFormatterFactory().create(booking.extBooking).format(priceValue)
            }

            // After the block above priceFormat holds either the quanetro price or the formatter's
            // output. If that output is empty, the title falls back to the generic finish label.
            var title = if (priceFormat.isEmpty()) {
                getFormattedString(resId = R.string.finishJobDialog_finishButton)
            } else {
                getFormattedString(priceFormat, resId = R.string.finishJobDialog_priceTitle)
            }
            // When the finish caption applies, a POS-paid booking returns the POS-paid title and
            // skips the caption. Otherwise the caption is the format pattern and the price is its
            // argument; a caption "%s due" with price "12.50" gives "12.50 due".
            if (!price.isSplitPayment && priceString.isNotEmpty()) {
                if (price.posPaid) {
                    return getFormattedString(priceFormat, resId = R.string.finishJobDialog_priceTitle_posPaid)
                }
                title = String.format(priceString, priceFormat)
            }
            return title
        }
    }
}
