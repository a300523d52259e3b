/*
 * Shows a booking's payment QR code with its formatted price, and switches to an empty screen once
 * the booking's payment link goes away. Two coroutines started in init run independently and both
 * write through postState. One loads the booking once and posts a Success pair of bitmap and price
 * text. The other watches the booking and, when the link becomes null, sends a completion
 * notification and posts Empty.
 */
package qrpayment

import android.graphics.BitmapFactory
import app.core.CoordinatorHolder
import app.viewmodel.BaseViewModel
import kotlin.io.encoding.Base64 as Base64Decoder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.events.QrCodePaymentCompletedNotification
import pricing.getPriceFormatterFactory
import app.repository.BookingRepositoryHolder.getBookingRepository
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import java.util.UUID

class QrCodePaymentViewModel(val bookingId: UUID) : BaseViewModel() {
    /**
     * Taken once at construction and used only to send the completion notification.
     */
    private val eventCoordinator = CoordinatorHolder.coordinator()

    init {
        launch {
            val booking = getBookingRepository().loadBooking(bookingId)
            if (booking != null) {
                // A booking without a QR image or a price posts nothing here; a cleared link
                // reaches the empty state through the collector below.
                val qrCodeImage = booking.paymentLink?.qrCodeImageBase64
                val bookingPrice = booking.price
                if (qrCodeImage != null && bookingPrice != null) {
                    // Kotlin's Base64 decode throws IllegalArgumentException on input that is not
                    // valid Base64.
                    val imageData = Base64Decoder.decode(qrCodeImage)
                    val bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
                    // The price shown is the QR-specific amount, formatted by a formatter chosen
                    // from extBooking.
                    val amount = bookingPrice.qrCodePrice()
                    val price = getPriceFormatterFactory().create(booking.extBooking).format(amount)
                    postState(ScreenState.Success(bitmap to price))
                }
            }
        }
        launch {
            getBookingRepository().observeBooking(bookingId)
                    .distinctUntilChangedBy { booking -> booking?.paymentLink }
                    .filterNotNull()
                    .collect { booking: Booking ->
                        if (booking.paymentLink == null) {
                            eventCoordinator.sendNotification(QrCodePaymentCompletedNotification(booking.id, booking.number))
                            postState(ScreenState.Empty)
                        }
                    }
        }
    }
}
