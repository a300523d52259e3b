package app.statusflow

import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.AddPriceExtrasViewModel
import com.telsaria.taxi.mobile.driver.db.data.PriceExtra
import app.job.edit.addExtra
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** J6, J8: the driver accepts an allocated job, drives it through its statuses with a stop and a price extra added, finishes it and sees the final price; the server holds each. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class JobStatusFlowTest {
    @Test
    fun acceptedJobGoesThroughEveryStatusToFinished() {
        val run = JobFlowRun()
        // The job is paid in cash and offers the driver an airport fee as a price extra.
        val job = JobFlowRun.booking("201", status = "ALLOCATED").apply { add("price", com.google.gson.JsonParser.parseString(
            """{"clientPrice":[],"driverPrice":[],"totalPrice":20,"extras":[],"posPaid":false,"paymentTypes":[{"name":"Cash","code":"CASH",
            "amount":20,"kind":"MAIN","payInCar":true,"jobDetailsCaption":"","settings":{}}],"settings":{"availablePaymentTypes":[],
            "extrasSettings":{"allowAdd":true,"extraTemplates":[{"id":"${UUID.randomUUID()}","name":"Airport fee","code":"AIRPORT","amount":2.5}]}}}""")) }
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
        // The driver adds the airport fee in the price extras dialog (its row tapped, then saved); the server keeps it.
        val extras = AddPriceExtrasViewModel()
        run.await("extra templates") { extras.getState().value is AddPriceExtrasViewModel.State.AvailableExtraTemplates }
        val fee = PriceExtra(extras.templates.single()).also { extras.selectedExtra = it }
        extras.launch { extras.addExtra(fee) }
        run.await("price extra") { run.backend.log.any { it.contains("DriverUpdatedBooking") && it.contains(fee.id.toString()) } }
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
        // ...and the app shows the final price the server worked out: the meter price and the fee.
        run.await("final price") { (status.changeStatusInteractor.screenState.value as? ChangeStatusInteractor.State.ShowFinalPrice)?.price?.clientPrice == "26.00" }
    }
}
