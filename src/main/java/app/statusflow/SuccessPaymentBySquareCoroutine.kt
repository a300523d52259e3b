/*
 * Handles a successful Square payment by having the interactor finish the booking with a prompt.
 */
package app.statusflow

import java.util.UUID

suspend fun ChangeStatusViewModel.successPaymentBySquare(bookingId: UUID) {
    ChangeStatusInteractorHolder.getInteractor().finishBookingWithPrompt(bookingId = bookingId)
}
