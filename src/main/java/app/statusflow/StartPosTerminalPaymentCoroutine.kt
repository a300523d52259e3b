/*
 * Starts POS terminal payment by having the interactor emit payment state for the booking.
 */
package app.statusflow

import java.util.UUID

suspend fun ChangeStatusViewModel.startPosTerminalPayment(bookingId: UUID) {
    ChangeStatusInteractorHolder.getInteractor().emitPosPaymentState(bookingId = bookingId)
}
