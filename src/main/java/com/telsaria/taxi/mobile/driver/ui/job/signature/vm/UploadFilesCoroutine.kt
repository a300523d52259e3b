/*
 * Uploads the files collected for one passenger at one stop and then posts a single combined state
 * to the view model. For each signature method the passenger's signature record offers, it starts
 * an upload when the local file exists, or marks that method skipped in the repository when the
 * file is missing. The voucher photo depends only on its file. Uploads run as children of the
 * caller's scope and are awaited together, so the state is posted only once all of them have
 * finished. Each nested class wraps one repository upload.
 */
package com.telsaria.taxi.mobile.driver.ui.job.signature.vm

import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.SignatureMethodType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class UploadFilesCoroutine (val viewModel: SignatureDetailsViewModel) {
    suspend fun run(parentScope: CoroutineScope){
        val passenger = viewModel.passenger

        // This list holds only the uploads that were started. If no file exists, awaitAll returns
        // an empty list and FilesUploaded is posted.
        val deferredList = mutableListOf<Deferred<ScreenState>>()
        // With a null signature record, the signature and the photo are neither uploaded nor
        // skipped, and only the voucher is considered.
        passenger.signature?.let { signature ->
            if (signature.isSignatureAvailable) {
                if (viewModel.signatureFile.exists()) {
                    // async starts at once in parentScope, so this upload runs alongside the ones
                    // launched below.
                    val deferred = parentScope.async { UploadSignatureCoroutine(viewModel).run() }
                    deferredList.add(deferred)
                } else {
                    // A missing file is reported as skipped for this method alone and adds nothing
                    // to the awaited list.
                    BookingRepositoryHolder.getBookingRepository().skipSignatures(viewModel.booking.id,
                    viewModel.stop.id, passenger.id, listOf(SignatureMethodType.SIGNATURE))
                }
            }

            if (signature.isPhotoAvailable) {
                if (viewModel.confirmationPhotoFile.exists()) {
                    val deferred = parentScope.async { UploadPhotoCoroutine(viewModel).run() }
                    deferredList.add(deferred)
                } else {
                    BookingRepositoryHolder.getBookingRepository().skipSignatures(viewModel.booking.id,
                        viewModel.stop.id, passenger.id, listOf(SignatureMethodType.PHOTO))
                }
            }
        }

        if (viewModel.voucherPhotoFile.exists()) {
            val deferred = parentScope.async { UploadAttachmentCoroutine(viewModel).run() }
            deferredList.add(deferred)
        }

        // Report the first failed upload, or FilesUploaded when every upload succeeded
        val allUploaded: ScreenState = deferredList.awaitAll().find { it !is ScreenState.Success<*> }
            ?: SignatureDetailsViewModel.State.FilesUploaded
        // If any upload throws instead of returning a state, awaitAll rethrows and this line is
        // not reached.
        viewModel.postState(allUploaded)
    }

    internal class UploadSignatureCoroutine(private val viewModel: SignatureDetailsViewModel) {

        suspend fun run(): ScreenState {
            // Only the signature upload receives the last-stop flag.
            return BookingRepositoryHolder.getBookingRepository().uploadSignature(viewModel.booking.id,
                viewModel.stop.id, viewModel.passenger.id, viewModel.isLastStop)
        }
    }

    internal class UploadPhotoCoroutine(private val viewModel: SignatureDetailsViewModel) {

        suspend fun run(): ScreenState {
            return BookingRepositoryHolder.getBookingRepository().uploadDeliveryPhoto(
                viewModel.booking.id, viewModel.stop.id, viewModel.passenger.id)
        }
    }

    internal class UploadAttachmentCoroutine(private val viewModel: SignatureDetailsViewModel) {

        suspend fun run(): ScreenState {
            // The voucher is keyed by booking alone, with no stop or passenger.
            return BookingRepositoryHolder.getBookingRepository().uploadVoucher(viewModel.booking.id)
        }
    }
}
