package app.calls

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import app.start.StartRun
import app.statusflow.JobFlowRun
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * An online driver calls the controller from the menu: directly in the device's dialer, or, with voice requests
 * on, through the server; after a call, a passenger's menu (here a finished job's, in its history details) opens and
 * stays open.
 */
@RunWith(RobolectricTestRunner::class)
class CallsJobTest {
    private fun settings(run: JobFlowRun, voiceRequests: Boolean) = run.serverSends("DriverSettingsUpdated", JsonObject().apply {
        add("settings", JsonObject().apply {
            add("driverSettings", JsonObject().apply {
                add("statuses", JsonArray().apply { add("OFFLINE"); add("ONLINE") })
                addProperty("enableCallController", true); addProperty("voiceRequestEnabled", voiceRequests)
                addProperty("enableClientChatHistory", true)
            })
            addProperty("controllerNumber", "0123456"); addProperty("gpsMinTime", 5)
        })
    })

    @Test
    fun directDialAndServerBrokeredCallback() {
        val run = JobFlowRun()
        // The device has a dialer.
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dialer")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(dialer)
            addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        }
        settings(run, voiceRequests = false)
        // a job the driver did for a passenger
        val job = JobFlowRun.booking("P-1", status = "ALLOCATED").apply { add("passengers", JsonArray().apply { add(JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString()); addProperty("name", "Ann Rider"); addProperty("phoneNumber", "0777"); addProperty("type", "PASSENGER"); add("settings", JsonObject())
        }) }) }
        run.serverSends("BookingAllocated", JsonObject().apply { add("job", job) })
        run.serverSends("BookingFinished", JsonObject().apply { addProperty("jobId", job["id"].asString) })
        val activity = run.mainScreen()
        // online: the driver holds the status button; then the menu, which stays open while calling
        StartRun.longPress(activity.findViewById<View>(R.id.statusButton).findViewById(R.id.button))
        run.await { run.serverStatus() == "ONLINE" }
        run.await("the status change's progress gone") { activity.findViewById<View>(R.id.mainActivity_progress).visibility != View.VISIBLE }
        StartRun.tap(activity.findViewById<View>(R.id.menuButton))

        run.tapText(activity, activity.getString(R.string.mainMenuFragment_callController))
        run.await("the dialer") { shadowOf(activity).peekNextStartedActivity() != null }
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel://0123456", dial.data.toString())

        // with voice requests on, the server calls the driver back
        settings(run, voiceRequests = true)
        run.tapText(activity, activity.getString(R.string.mainMenuFragment_callController))
        run.await { run.backend.log.any { it.startsWith("call/controller") } }
        run.awaitText(activity, activity.getString(R.string.telephony_voiceRequest_success))
        // its notice over the top of the screen goes after a while
        run.await("the notice gone") {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
            StartRun.findShownText(activity.getString(R.string.telephony_voiceRequest_success)) == null
        }

        // the passenger's menu is not closed by the calls before it
        run.tapText(activity, activity.getString(R.string.mainMenuFragment_jobHistory))
        run.tapText(activity, "#P-1")
        run.tapText(activity, "Ann Rider")
        run.awaitText(activity, activity.getString(R.string.passengerActionsDialog_item_view_chat))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(StartRun.findShownText(activity.getString(R.string.passengerActionsDialog_item_view_chat)) != null)
    }
}
