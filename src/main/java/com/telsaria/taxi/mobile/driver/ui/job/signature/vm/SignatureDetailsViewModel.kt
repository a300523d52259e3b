package com.telsaria.taxi.mobile.driver.ui.job.signature.vm

import app.repository.BookingRepositoryHolder
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.Passenger
import com.telsaria.taxi.mobile.driver.db.data.SignatureMethodType
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import java.io.File
import java.util.UUID

/**
 * The details step of the signature screen: the booking and stop of the passenger, what is
 * captured so far, the checks before sending, and the uploads.
 */
class SignatureDetailsViewModel(
    jobId: UUID,
    stopId: UUID,
    @JvmField val passenger: Passenger,
) : BaseViewModel() {

    sealed class State : ScreenState() {
        object FilesUploaded : State()
        object SkipSignature : State()
        object DoConfirm : State()
    }

    sealed class Event {
        object SaveConfirmation : Event()
        object SkipSignature : Event()
    }

    @JvmField val signatureFile: File = SignatureContainerViewModel.captureFile("signature", jobId, stopId, passenger)
    @JvmField val confirmationPhotoFile: File = SignatureContainerViewModel.captureFile("photo", jobId, stopId, passenger)
    @JvmField val voucherPhotoFile: File = SignatureContainerViewModel.captureFile("voucher", jobId, stopId, passenger)

    /** Set before Success is posted; reading it earlier throws. */
    lateinit var booking: Booking
    lateinit var stop: Stop

    val isLastStop: Boolean get() = booking.stops.lastOrNull()?.id == stop.id

    init {
        launch {
            postState(ScreenState.Empty)
            booking = BookingRepositoryHolder.getBookingRepository().loadBooking(jobId) ?: error("Booking must be not null")
            stop = booking.stops.find { it.id == stopId } ?: error("Stop must be not null")
            postState(ScreenState.Success(Unit))
        }
    }

    /**
     * True when only one of the methods is required and neither the signature nor the photo has
     * been captured yet.
     */
    fun canSkipSignature(passenger: Passenger): Boolean =
        passenger.signature?.onlyOneMethodRequired == true && !signatureFile.exists() && !confirmationPhotoFile.exists()

    /** A finished job whose booking needs a voucher photo and has none yet. */
    fun isVoucherPhotoRequired(booking: Booking, jobStatus: JobStatus?): Boolean =
        booking.isNeedToVoucherPhoto() && jobStatus?.isFinished == true && !voucherPhotoFile.exists()

    fun postEvent(event: Event) {
        when (event) {
            Event.SaveConfirmation -> uploadFiles()
            // The driver agreed to go on without a confirmation: the methods still open are
            // recorded as skipped.
            Event.SkipSignature -> launch {
                val methods = listOfNotNull(
                    SignatureMethodType.SIGNATURE.takeIf { passenger.signature?.isSignatureAvailable == true },
                    SignatureMethodType.PHOTO.takeIf { passenger.signature?.isPhotoAvailable == true },
                )
                if (methods.isNotEmpty()) {
                    BookingRepositoryHolder.getBookingRepository().skipSignatures(booking.id, stop.id, passenger.id, methods)
                }
                postState(State.FilesUploaded)
            }
        }
    }

    fun uploadFiles() = launch { UploadFilesCoroutine(this@SignatureDetailsViewModel).run(this) }
}
