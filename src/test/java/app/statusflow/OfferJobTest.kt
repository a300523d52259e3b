package app.statusflow

import app.repository.BookingRepositoryHolder
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.JobType
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** J5: two jobs come in turn from the server; the driver declines one with a reason and accepts the other offer; a third runs out of time. */
@RunWith(RobolectricTestRunner::class)
class OfferJobTest {
    @Test
    fun declineOneWithAReasonAndAcceptTheOffer() {
        val run = JobFlowRun()
        val allocated = JobFlowRun.booking("101", status = "ALLOCATED")
        run.serverSends("BookingAllocated", JsonObject().apply { add("job", allocated) })
        val firstId = UUID.fromString(allocated["id"].asString)
        val first = AcceptJobViewModel(firstId)
        run.await { first.booking.value != null }
        first.declineJobByDriverWithReason(firstId, "Too far")
        run.await { run.backend.log.any { it.contains("\"reason\":\"Too far\"") } && run.bookingStatus(allocated) == "UNALLOCATED" }

        val offer = JobFlowRun.booking("102").apply { addProperty("type", "OFFER") }
        run.serverSends("BookingOffered", JsonObject().apply { add("job", offer) })
        val offerId = UUID.fromString(offer["id"].asString)
        val second = AcceptJobViewModel(offerId)
        run.await { second.booking.value != null }
        second.acceptJobByDriver()
        // The server allocates the offer; the allocation comes back with the next sync and the app reports it received.
        run.await { second.screenState.value is ScreenState.Success<*> }
        run.sync()
        run.await { run.bookingStatus(offer) == "RECEIVED" }
        val accepted = runBlocking { BookingRepositoryHolder.getBookingRepository().loadBooking(offerId) }!!
        assertEquals(JobStatus.RECEIVED, accepted.status)
        assertEquals(JobType.IN_PROGRESS, accepted.type)
        assertEquals("DOING_JOB", run.serverStatus())

        // A third job goes unanswered past its 30 s (received 40 s ago): its timer declines it as ignored.
        val unanswered = JobFlowRun.booking("103", status = "RECEIVED").apply {
            getAsJsonArray("executionHistory")[0].asJsonObject.addProperty("date",
                java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSSZ", java.util.Locale.US).format(java.util.Date(System.currentTimeMillis() - 40_000)))
        }
        run.serverSends("BookingAllocated", JsonObject().apply { add("job", unanswered) })
        AcceptJobViewModel(UUID.fromString(unanswered["id"].asString))
        run.await("declined by the timer") {
            run.bookingStatus(unanswered) == "UNALLOCATED" && run.backend.log.any { "DriverMissedAllocation" in it && "IGNORED" in it }
        }
    }
}
