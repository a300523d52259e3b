package app.payments

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import app.dialog2.QrCodePaymentFragment
import app.repository.BookingRepositoryHolder
import app.repository.ServiceProvider
import app.statusflow.ChangeStatusInteractorHolder
import app.statusflow.JobFlowRun
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.cylatra.ui.CylatraMainActivity
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID

/** J10: the passenger of a job at drop-off pays by QR: the QR shows, the server's completion clears it, and the job finishes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class QrPaymentJobTest {
    @Test
    fun finishedJobIsPaidByQrCode() {
        val run = JobFlowRun()
        val job = JobFlowRun.booking("Q-1", status = "AT_DROP_OFF").apply {
            add("price", price(payment("QR_CODE", null))); add("quanetroDataHistory", JsonArray())
        }
        val jobId = job.get("id").asString
        run.serverSends("BookingAllocated", JsonObject().apply { add("job", job) })
        run.backend.requestQrPayment(run.driverId, jobId)
        runBlocking { ServiceProvider.getService().synchronizeInstructions(false) }

        val activity = Robolectric.buildActivity(CylatraMainActivity::class.java).setup().get()
        val interactor = ChangeStatusInteractorHolder.getInteractor()
        val booking = runBlocking { BookingRepositoryHolder.getBookingRepository().loadBooking(UUID.fromString(jobId)) }
        runBlocking { interactor.changeStatus(booking, JobStatus.FINISHED) }
        shadowOf(Looper.getMainLooper()).idle()
        val state = interactor.screenState.value as ChangeStatusInteractor.State.QrCodePayment
        // As the status button's state handler does:
        activity.mainViewModel.setState(MainActivity.State.QrCodePayment(state.bookingId))
        run.await {
            activity.supportFragmentManager.fragments.filterIsInstance<QrCodePaymentFragment>().firstOrNull()
                ?.view?.findViewById<ImageView>(R.id.qrCodeImageView)?.drawable is BitmapDrawable
        }

        run.backend.completeQrPayment(run.driverId, jobId)
        runBlocking { ServiceProvider.getService().synchronizeInstructions(false) }
        // The paid QR screen closes, and the app asks the driver to confirm the finish (Cylatra always does); confirmed, it ends.
        run.await {
            activity.supportFragmentManager.fragments.none { it is QrCodePaymentFragment } &&
                interactor.screenState.value is ChangeStatusInteractor.State.FinishJobConfirm
        }
        runBlocking { interactor.changeStatus(BookingRepositoryHolder.getBookingRepository().loadBooking(booking!!.id), JobStatus.FINISHED, true) }
        assertTrue(run.backend.log.any { it.startsWith("state/job/finish") && it.contains(jobId) })
    }

    companion object {
        fun payment(code: String, terminal: String?) = JsonObject().apply {
            addProperty("name", code); addProperty("code", code); addProperty("amount", 12.5); addProperty("kind", "MAIN")
            addProperty("payInCar", true); addProperty("jobDetailsCaption", ""); addProperty("terminalType", terminal)
            add("settings", JsonObject())
        }

        fun price(vararg payments: JsonObject) = JsonObject().apply {
            add("clientPrice", JsonArray()); add("driverPrice", JsonArray()); addProperty("totalPrice", 12.5)
            add("paymentTypes", JsonArray().apply { payments.forEach(::add) }); add("extras", JsonArray())
            addProperty("posPaid", false)
            add("settings", JsonObject().apply {
                add("extrasSettings", JsonObject().apply { addProperty("allowAdd", false); add("extraTemplates", JsonArray()) })
                add("availablePaymentTypes", JsonArray())
            })
        }
    }
}
