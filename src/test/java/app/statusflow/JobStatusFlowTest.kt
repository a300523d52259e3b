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

/** J6: the driver accepts an allocated job and drives it through its statuses to the finish and sees the final price; the server holds each. */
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
        // A stop the driver adds goes to the server with the booking.
        GlobalScope.launch(Dispatchers.IO) {
            app.repository.BookingRepositoryHolder.getBookingRepository().addStop(UUID.fromString(job["id"].asString),
                com.telsaria.taxi.mobile.driver.db.data.enums.StopType.DROP_OFF,
                com.telsaria.taxi.mobile.driver.db.data.Address(caption = "5 Mill Lane", latitude = 51.5, longitude = -0.1), false)
        }
        run.await("stop added") { run.backend.log.any { it.contains("DriverUpdatedBooking") && it.contains("5 Mill Lane") } }
        // At drop-off the driver confirms the meter price (the meter price dialog's view model); the server keeps it.
        val meter = app.job.edit.AtDropOffMeterPriceActionViewModel()
        GlobalScope.launch(Dispatchers.IO) {
            meter.saveMeterPrice(app.network.json.GsonProvider.gson.fromJson(job, com.telsaria.taxi.mobile.driver.db.data.Booking::class.java),
                java.math.BigDecimal("23.5"), false, null)
        }
        run.await("meter price") { meter.screenState.value is com.telsaria.taxi.mobile.driver.core.ui.ScreenState.Success<*> }
        // Finishing asks the driver to confirm and choose the next status (FinishJobDialog), then finishes on the server.
        status.changeStatus(JobStatus.FINISHED, false)
        run.await { status.changeStatusInteractor.screenState.value is ChangeStatusInteractor.State.FinishJobConfirm }
        GlobalScope.launch(Dispatchers.IO) { confirmFinishJob(UUID.fromString(job["id"].asString), DriverStatus.ONLINE) }
        run.await("finish") { run.bookingStatus(job) == "FINISHED" && run.serverStatus() == "ONLINE" }
        // ...and the app shows the final price the server worked out from the meter price.
        run.await("final price") { (status.changeStatusInteractor.screenState.value as? ChangeStatusInteractor.State.ShowFinalPrice)?.price?.clientPrice == "23.50" }
    }
}
