package app.service.jobs

import app.core.AppPrefs
import app.jobdetails2.QuanetroFragmentViewModel
import app.service.jobs.QuanetroMeterJobTest.Companion.await
import app.service.jobs.QuanetroMeterJobTest.Companion.jobMeteredBy
import app.service.jobs.QuanetroMeterJobTest.Companion.meterSettings
import app.service.jobs.QuanetroMeterJobTest.Companion.meterView
import app.statusflow.JobFlowRun
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The virtual meter: with no device the app's service polls the server's meter for the running job. */
@RunWith(RobolectricTestRunner::class)
class VirtualQuanetroJobTest {
    @Test
    fun withoutADeviceTheServersMeterIsPolledIntoTheMeterView() {
        val run = JobFlowRun()
        run.serverSends("DriverSettingsUpdated", meterSettings("NOT_USED", run.backend.baseUrl()))
        AppPrefs.SettingsStore.preferences.edit().putInt("QUANETRO_POLLING_RATE", 1).commit()
        val view = QuanetroFragmentViewModel()

        Robolectric.buildService(MainForegroundService::class.java).create()
        run.serverSends("BookingAllocated", jobMeteredBy("VIRTUAL"))

        // the server's meter counts the journey time from the passenger's pickup
        await(run) { meterView(view)?.journeyTime != null }
        run.backend.stop()
    }
}
