package app.statusflow

import app.repository.BookingRepositoryHolder
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Reason
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel
import cyvevik.CancelReasonJob
import cyvevik.SelectCancelReasonActionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** J6: at the pickup a job ends by the driver's no-show report, another by a cancel on arrival with a reason. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class JobEndsAtPickupTest {
    private fun atPickup(run: JobFlowRun, number: String): JsonObject {
        val job = JobFlowRun.booking(number, status = "ALLOCATED")
        run.serverSends("BookingAllocated", JsonObject().apply { add("job", job) })
        val accept = AcceptJobViewModel(UUID.fromString(job["id"].asString))
        run.await { accept.booking.value != null }
        accept.acceptJobByDriver()
        run.await { run.bookingStatus(job) == "ON_WAY" }
        ChangeStatusViewModel().changeStatus(JobStatus.AT_PICKUP, false)
        run.await("at pickup") { run.bookingStatus(job) == "AT_PICKUP" }
        return job
    }

    private fun appHolds(id: UUID) = runBlocking { BookingRepositoryHolder.getBookingRepository().loadBooking(id) }

    @Test
    fun noShowAndCancelOnArrivalEndTheJob() {
        val run = JobFlowRun()
        val noShow = atPickup(run, "301")
        val noShowId = UUID.fromString(noShow["id"].asString)
        val report = NoShowActionViewModel()
        GlobalScope.launch(Dispatchers.IO) { report.noShowRequest(noShowId) }
        run.await("no-show") { report.state.value is ScreenState.Success<*> }
        run.sync()
        run.await("no-show ends the job") { run.bookingStatus(noShow) == "CANCELLED" && appHolds(noShowId) == null }

        val coa = atPickup(run, "302")
        val coaId = UUID.fromString(coa["id"].asString)
        val cancel = SelectCancelReasonActionViewModel()
        GlobalScope.launch(Dispatchers.IO) {
            CancelReasonJob(cancel, coaId, Reason(UUID.randomUUID(), "NO_PASSENGER", "Nobody there", Reason.Type.CANCEL)).invoke(this)
        }
        run.await("cancel on arrival") { run.bookingStatus(coa) == "COA" && run.backend.log.any { it.contains("Nobody there") } }
        assertNull(appHolds(coaId))
    }
}
