package com.telsaria.taxi.mobile.driver.ui.job.signature.vm

import android.graphics.Path
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Passenger
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import java.io.File
import java.util.UUID
import providers.AppContext

/**
 * The signature screen of one passenger at one stop: which step shows, and the files the steps
 * capture (signature, confirmation photo, voucher photo).
 */
class SignatureContainerViewModel(
    @JvmField val jobId: UUID,
    @JvmField val stopId: UUID,
    @JvmField val passenger: Passenger,
    @JvmField val jobStatus: JobStatus?,
) : BaseViewModel() {

    sealed class State : ScreenState() {
        object SignatureDetails : State()
        object TakeSignature : State()
        object TakePhoto : State()
        object TakeVoucherPhoto : State()
        object SignatureTaken : State()
    }

    @JvmField val signatureFile: File = captureFile("signature", jobId, stopId, passenger)
    @JvmField val confirmationPhotoFile: File = captureFile("photo", jobId, stopId, passenger)
    @JvmField val voucherPhotoFile: File = captureFile("voucher", jobId, stopId, passenger)

    /** The strokes of the last saved signature, drawn again when the signature step reopens. */
    var signaturePaths: ArrayList<Path>? = null

    init {
        postState(State.SignatureDetails)
    }

    companion object {
        /** The file one step captures for this passenger at this stop, shared by both view models. */
        fun captureFile(kind: String, jobId: UUID, stopId: UUID, passenger: Passenger): File =
            captureFile(kind, jobId, stopId, passenger.id)

        fun captureFile(kind: String, jobId: UUID, stopId: UUID?, passengerId: UUID?): File =
            File(File(AppContext.getContext().filesDir, "signature"), "${kind}_${jobId}_${stopId}_${passengerId}.jpg")
                .also { it.parentFile?.mkdirs() }
    }
}
