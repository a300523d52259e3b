package app.emptytime

import android.view.View
import android.widget.TextView
import app.start.StartRun
import app.statusflow.JobFlowRun
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.cylatra.fcm.CylatraFcmMessageService
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * With empty time on, a driver who went online (holding the status button) sees the time left of it (20 minutes from going online, as the
 * server has it) count down in the timer strip over the status button, once the server's EMPTY_TIME push has the app
 * fetch it.
 */
@RunWith(RobolectricTestRunner::class)
class EmptyTimeJobTest {
    @Test
    fun anOnlineDriverSeesTheEmptyTimeCountDown() {
        val run = JobFlowRun()
        run.serverSends("DriverSettingsUpdated", JsonObject().apply {
            add("settings", JsonObject().apply {
                add("driverSettings", JsonObject().apply { add("statuses", JsonArray().apply { add("OFFLINE"); add("ONLINE") }) })
                addProperty("enableEmptyTime", true); addProperty("emptyTimeMinutes", 20); addProperty("gpsMinTime", 5)
            })
        })
        val activity = run.mainScreen()
        // online: the driver holds the status button
        StartRun.longPress(activity.findViewById<View>(R.id.statusButton).findViewById(R.id.button))
        run.await { run.serverStatus() == "ONLINE" }
        // the server's push that the driver's empty time changed
        Robolectric.buildService(CylatraFcmMessageService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").addData("type", "12").build())
        fun timer() = activity.findViewById<View>(R.id.timerContainer).findViewById<TextView>(R.id.textView)
        run.await("the empty time, remaining / total") {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
            timer()?.let { StartRun.seen(it) && Regex("\\d+:\\d\\d / (19:5\\d|20:00)").matches(it.text) } == true
        }
    }
}
