package app.statusflow

import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J4: the driver goes online and on a break through the status view model; the server holds each status. */
@RunWith(RobolectricTestRunner::class)
class DriverStatusJobTest {
    @Test
    fun driverGoesOnlineThenOnBreak() {
        val run = JobFlowRun()
        val viewModel = ChangeStatusViewModel()
        viewModel.changeStatus(DriverStatus.ONLINE, false)
        run.await { run.serverStatus() == "ONLINE" }
        viewModel.changeStatus(DriverStatus.ON_BREAK, false)
        run.await { run.serverStatus() == "ON_BREAK" }
    }
}
