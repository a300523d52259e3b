package app.emergency

import androidx.lifecycle.ViewModelProvider
import app.statusflow.JobFlowRun
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.cylatra.ui.CylatraMainActivity
import com.telsaria.taxi.mobile.driver.ui.main.vm.EmergencyRequestLambda
import com.telsaria.taxi.mobile.driver.ui.main.vm.EmergencyRequestViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J22: an emergency, with the confirmation the settings ask for, reaches the server and gives its success message. */
@RunWith(RobolectricTestRunner::class)
class EmergencyJobTest {
    @Test
    fun emergencyIsConfirmedAndSent() {
        val run = JobFlowRun()
        val driverSettings = JsonObject().apply {
            add("statuses", JsonArray().apply { add("OFFLINE"); add("ONLINE") }); addProperty("enableEmergencyButtonConfirmation", true)
        }
        run.serverSends("DriverSettingsUpdated", JsonObject().apply {
            add("settings", JsonObject().apply { add("driverSettings", driverSettings); addProperty("gpsMinTime", 5) })
        })
        val activity = Robolectric.buildActivity(CylatraMainActivity::class.java).setup().get()
        val emergency = ViewModelProvider(activity)[EmergencyRequestViewModel::class.java]
        // What the side panel's emergency button (MenuToggleListener) runs; the settings ask for confirmation first.
        emergency.launch(EmergencyRequestLambda(true, emergency, null))
        run.await { emergency.getState().value is EmergencyRequestViewModel.State.ConfirmEmergencyRequest }
        // The confirmation's yes (EmergencyResultListener) sends it.
        emergency.launch(EmergencyRequestLambda(false, emergency, null))
        run.await { run.backend.log.any { it.startsWith("stability/emergency") } }
        run.await { (emergency.getState().value as? ScreenState.Success<*>)?.data == R.string.hamburgerMenuFragment_emergencyRequest_success }
    }
}
