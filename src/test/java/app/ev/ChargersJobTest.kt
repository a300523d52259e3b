package app.ev

import android.view.View
import app.electricvehicle.ui.ElectricVehicleViewModel
import app.start.StartRun
import app.statusflow.JobFlowRun
import com.telsaria.taxi.mobile.driver.db.data.ElectricVehicleCharger
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * With charging among the driver's statuses, the driver goes online on the main screen; the app's service asks the
 * server for its chargers through the flavour's API container, and they reach the chargers' view model that the main
 * map draws them from (the map itself is Google Play services', which Robolectric does not run).
 */
@RunWith(RobolectricTestRunner::class)
class ChargersJobTest {
    @Test
    fun theServersChargersReachTheChargersViewModel() {
        val run = JobFlowRun()
        // a device with no location fix yet: the service's mock-location check passes the no-fix null by
        StartRun.deviceFix(null)
        run.backend.addCharger("Depot", 51.5, -0.1, 50.0, 2)
        run.backend.addCharger("Harbour", 51.51, -0.12, 22.0, 4)
        val activity = run.mainScreen()
        // started as MainActivityViewModel.startMainServices starts it after login
        Robolectric.buildService(MainForegroundService::class.java).create().startCommand(0, 1)
        StartRun.longPress(activity.findViewById<View>(R.id.statusButton).findViewById(R.id.button), 1000)
        run.await("online") { run.serverStatus() == "ONLINE" }
        // online with an electric vehicle, the driver is asked the mileage, which goes to the server on OK
        run.await("the mileage asked") { run.dialog(activity)?.findViewById<View>(R.id.mileageEditText)?.isShown == true }
        StartRun.type(run.dialog(activity)!!.findViewById(R.id.mileageEditText), "7480")
        run.tapText(activity, activity.getString(R.string.common_ok), run.dialog(activity))
        run.await("the mileage sent") { run.backend.log.any { it.startsWith("electricVehicle/mileage") && it.contains("7480") } }
        run.await("the dialog closed") { run.dialog(activity) == null }
        var chargers = emptyList<ElectricVehicleCharger>()
        val viewModel = ElectricVehicleViewModel()
        viewModel.launch { viewModel.chargers.collect { chargers = it } }
        run.await("chargers " + run.backend.log.filter { it.startsWith("electricVehicle") }) { chargers.isNotEmpty() }
        assertEquals(setOf("Depot" to 50.0, "Harbour" to 22.0), chargers.map { it.name to it.maxPower }.toSet())
    }
}
