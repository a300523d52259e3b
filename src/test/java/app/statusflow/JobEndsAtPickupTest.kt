package app.statusflow

import app.start.StartRun
import app.repository.BookingRepositoryHolder
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import android.view.View
import app.main.callbacks.MainMenuFragment
import app.reasondialog.CancelReasonDialogFragment
import com.telsaria.taxi.mobile.driver.ui.main.MainFragment
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel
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
        // The server's settings give the reasons a driver may cancel for.
        run.serverSends("DriverSettingsUpdated", JsonObject().apply { add("settings", com.google.gson.JsonParser.parseString(
            """{"gpsMinTime":5,"driverSettings":{"statuses":["OFFLINE","ONLINE","ON_BREAK","DOING_JOB"]},
            "cancellationReasons":[{"id":"${UUID.randomUUID()}","name":"NO_PASSENGER","text":"Nobody there"}]}""")) })
        val noShow = atPickup(run, "301")
        val noShowId = UUID.fromString(noShow["id"].asString)
        val report = NoShowActionViewModel()
        GlobalScope.launch(Dispatchers.IO) { report.noShowRequest(noShowId) }
        run.await("no-show") { report.state.value is ScreenState.Success<*> }
        run.sync()
        run.await("no-show ends the job") { run.bookingStatus(noShow) == "CANCELLED" && appHolds(noShowId) == null }

        // The driver cancels on arrival from the main screen's menu: the cancel item opens the cancel reasons at the pickup.
        val main = run.mainScreen()
        val coa = atPickup(run, "302")
        val coaId = UUID.fromString(coa["id"].asString)
        val menu = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<MainMenuFragment>().single()
        run.await("the cancel item") { menu.mainViewModel.cancelEnabled.value == true && menu.mainViewModel.booking?.status == JobStatus.AT_PICKUP }
        menu.hamburgerMenu!!.clickHolder!!.callback(menu.requireView(), 8)
        val dialog = { main.supportFragmentManager.findFragmentById(R.id.mainActivity_dialogLayout) as? CancelReasonDialogFragment }
        run.await("the reasons") { (dialog()?.view?.findViewById<android.view.ViewGroup>(R.id.reasons_layout)?.childCount ?: 0) > 0 }
        StartRun.tap(dialog()!!.requireView().findViewById<View>(R.id.buttonsConfirmView_positiveButtonView))
        run.await("cancel on arrival") { run.bookingStatus(coa) == "COA" && run.backend.log.any { it.contains("Nobody there") } }
        assertNull(appHolds(coaId))
    }
}
