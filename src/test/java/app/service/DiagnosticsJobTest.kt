package app.service

import android.content.Intent
import android.os.Looper
import app.core.TimeSync
import app.statusflow.JobFlowRun
import com.google.firebase.messaging.RemoteMessage
import com.telsaria.taxi.mobile.driver.cylatra.fcm.CylatraFcmMessageService
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The service's diagnostics: its clock set from the server's, a shutdown the manifest's receiver caught sent as
 * a stability issue, and the test push asked for, its absence reported and its arrival confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class DiagnosticsJobTest {
    @Test
    fun theServiceSyncsTheClockAndReportsTheDevicesStability() {
        val run = JobFlowRun()
        fun sent(endpoint: String, vararg with: String) =
            synchronized(run.backend) { run.backend.log.count { it.startsWith("$endpoint ") && with.all { w -> w in it } } }
        fun idleUntil(what: String, done: () -> Boolean) =
            run.await(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); done() }
        // the system shuts the device down, then the app's service starts as MainActivityViewModel.startMainServices starts it
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_SHUTDOWN))
        Robolectric.buildService(MainForegroundService::class.java).create().startCommand(0, 1)

        idleUntil("the clock synced") { sent("system/time") > 0 && TimeSync.uptimeToSyncTimeDelta != 0L }
        idleUntil("the shutdown reported") { sent("stability/issues", "DEVICE_REBOOTED") == 1 }
        // no push service here: after three requests three minutes apart the missing test push is reported
        idleUntil("the missing test push reported") { sent("stability/issues", "PUSH_NOT_RECEIVED") == 1 }
        assertEquals(3, sent("stability/push"))
        // a test push that comes is confirmed
        Robolectric.buildService(CylatraFcmMessageService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").addData("type", "8").build())
        idleUntil("the test push confirmed") { sent("stability/push/confirm") == 1 }
        run.backend.stop()
    }
}
