package app.statusflow

import app.start.StartRun
import android.os.Looper
import android.view.View
import app.belvino.BelvinoConfirmationFragment
import com.google.gson.JsonObject
import app.finishjob.FollowJobDialogFragment
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** J32: a promise job is taken through its own instruction; when another job ends the main activity offers to follow the one left; the server's yes/no question shows and the answer reaches it. */
@RunWith(RobolectricTestRunner::class)
class PromiseAndConfirmationJobTest {
    @Test
    fun promiseJobIsTakenAndTheDriverAnswersTheServersQuestion() {
        val run = JobFlowRun()
        // The server gives the driver 30 s to answer its questions.
        run.serverSends("DriverSettingsUpdated", JsonObject().apply { add("settings", com.google.gson.JsonParser.parseString(
            """{"gpsMinTime":5,"belvinoAcceptTimeout":30,"driverSettings":{"statuses":["OFFLINE","ONLINE","ON_BREAK","DOING_JOB"]}}""")) })
        // As on a device, the process lifecycle starts from the manifest's startup provider: the app knows it is shown.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        org.robolectric.Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, app.packageName + ".androidx-startup")
        val main = run.mainScreen() as MainActivity
        val dialog = { main.supportFragmentManager.findFragmentById(R.id.mainActivity_dialogLayout) }
        val promise = JobFlowRun.booking("401", status = "ALLOCATED").apply { getAsJsonObject("extBooking").addProperty("promise", true) }
        run.serverSends("BookingAllocated", JsonObject().apply { add("job", promise) })
        val accept = AcceptJobViewModel(UUID.fromString(promise["id"].asString))
        run.await { accept.booking.value != null }
        accept.acceptJobByDriver()
        run.await("promise taken") { run.bookingStatus(promise) == "ON_WAY" && run.backend.log.any { "BookingPromiseUpdated" in it && "ACCEPTED" in it } }

        // Another job comes and the server takes it back: the main activity offers to follow the job left; following opens it.
        val other = JobFlowRun.booking("402", status = "ALLOCATED")
        run.serverSends("BookingAllocated", JsonObject().apply { add("job", other) })
        run.serverSends("BookingUnallocated", JsonObject().apply { addProperty("jobId", other["id"].asString) })
        run.await("the follow-job check") { shadowOf(Looper.getMainLooper()).idle(); (dialog() as? FollowJobDialogFragment)?.view != null }
        // (the dialog's button row takes the place, and the id, of its bottom stub)
        StartRun.tap(dialog()!!.requireView().findViewById<View>(R.id.bottomContentViewStub))
        run.await("the job opened") { dialog() !is FollowJobDialogFragment && main.mainViewModel.state.value is MainActivity.State.BookingInWork }

        run.serverSends("BelvinoConfirmation", JsonObject().apply { addProperty("jobId", promise["id"].asString) })
        val question = { dialog() as? BelvinoConfirmationFragment }
        run.await("the question") { shadowOf(Looper.getMainLooper()).idle(); question()?.view != null }
        StartRun.tap(question()!!.requireView().findViewById<View>(R.id.buttonsConfirmView_negativeButtonView))
        run.await("the answer") { run.backend.confirmation(run.driverId, promise["id"].asString) == "NO" }
    }
}
