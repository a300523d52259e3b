package app.statusflow

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.main.callbacks.MainMenuFragment
import app.repository.BookingRepositoryHolder
import app.start.StartRun
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.ui.main.MainFragment
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/**
 * At the pickup a job ends by the driver's no-show report from the side panel, another by a cancel on arrival with a
 * reason picked from the server's list.
 */
@RunWith(RobolectricTestRunner::class)
class JobEndsAtPickupTest {
    /** The server allocates a job; the driver accepts it on the offer screen and, holding the status button, arrives. */
    private fun atPickup(run: JobFlowRun, main: FragmentActivity, number: String): JsonObject {
        // a moment passes between jobs (the main screen clears a full-screen screen 300 ms after a job ends)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val job = JobFlowRun.booking(number, status = "ALLOCATED")
        run.serverSends("BookingAllocated", JsonObject().apply { add("job", job) })
        run.tapText(main, main.getString(R.string.acceptJobSimpleFragment_acceptButton))
        run.await("on the way") { run.bookingStatus(job) == "ON_WAY" }
        run.awaitText(main, main.getString(R.string.jobStatus_AT_PICKUP))
        run.longPress(main.findViewById(R.id.button))
        run.await("at pickup") { run.bookingStatus(job) == "AT_PICKUP" }
        return job
    }

    private fun appHolds(job: JsonObject) = runBlocking { BookingRepositoryHolder.getBookingRepository().loadBooking(UUID.fromString(job["id"].asString)) } != null

    /** The side panel's item for the job at the pickup, by its label. */
    private fun sidePanelItem(run: JobFlowRun, main: FragmentActivity, noShow: Boolean): View {
        val menu = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<MainMenuFragment>().single()
        val shown = { if (noShow) menu.mainViewModel.noShowEnabled.value == true else menu.mainViewModel.cancelEnabled.value == true }
        run.await("the side panel's item") { shown() }
        run.settle(main)
        // a closed panel is opened by its button
        if (!menu.hamburgerMenu!!.menuContainer.isShown) StartRun.tap(menu.requireView().findViewById(R.id.menuButton))
        return run.awaitText(main, main.getString(if (noShow) R.string.hamburgerMenuFragment_noShow else R.string.common_cancel), menu.hamburgerMenu!!.menuContainer)
    }

    @Test
    fun noShowAndCancelOnArrivalEndTheJob() {
        val run = JobFlowRun(listOf("OFFLINE", "ONLINE", "ON_BREAK", "DOING_JOB"))
        // The server's settings give the reasons a driver may cancel for.
        run.serverSends("DriverSettingsUpdated", JsonObject().apply { add("settings", com.google.gson.JsonParser.parseString(
            """{"gpsMinTime":5,"driverSettings":{"statuses":["OFFLINE","ONLINE","ON_BREAK","DOING_JOB"],"enableNoShowIssues":true},
            "cancellationReasons":[{"id":"${UUID.randomUUID()}","name":"Nobody there","text":"NO_PASSENGER"}]}""")) })
        val main = run.mainScreen()
        val noShow = atPickup(run, main, "301")
        // the no-show item reports at once when the server allows it (NoShowConfirmDialog)
        StartRun.tap(sidePanelItem(run, main, noShow = true))
        run.await("the no-show report") { run.backend.log.any { "stability/noShow" in it } }
        run.sync()
        run.await("no-show ends the job") { run.bookingStatus(noShow) == "CANCELLED" && !appHolds(noShow) }

        val coa = atPickup(run, main, "302")
        StartRun.tap(sidePanelItem(run, main, noShow = false))
        run.await("the reasons") { run.dialog(main) != null }
        run.tapText(main, "Nobody there", run.dialog(main))
        run.tapText(main, main.getString(R.string.common_ok), run.dialog(main))
        run.await("cancel on arrival") { run.bookingStatus(coa) == "COA" && run.backend.log.any { it.contains("NO_PASSENGER") } }
        run.await("the job ends") { !appHolds(coa) }
    }
}
