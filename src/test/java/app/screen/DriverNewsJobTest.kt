package app.screen

import app.start.StartRun
import android.os.Looper
import android.view.View
import app.statusflow.JobFlowRun
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.time.Duration
import java.util.UUID

/**
 * J23: news the server sends are received (the server hears of it), the news screen (menu -> Driver news) lists them,
 * and news that must be read is confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class DriverNewsJobTest {
    @Test
    fun newsArriveAndTheScreenListsThem() {
        val run = JobFlowRun()
        fun news(title: String) = JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString()); addProperty("date", BackendStandIn.now())
            addProperty("title", title); addProperty("body", "$title in full"); addProperty("readRequired", false); addProperty("wasRead", false)
        }
        // the company shows its drivers the news
        run.serverSends("DriverSettingsUpdated", JsonObject().apply {
            add("settings", JsonObject().apply { add("driverSettings", JsonObject().apply {
                add("statuses", JsonArray().apply { add("OFFLINE"); add("ONLINE") }); addProperty("enableNews", true) })
                addProperty("gpsMinTime", 5) })
        })
        run.serverSends("NewDriverNews", JsonObject().apply { add("news", JsonArray().apply { add(news("Road works")); add(news("New tariffs")) }) })
        run.await { run.backend.log.count { it.startsWith("instructions/perform") && "DriverReceivedNews" in it } >= 1 }
        val activity = run.mainScreen()
        // the menu's Driver news lists them
        StartRun.tap(activity.findViewById<View>(R.id.menuButton))
        run.tapText(activity, activity.getString(R.string.mainMenuFragment_driverNews))
        // each day's news under its date, the newest last
        fun y(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        assertTrue(y(run.awaitText(activity, activity.getString(R.string.common_date_today))) < y(run.awaitText(activity, "Road works")))
        run.awaitText(activity, "New tariffs in full")
        // news the driver must read: its dialog stays until the driver confirms, and the server hears that it was read
        val mandatory = news("Safety rules").apply { addProperty("readRequired", true) }
        run.serverSends("NewDriverNews", JsonObject().apply { add("news", JsonArray().apply { add(mandatory) }) })
        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<MandatoryNewsDialog>().firstOrNull()
        run.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); dialog()?.view?.isShown == true }
        run.tapText(activity, activity.getString(R.string.common_ok), dialog()!!.requireView())
        run.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); dialog() == null }
        run.await { run.backend.log.any { it.startsWith("instructions/perform") && "DriverReadNews" in it && mandatory["id"].asString in it } }
    }
}
