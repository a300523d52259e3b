package app.statusflow

import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** J6: the driver accepts an allocated job and drives it through its statuses to the finish; the server holds each. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class JobStatusFlowTest {
    @Test
    fun acceptedJobGoesThroughEveryStatusToFinished() {
        val run = JobFlowRun()
        val job = JobFlowRun.booking("201", status = "ALLOCATED")
        run.serverSends("BookingAllocated", JsonObject().apply { add("job", job) })
        val accept = AcceptJobViewModel(UUID.fromString(job["id"].asString))
        run.await { accept.booking.value != null }
        accept.acceptJobByDriver()
        run.await { run.bookingStatus(job) == "ON_WAY" }
        val status = ChangeStatusViewModel()
        for ((next, onServer) in listOf(JobStatus.AT_PICKUP to "AT_PICKUP", JobStatus.PASSENGER_ON_BOARD to "POB",
                JobStatus.AT_DROP_OFF to "AT_DROP_OFF")) {
            status.changeStatus(next, false)
            run.await("$next, the app showed ${status.changeStatusInteractor.screenState.value}") { run.bookingStatus(job) == onServer }
        }
        // Finishing asks the driver to confirm and choose the next status (FinishJobDialog), then finishes on the server.
        status.changeStatus(JobStatus.FINISHED, false)
        run.await { status.changeStatusInteractor.screenState.value is ChangeStatusInteractor.State.FinishJobConfirm }
        GlobalScope.launch(Dispatchers.IO) { confirmFinishJob(UUID.fromString(job["id"].asString), DriverStatus.ONLINE) }
        run.await("finish") { run.bookingStatus(job) == "FINISHED" && run.serverStatus() == "ONLINE" }
    }
}
