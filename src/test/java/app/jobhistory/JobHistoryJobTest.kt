package app.jobhistory

import android.app.Activity
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.bookingdetails.JobHistoryFragment
import app.statusflow.JobFlowRun
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.cylatra.ui.CylatraMainActivity
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date

/** J15: jobs the server finished show in the job history screen, which the app loads from history/list for the period picked. */
@RunWith(RobolectricTestRunner::class)
class JobHistoryJobTest {
    @Test
    fun finishedJobsShowInTheHistory() {
        val run = JobFlowRun()
        for (number in listOf("H-1", "H-2")) {
            val booking = JobFlowRun.booking(number, status = "ALLOCATED")
            run.serverSends("BookingAllocated", JsonObject().apply { add("job", booking) })
            run.serverSends("BookingFinished", JsonObject().apply { addProperty("jobId", booking.get("id").asString) })
        }
        val activity = Robolectric.buildActivity(CylatraMainActivity::class.java).setup().get()
        activity.mainViewModel.postState(MainActivity.State.JobHistory)
        run.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            val top = activity.supportFragmentManager.fragments.lastOrNull()
            top is JobHistoryFragment && (top.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) >= 2
        }
        // the period picked in the calendar (as its dialog answers): last week's history has no jobs, the empty state shows
        val weekAgo = System.currentTimeMillis() - 7 * 86_400_000L
        activity.supportFragmentManager.setFragmentResult("SELECT_TIME_REQUEST_KEY", bundleOf("REQUEST_RESULT" to Activity.RESULT_OK,
            "ARG_PERIOD_START" to Date(weekAgo - 86_400_000L), "ARG_PERIOD_END" to Date(weekAgo)))
        run.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            (activity.supportFragmentManager.fragments.last() as JobHistoryFragment).placeholderView?.isShown == true
        }
    }
}
