package app.mileage

import app.dialog.mileage.AddMileageDialog
import app.statusflow.JobFlowRun
import com.telsaria.taxi.mobile.driver.cylatra.ui.CylatraMainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.binding.DialogButtonsBinding

/** J30: the mileage asked for at login goes to the server; a mileage that is no whole number is not sent. */
@RunWith(RobolectricTestRunner::class)
class MileageJobTest {
    @Test
    fun aWholeMileageIsSentAndAFractionIsRefused() {
        val run = JobFlowRun()
        val activity = Robolectric.buildActivity(CylatraMainActivity::class.java).setup().get()
        activity.mainViewModel.postState(CylatraMainActivity.State.AddMileage(false))
        run.await { activity.supportFragmentManager.findFragmentByTag("ADD_MILEAGE_DIALOG_TAG") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("ADD_MILEAGE_DIALOG_TAG") as AddMileageDialog
        val input = DialogButtonsBinding.bind(dialog.requireView()).inputView

        input.setText("12.5")
        dialog.sendMileage()
        run.await { true }
        assertFalse(run.backend.log.any { it.startsWith("mileage/add") })
        assertTrue(dialog.isAdded)

        input.setText("12345")
        dialog.sendMileage()
        run.await("the mileage") { run.backend.log.any { it.startsWith("mileage/add") && it.contains("12345") } }
        run.await("the dialog to close") { !dialog.isAdded }
    }
}
