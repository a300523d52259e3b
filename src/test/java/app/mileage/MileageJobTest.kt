/*
 * Checks the mileage dialog at login: a fraction is refused and a whole number is sent. The
 * server's settings go out before the main screen opens, with askMileageOnLogin on, and the test
 * waits for the dialog by its tag. It then types 12.5 and checks that no mileage/add request
 * reached the backend and that the dialog stays open. It types 12345 and waits for that request
 * and for the dialog to close.
 */
package app.mileage

import app.dialog.mileage.AddMileageDialog
import app.start.StartRun
import app.statusflow.JobFlowRun
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.binding.DialogButtonsBinding

/** The mileage asked for at login goes to the server; a mileage that is no whole number is not sent. */
@RunWith(RobolectricTestRunner::class)
class MileageJobTest {
    @Test
    fun aWholeMileageIsSentAndAFractionIsRefused() {
        val run = JobFlowRun()
        run.serverSends("DriverSettingsUpdated", JsonObject().apply {
            add("settings", JsonObject().apply {
                add("driverSettings", JsonObject().apply { add("statuses", JsonArray().apply { add("OFFLINE"); add("ONLINE") }); addProperty("askMileageOnLogin", true) })
                addProperty("gpsMinTime", 5)
            })
        })
        val activity = run.mainScreen()
        // The wait is for the fragment's view as well as the fragment, because requireView below
        // throws while the view is still null.
        run.await("the mileage asked for") { activity.supportFragmentManager.findFragmentByTag("ADD_MILEAGE_DIALOG_TAG")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("ADD_MILEAGE_DIALOG_TAG") as AddMileageDialog
        val input = DialogButtonsBinding.bind(dialog.requireView()).inputView

        StartRun.type(input, "12.5")
        run.tapText(activity, activity.getString(R.string.common_ok), dialog.requireView())
        run.await { true }
        // A refused value can only be shown by what is missing: no logged request starting with
        // mileage/add, and the dialog is still added.
        assertFalse(run.backend.log.any { it.startsWith("mileage/add") })
        assertTrue(dialog.isAdded)

        StartRun.type(input, "12345")
        run.tapText(activity, activity.getString(R.string.common_ok), dialog.requireView())
        // The request must also contain 12345, so it cannot be mistaken for a request carrying the
        // earlier 12.5.
        run.await("the mileage") { run.backend.log.any { it.startsWith("mileage/add") && it.contains("12345") } }
        run.await("the dialog to close") { !dialog.isAdded }
    }
}
