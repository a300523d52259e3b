package app.bids

import app.start.StartRun
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.statusflow.JobFlowRun
import bids.BidsRecyclerFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Online, the main screen's bids button opens the jobs open for bidding (the empty state while there are none, the
 * list as the open screen refreshes); a bid on one reaches the server, which takes it (the job leaves the open list),
 * and the app has its success.
 */
@RunWith(RobolectricTestRunner::class)
class BidsJobTest {
    @Test
    fun bidsListAndABidIsPlaced() {
        val run = JobFlowRun()
        val driverSettings = JsonObject().apply { add("statuses", JsonArray().apply { add("OFFLINE"); add("ONLINE") }); addProperty("enableBids", true) }
        run.serverSends("DriverSettingsUpdated", JsonObject().apply {
            add("settings", JsonObject().apply { add("driverSettings", driverSettings); addProperty("gpsMinTime", 5) })
        })
        val activity = run.mainScreen()
        // the driver goes online (the status button held): bids are for a driver who is free
        StartRun.longPress(activity.findViewById<View>(R.id.statusButton).findViewById(R.id.button), 1000)
        run.await("online") { run.serverStatus() == "ONLINE" }
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        fun bids() = activity.supportFragmentManager.fragments.lastOrNull() as? BidsRecyclerFragment
        run.await("the bids button") { idle(); activity.findViewById<View>(R.id.bidsButton)?.isShown == true }
        StartRun.tap(activity.findViewById<View>(R.id.bidsButton))
        run.await("the empty state") { idle(); bids()?.placeholderView?.isShown == true }
        // while the screen is open it asks the server again every 30 seconds: the bids put in meanwhile show
        run.backend.addBid(run.driverId, JobFlowRun.booking("B-1"))
        run.backend.addBid(run.driverId, JobFlowRun.booking("B-2").apply { getAsJsonArray("stops").remove(1) })
        val list = { bids()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        run.await("two bids") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); (list()?.adapter?.itemCount ?: 0) >= 2 }
        // a row reads where the passenger waits above where the job ends
        val row = list()!!.findViewHolderForAdapterPosition(0)!!.itemView
        fun top(text: String) = IntArray(2).also { run.awaitText(activity, text, row).getLocationOnScreen(it) }[1]
        assertTrue(top("1 Station Road") < top("9 Harbour Street"))
        // the job with no drop-off shows no drop-off marker
        fun marker(position: Int) = list()!!.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.dropoffAddressImageView)
        assertEquals(listOf(true, false), listOf(marker(0).isShown, marker(1).isShown))
        val screen = bids()!!
        StartRun.tap(list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.actionButtonLayout))
        run.await("the bid placed") { idle(); run.backend.log.any { it.startsWith("bids/place") } }
        run.await("the answer") { idle(); screen.placeBidViewModel.state.value.let { it != null && it !is ScreenState.Loading } }
        assertEquals(true, (screen.placeBidViewModel.state.value as? ScreenState.Success<*>)?.data)
        // the driver sees the success: the bids screen closes back to the main screen
        run.await("the bids screen closed") { idle(); activity.supportFragmentManager.fragments.none { it is BidsRecyclerFragment } }
    }
}
