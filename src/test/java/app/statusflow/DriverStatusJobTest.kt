package app.statusflow

import android.view.View
import app.start.StartRun
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the main screen's menu, Change status lists the statuses the driver may go to by name; the driver goes
 * online, then on a break from its rows; the status button then leads back online, and holding it does so. The server
 * holds each status.
 */
@RunWith(RobolectricTestRunner::class)
class DriverStatusJobTest {
    @Test
    fun driverGoesOnlineThenOnBreakAndBackFromTheStatusButton() {
        // (a driver who may not go charging: going online asks no mileage)
        val statuses = JsonArray().apply { listOf("OFFLINE", "ONLINE", "ON_BREAK", "DOING_JOB").forEach(::add) }
        val run = JobFlowRun()
        // ...whose menu also offers the mileage
        run.serverSends("DriverSettingsUpdated", JsonObject().apply { add("settings", JsonObject().apply {
            add("driverSettings", JsonObject().apply { add("statuses", statuses); addProperty("enableMileage", true) }); addProperty("gpsMinTime", 5) }) })
        val main = run.mainScreen()
        StartRun.tap(main.findViewById<View>(R.id.menuButton))
        run.tapText(main, main.getString(R.string.mainMenuFragment_changeStatus))
        run.await("the status rows") { run.dialog(main) != null }
        // its rows are a finger high, with no loading spinner left over them
        val row = run.awaitText(main, main.getString(R.string.driverStatus_ONLINE), run.dialog(main)).parent as View
        assertTrue(row.height >= 48 * main.resources.displayMetrics.density && !StartRun.seen(run.dialog(main)!!.findViewById(R.id.progressBar)))
        run.tapText(main, main.getString(R.string.driverStatus_ONLINE), run.dialog(main))
        run.await("online") { run.serverStatus() == "ONLINE" }
        // the pick closes the rows: the menu's Mileage under them opens the mileage, and the driver stays online
        run.await("the rows closed") { run.dialog(main) == null }
        run.tapText(main, main.getString(R.string.mileageDialog_title))
        run.await("the mileage asked") { main.supportFragmentManager.findFragmentByTag("ADD_MILEAGE_DIALOG_TAG")?.view != null }
        run.tapText(main, main.getString(R.string.common_cancel), main.supportFragmentManager.findFragmentByTag("ADD_MILEAGE_DIALOG_TAG")!!.view)
        assertEquals("ONLINE", run.serverStatus())
        // the rows follow the driver's status: on a break is next
        run.tapText(main, main.getString(R.string.mainMenuFragment_changeStatus))
        run.await("the status rows again") { run.dialog(main) != null }
        run.tapText(main, main.getString(R.string.driverStatus_ON_BREAK), run.dialog(main))
        run.await("on a break") { run.serverStatus() == "ON_BREAK" && run.dialog(main) == null }
        main.onBackPressedDispatcher.onBackPressed()
        // the status button names the status it leads to; holding it goes there
        run.awaitText(main, main.getString(R.string.main_status_button_go_online))
        run.longPress(main.findViewById(R.id.button))
        run.await("online again") { run.serverStatus() == "ONLINE" }
        run.awaitText(main, main.getString(R.string.main_status_button_go_on_break))
    }
}
