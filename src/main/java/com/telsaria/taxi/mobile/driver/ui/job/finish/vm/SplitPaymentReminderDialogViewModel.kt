/*
 * On creation, the view model loads the booking by id and, if one is found, posts a Success state.
 * That state lists each reminded payment type paired with its formatted amount. Nothing is posted
 * when the booking is missing. State adds a Dismiss case alongside Success.
 */
package com.telsaria.taxi.mobile.driver.ui.job.finish.vm

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.PaymentType
import pricing.PriceFormatterProvider
import app.repository.BookingRepositoryHolder
import app.viewmodel.BaseViewModel
import java.math.BigDecimal
import java.util.UUID

class SplitPaymentReminderDialogViewModel(
        val bookingId: UUID
): BaseViewModel() {

    init {
        launch {
            val booking = BookingRepositoryHolder.getBookingRepository().loadBooking(bookingId)
            if (booking != null) {
                val priceIncludesTypes = ArrayList<PaymentType>()

                // Remind about the cash and POS parts of a split price that have a positive amount
                booking.price?.totalPriceSplit?.run {
                    firstOrNull { it.isCashPayment }
                            ?.price?.takeIf { it.compareTo(BigDecimal.ZERO) == 1 }
                            ?.let { booking.price?.paymentTypes?.firstOrNull { it.isCashPayment }?.let { type -> priceIncludesTypes.add(type) } }

                    firstOrNull { it.isPOSPayment }
                            ?.price?.takeIf { it.compareTo(BigDecimal.ZERO) == 1 }
                            ?.let { booking.price?.paymentTypes?.firstOrNull { it.isPOSPayment }?.let { type -> priceIncludesTypes.add(type) } }
                }

                // The list holds at most two pairs, cash first. Each type's amount is looked up
                // again in totalPriceSplit by matching paymentCode to the type's code, falling
                // back to zero if no entry matches.
                val data = priceIncludesTypes.map {
                    // A formatter is created for each type from the booking's extBooking.
                    val formatter = PriceFormatterProvider.get().create(booking.extBooking)
                    val price = booking.price?.totalPriceSplit
                            ?.firstOrNull { split -> split.paymentCode == it.code }?.price ?: BigDecimal.ZERO
                    Pair(it, formatter.format(price))
                }

                postState(ScreenState.Success(data))
            }
        }
    }

    sealed class State: ScreenState() {
        object Dismiss: State()
    }
}
