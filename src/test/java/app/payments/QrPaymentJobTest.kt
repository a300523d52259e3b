package app.payments

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.start.StartRun
import app.dialog2.QrCodePaymentFragment
import app.statusflow.JobFlowRun
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * At drop-off the driver finishes the job with the status button; its passenger pays by QR: the QR code shows with
 * the price, the server's completion clears it, and the driver confirms the finish on the screen that follows.
 */
@RunWith(RobolectricTestRunner::class)
class QrPaymentJobTest {
    @Test
    fun finishedJobIsPaidByQrCode() {
        val run = JobFlowRun()
        // the account's currency, as the server gives it
        run.serverSends("DriverSettingsUpdated", JsonObject().apply { add("settings", JsonObject().apply {
            add("currency", JsonObject().apply { addProperty("code", "GBP"); addProperty("formatText", "£%s") })
            add("driverSettings", JsonObject().apply { add("statuses", JsonArray().apply { add("ONLINE") }) })
        }) })
        val job = JobFlowRun.booking("Q-1", status = "AT_DROP_OFF").apply {
            add("price", price(payment("QR_CODE", null))); add("quanetroDataHistory", JsonArray())
        }
        val jobId = job.get("id").asString
        run.serverSends("BookingAllocated", JsonObject().apply { add("job", job) })
        run.backend.requestQrPayment(run.driverId, jobId)
        run.sync()

        val activity = run.mainScreen()
        // the driver holds the status button to finish the job: the QR code shows with the price to pay
        StartRun.longPress(activity.findViewById<View>(R.id.statusButton).findViewById(R.id.button))
        run.await("the QR code") {
            activity.supportFragmentManager.fragments.filterIsInstance<QrCodePaymentFragment>().firstOrNull()
                ?.view?.findViewById<ImageView>(R.id.qrCodeImageView)?.let { StartRun.seen(it) && it.drawable is BitmapDrawable } == true
        }
        run.awaitText(activity, "£12.50")

        run.backend.completeQrPayment(run.driverId, jobId)
        run.sync()
        // The paid QR screen closes, and the app asks the driver to confirm the finish (Cylatra always does); confirmed, it ends.
        run.await { activity.supportFragmentManager.fragments.none { it is QrCodePaymentFragment } }
        // it shows the price and what else the driver may do, and Finish
        run.awaitText(activity, activity.getString(R.string.finishJobDialog_priceTitle, "£12.50"))
        run.awaitText(activity, "Edit the job's details")
        run.tapText(activity, activity.getString(R.string.finishJobDialog_finishButton))
        run.await("the job finished") { run.backend.log.any { it.startsWith("state/job/finish") && it.contains(jobId) } }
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
