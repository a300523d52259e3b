package app.calls

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.ViewModelProvider
import app.statusflow.ChangeStatusViewModel
import app.statusflow.JobFlowRun
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.cylatra.ui.CylatraMainActivity
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.ui.main.vm.TelephonyViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J14: a direct call opens the device's dialer; with voice requests on, the controller call goes through the server. */
@RunWith(RobolectricTestRunner::class)
class CallsJobTest {
    @Test
    fun directDialAndServerBrokeredCallback() {
        val run = JobFlowRun()
        // The device has a dialer.
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dialer")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(dialer)
            addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        }
        val activity = Robolectric.buildActivity(CylatraMainActivity::class.java).setup().get()
        val telephony = ViewModelProvider(activity)[TelephonyViewModel::class.java]
        telephony.dial("0123456")
        run.await("${telephony.getState().value}") { shadowOf(activity).peekNextStartedActivity() != null }
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel://0123456", dial.data.toString())

        ChangeStatusViewModel().changeStatus(DriverStatus.ONLINE, false)
        run.await { run.serverStatus() == "ONLINE" }
        val driverSettings = JsonObject().apply {
            add("statuses", JsonArray().apply { add("OFFLINE"); add("ONLINE") })
            addProperty("enableCallController", true); addProperty("voiceRequestEnabled", true)
        }
        run.serverSends("DriverSettingsUpdated", JsonObject().apply {
            add("settings", JsonObject().apply { add("driverSettings", driverSettings); addProperty("gpsMinTime", 5) })
        })
        telephony.callController()
        run.await { run.backend.log.any { it.startsWith("call/controller") } }
        run.await("${telephony.getState().value}") { telephony.getState().value.let { it is ScreenState.Success<*> || it is ScreenState.Empty } }
    }
}
