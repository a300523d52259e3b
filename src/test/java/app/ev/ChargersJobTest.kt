package app.ev

import app.electricvehicle.ui.ElectricVehicleViewModel
import app.repository.MileageRepositoryHolder
import app.statusflow.ChangeStatusViewModel
import app.statusflow.JobFlowRun
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J30: the server's chargers are loaded through the flavour's API container and reach the chargers' view model. */
@RunWith(RobolectricTestRunner::class)
class ChargersJobTest {
    @Test
    fun theServersChargersReachTheChargersViewModel() {
        val run = JobFlowRun()
        run.backend.addCharger("Depot", 51.5, -0.1, 50.0, 2)
        run.backend.addCharger("Harbour", 51.51, -0.12, 22.0, 4)
        ChangeStatusViewModel().changeStatus(DriverStatus.ONLINE, false)
        run.await { run.serverStatus() == "ONLINE" }
        runBlocking { MileageRepositoryHolder.repository.value.updateChargingStations() }
        var chargers = emptyList<com.telsaria.taxi.mobile.driver.db.data.ElectricVehicleCharger>()
        val viewModel = ElectricVehicleViewModel()
        viewModel.launch { viewModel.chargers.collect { chargers = it } }
        run.await("chargers " + run.backend.log.filter { it.startsWith("electricVehicle") }) { chargers.isNotEmpty() }
        assertEquals(setOf("Depot" to 50.0, "Harbour" to 22.0), chargers.map { it.name to it.maxPower }.toSet())
    }
}
