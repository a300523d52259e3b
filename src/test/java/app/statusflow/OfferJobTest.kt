package app.statusflow

import app.repository.BookingRepositoryHolder
import app.start.StartRun
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.JobType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/**
 * Jobs come in turn from the server to the offer screen: one runs out of time, the driver declines one with a reason
 * picked from the server's list and accepts an offer.
 */
@RunWith(RobolectricTestRunner::class)
class OfferJobTest {
    @Test
    fun declineOneWithAReasonAndAcceptTheOffer() {
        val run = JobFlowRun()
        // The server's settings give the reasons a driver may decline for.
        run.serverSends("DriverSettingsUpdated", JsonObject().apply { add("settings", com.google.gson.JsonParser.parseString(
            """{"gpsMinTime":5,"driverSettings":{"statuses":["OFFLINE","ONLINE","ON_BREAK","DOING_JOB"]},
            "declineReasons":[{"id":"${UUID.randomUUID()}","name":"Too far","text":"TOO_FAR"}]}""")) })
        val main = run.mainScreen()
        // A job left unanswered: its screen counts down the 30 s (1.5 s of margin) from its receipt 20 s ago, then declines it as ignored.
        val unanswered = JobFlowRun.booking("103", status = "RECEIVED").apply {
            getAsJsonArray("executionHistory")[0].asJsonObject.addProperty("date",
                java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSSZ", java.util.Locale.US).format(java.util.Date(System.currentTimeMillis() - 20_000)))
        }
        run.serverSends("BookingAllocated", JsonObject().apply { add("job", unanswered) })
        run.awaitText(main, main.getString(R.string.acceptJobSimpleFragment_acceptButton))
        run.await("declined by the timer") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            run.bookingStatus(unanswered) == "UNALLOCATED" && run.backend.log.any { "DriverMissedAllocation" in it && "IGNORED" in it }
        }
        run.await("its screen closed") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            main.findViewById<android.view.ViewGroup>(R.id.mainActivity_fullscreenLayout).childCount == 0
        }

        val allocated = JobFlowRun.booking("101", status = "ALLOCATED")
        run.serverSends("BookingAllocated", JsonObject().apply { add("job", allocated) })
        // the offer screen counts down the seconds left to answer
        val decline = run.awaitText(main, main.getString(R.string.acceptJobSimpleFragment_declineButton))
        val countdown = main.findViewById<android.widget.TextView>(R.id.countdownText)
        assertTrue("the seconds left: ${countdown.text}", StartRun.seen(countdown) && countdown.text.matches(Regex("\\d+")))
        StartRun.tap(decline)
        run.await("the reasons") { run.dialog(main) != null }
        run.tapText(main, "Too far", run.dialog(main))
        run.tapText(main, main.getString(R.string.common_ok), run.dialog(main))
        run.await("declined") { run.backend.log.any { it.contains("\"reason\":\"TOO_FAR\"") } && run.bookingStatus(allocated) == "UNALLOCATED" }

        // An offer on the pickup/drop-off screen: one Accept takes it, the server hands it back on its way.
        val offer = JobFlowRun.booking("102", acceptance = "SIMPLE_PICKUP_DROP_OFF").apply { addProperty("type", "OFFER") }
        run.serverSends("BookingOffered", JsonObject().apply { add("job", offer) })
        run.tapText(main, main.getString(R.string.acceptJobSimpleFragment_acceptButton))
        run.await("accepted") { run.backend.log.any { "BookingOfferUpdated" in it } }
        val offerId = UUID.fromString(offer["id"].asString)
        run.await("on the way") { run.sync().let { true } && runBlocking { BookingRepositoryHolder.getBookingRepository().loadBooking(offerId) }?.status == JobStatus.DRIVER_ON_WAY }
        assertEquals(JobType.IN_PROGRESS, runBlocking { BookingRepositoryHolder.getBookingRepository().loadBooking(offerId) }!!.type)
        assertEquals("ON_WAY", run.bookingStatus(offer))
        // its screen gave way to the job's, and took its progress cover with it
        run.awaitText(main, main.getString(R.string.jobStatus_AT_PICKUP))
        run.settle(main)
        assertEquals("DOING_JOB", run.serverStatus())

    }
}
