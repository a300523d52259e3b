package app.emptytime

import app.statusflow.ChangeStatusViewModel
import app.statusflow.JobFlowRun
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J31: the driver's empty time comes from the server through the flavour's API container. */
@RunWith(RobolectricTestRunner::class)
class EmptyTimeJobTest {
    @Test
    fun anOnlineDriverGetsTheEmptyTimeFromTheServer() {
        val run = JobFlowRun()
        val interactor = EmptyTimeInteractorHolder.interactor.value
        runBlocking { interactor.fetchEmptyTime() }
        // An offline driver has no empty time.
        assertNull((interactor.state.value as EmptyTimeState.Actual).info.emptyTime)
        ChangeStatusViewModel().changeStatus(DriverStatus.ONLINE, false)
        run.await { run.serverStatus() == "ONLINE" }
        runBlocking { interactor.fetchEmptyTime() }
        assertNotNull((interactor.state.value as EmptyTimeState.Actual).info.emptyTime)
    }
}
