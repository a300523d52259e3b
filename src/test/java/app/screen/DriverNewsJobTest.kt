package app.screen

import app.start.StartRun
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.statusflow.JobFlowRun
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.cylatra.ui.CylatraMainActivity
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.time.Duration
import java.util.UUID

/** J23: news the server sends are received (the server hears of it), the news screen lists them, and news that must be read is confirmed. */
@RunWith(RobolectricTestRunner::class)
class DriverNewsJobTest {
    @Test
    fun newsArriveAndTheScreenListsThem() {
        val run = JobFlowRun()
        fun news(title: String) = JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString()); addProperty("date", BackendStandIn.now())
            addProperty("title", title); addProperty("body", "$title in full"); addProperty("readRequired", false); addProperty("wasRead", false)
        }
        run.serverSends("NewDriverNews", JsonObject().apply { add("news", JsonArray().apply { add(news("Road works")); add(news("New tariffs")) }) })
        run.await { run.backend.log.count { it.startsWith("instructions/perform") && "DriverReceivedNews" in it } >= 1 }
        val activity = Robolectric.buildActivity(CylatraMainActivity::class.java).setup().get()
        activity.mainViewModel.postState(MainActivity.State.DriverNews)
        run.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            val top = activity.supportFragmentManager.fragments.lastOrNull()
            top is DriverNewsFragment && (top.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) >= 2
        }
        // news the driver must read: its dialog stays until the driver confirms, and the server hears that it was read
        val mandatory = news("Safety rules").apply { addProperty("readRequired", true) }
        run.serverSends("NewDriverNews", JsonObject().apply { add("news", JsonArray().apply { add(mandatory) }) })
        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<MandatoryNewsDialog>().firstOrNull()
        run.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); dialog()?.view?.isShown == true }
        StartRun.tap(dialog()!!.requireView().findViewById<View>(R.id.informedButton))
        run.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); dialog() == null }
        run.await { run.backend.log.any { it.startsWith("instructions/perform") && "DriverReadNews" in it && mandatory["id"].asString in it } }
    }
}
