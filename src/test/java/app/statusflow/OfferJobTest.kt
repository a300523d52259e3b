package app.statusflow

import app.repository.BookingRepositoryHolder
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** J5: two jobs come in turn from the server; the driver declines one with a reason and accepts the other offer. */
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
        assertEquals(JobStatus.RECEIVED, runBlocking { BookingRepositoryHolder.getBookingRepository().loadBooking(offerId) }?.status)
        assertEquals("DOING_JOB", run.serverStatus())
    }
}
