package app.statusflow

import android.os.Looper
import app.finishjob.FollowJobDialogFragment
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The server offers promise jobs through their own instruction; the driver declines one and accepts and takes
 * another; when another job ends the main activity offers to follow the one left; the server's yes/no question shows
 * and the driver's answer reaches it.
 */
@RunWith(RobolectricTestRunner::class)
class PromiseAndConfirmationJobTest {
    private fun promiseOffer(number: String) = JobFlowRun.booking(number).apply {
        addProperty("type", "OFFER")
        getAsJsonObject("extBooking").addProperty("promise", true)
    }

    @Test
    fun promiseOffersAreAnsweredAndTheDriverAnswersTheServersQuestion() {
        val run = JobFlowRun(listOf("OFFLINE", "ONLINE", "ON_BREAK", "DOING_JOB"))
        // The server gives the driver 30 s to answer its questions.
        run.serverSends("DriverSettingsUpdated", JsonObject().apply { add("settings", com.google.gson.JsonParser.parseString(
            """{"gpsMinTime":5,"belvinoAcceptTimeout":30,"driverSettings":{"statuses":["OFFLINE","ONLINE","ON_BREAK","DOING_JOB"]}}""")) })
        // As on a device, the process lifecycle starts from the manifest's startup provider: the app knows it is shown.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        org.robolectric.Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, app.packageName + ".androidx-startup")
        val main = run.mainScreen() as MainActivity

        val declined = promiseOffer("400")
        run.serverSends("BookingPromiseOffered", JsonObject().apply { add("job", declined) })
        run.tapText(main, main.getString(R.string.acceptJobSimpleFragment_declineButton))
        run.await("declined") { run.backend.log.any { "BookingOfferUpdated" in it && "\"accepted\":false" in it } && run.bookingStatus(declined) == null }
        run.await("its screen closed") {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            main.findViewById<android.view.ViewGroup>(R.id.mainActivity_fullscreenLayout).childCount == 0
        }

        val promise = promiseOffer("401")
        run.serverSends("BookingPromiseOffered", JsonObject().apply { add("job", promise) })
        run.tapText(main, main.getString(R.string.acceptJobSimpleFragment_acceptButton))
        run.await("offer accepted") { run.backend.log.any { "BookingOfferUpdated" in it && "\"accepted\":true" in it } }
        // The server allocates the promise job (the app's answer brings the allocation back), and the driver takes the job.
        // (the app's instruction sync runs again, as its service runs it on a device, until the allocation is in)
        run.await("received") { run.bookingStatus(promise) == "RECEIVED" || run.sync().let { false } }
        run.tapText(main, main.getString(R.string.acceptJobSimpleFragment_acceptButton))
        run.await("promise taken") { run.bookingStatus(promise) == "ON_WAY" && run.backend.log.any { "BookingPromiseUpdated" in it && "ACCEPTED" in it } }
        // the taken job is on its way: its offer screen gives way to the job's
        run.awaitText(main, main.getString(R.string.jobStatus_AT_PICKUP))

        // Another job comes and the server takes it back: the main activity offers to follow the job left; following opens it.
        val other = JobFlowRun.booking("402", status = "ALLOCATED")
        run.serverSends("BookingAllocated", JsonObject().apply { add("job", other) })
        run.serverSends("BookingUnallocated", JsonObject().apply { addProperty("jobId", other["id"].asString) })
        run.await("the follow-job check") { shadowOf(Looper.getMainLooper()).idle(); main.supportFragmentManager.findFragmentById(R.id.mainActivity_dialogLayout) is FollowJobDialogFragment }
        run.tapText(main, main.getString(R.string.follow_job_dialog_button_text), run.dialog(main))
        run.await("the job opened") { run.dialog(main) == null && main.mainViewModel.state.value is MainActivity.State.BookingInWork }

        // The server asks whether the driver confirms the job; the driver answers yes.
        run.serverSends("BelvinoConfirmation", JsonObject().apply { addProperty("jobId", promise["id"].asString) })
        run.awaitText(main, main.getString(R.string.belvinoConfirmationDialog_title))
        run.tapText(main, main.getString(R.string.common_ok), run.dialog(main))
        run.await("the answer") { run.backend.confirmation(run.driverId, promise["id"].asString) == "YES" }
    }
}
