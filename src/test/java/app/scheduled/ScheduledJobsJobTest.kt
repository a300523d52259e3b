/*
 * Seeds three open pre-bookings at 3, 4 and 30 hours ahead and opens Menu -> Scheduled jobs. The
 * test then drives the Prebooked and Available tabs through local helpers that read each tab's
 * paged list by its fragment tag. It prebooks jobs from the Available tab, widens the time range
 * through the calendar picker, and cancels one pre-booking. It checks each step against the
 * backend's booking statuses.
 */
package app.scheduled

import app.start.StartRun
import android.view.View
import app.heatzones.tapAt
import app.jobdetails.TimeRangeDialogFragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.jobdetails.ScheduledJobsContainerFragment
import app.jobdetails.ScheduledJobsListFragment
import app.statusflow.JobFlowRun
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.db.data.ScheduledJob
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Menu -> Scheduled jobs: no pre-bookings of the driver's yet (the empty state); the open ones within the period
 * (12 hours, then 48) are listed, two are prebooked on the server, and one of those is cancelled there.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduledJobsJobTest {
    @Test
    fun prebookAndCancelScheduledJobs() {
        val run = JobFlowRun()
        val driverSettings = JsonObject().apply { add("statuses", JsonArray().apply { add("OFFLINE"); add("ONLINE") }); addProperty("enableFutureJobs", true) }
        run.serverSends("DriverSettingsUpdated", JsonObject().apply {
            add("settings", JsonObject().apply { add("driverSettings", driverSettings); addProperty("gpsMinTime", 5) })
        })
        // Index i names the job P-i. P-0 and P-1 fall within 12 hours, while P-2, at 30 hours,
        // only appears once the range is 48 hours.
        val jobs = listOf(3, 4, 30).mapIndexed { i, hours ->
            JobFlowRun.booking("P-$i").apply {
                addProperty("asap", false)
                addProperty("date", SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSSZ", Locale.US).format(System.currentTimeMillis() + hours * 3_600_000L))
                run.backend.addOpenPrebooking(run.driverId, this)
            }
        }
        val activity = run.mainScreen()
        StartRun.tap(activity.findViewById<View>(R.id.menuButton))
        run.tapText(activity, activity.getString(R.string.mainMenuFragment_scheduledJobs))
        fun screen() = activity.supportFragmentManager.fragments.filterIsInstance<ScheduledJobsContainerFragment>().firstOrNull()
        fun list(tag: String) = screen()?.childFragmentManager?.findFragmentByTag(tag) as ScheduledJobsListFragment?
        fun rows(tag: String) = list(tag)?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        // Reads the paging adapter's loaded snapshot and returns null while the tab has no view,
        // so await keeps polling.
        fun numbers(tag: String) = (rows(tag)?.adapter as PagingDataAdapter<*, *>?)?.snapshot()?.items?.map { (it as ScheduledJob).number }
        // the calendar button's picker, opened at the range shown; from 12 hours a driver picks days, then one day more
        // (48 hours); OK applies the range to the tab shown
        fun period(from12Hours: Boolean) {
            StartRun.tap(screen()!!.requireView().findViewById<View>(R.id.toolbarButtonImageView))
            var picker: TimeRangeDialogFragment? = null
            run.await("the time range") { picker = activity.supportFragmentManager.fragments.filterIsInstance<TimeRangeDialogFragment>().firstOrNull(); picker?.view != null }
            if (from12Hours) {
                // Both taps land below the centre of each picker, at 85% of its height.
                tapAt(picker!!.binding.periodPicker, 0.5f, 0.85f)
                tapAt(picker!!.binding.numberPicker, 0.5f, 0.85f)
            }
            // The search for OK is limited to the picker's view so that its own button is tapped.
            run.tapText(activity, activity.getString(R.string.common_ok), picker!!.requireView())
        }
        fun tapAction(tag: String) {
            run.awaitText(activity, activity.getString(R.string.scheduledJobsFragment_prebooked)) // lays the window out
            // Position 0 is the first row. The !! fails if that row is not bound yet.
            StartRun.tap(rows(tag)!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.actionButtonLayout))
        }
        // the screen's answer in a message, which the driver closes with its OK
        fun answered(message: Int) {
            run.awaitText(activity, activity.getString(message))
            // The OK is looked up inside the dialog layout, which keeps it apart from the picker's
            // OK.
            run.tapText(activity, activity.getString(R.string.common_ok), activity.findViewById(R.id.mainActivity_dialogLayout))
        }
        run.await("the empty state") { list("PREBOOKED")?.placeholderView?.isShown == true }

        run.tapText(activity, activity.getString(R.string.scheduledJobsFragment_available))
        // P-2, 30 hours ahead, stays out of the 12-hour range.
        run.await("the jobs within 12 hours") { numbers("AVAILABLE") == listOf("P-0", "P-1") }
        // a row reads where the passenger waits above where the job ends
        val row = rows("AVAILABLE")!!.findViewHolderForAdapterPosition(0)!!.itemView
        fun top(text: String) = IntArray(2).also { run.awaitText(activity, text, row).getLocationOnScreen(it) }[1]
        assertTrue(top("1 Station Road") < top("9 Harbour Street"))
        tapAction("AVAILABLE")
        answered(R.string.scheduledJobsFragment_prebook_job_success)
        assertEquals("ALLOCATED", run.bookingStatus(jobs[0]))
        period(true)
        // P-0 is prebooked by now and leaves this list, while 48 hours brings P-2 in, so the first
        // row and the next prebooking is P-1.
        run.await("the other jobs within 48 hours") { numbers("AVAILABLE") == listOf("P-1", "P-2") }
        tapAction("AVAILABLE")
        answered(R.string.scheduledJobsFragment_prebook_job_success)

        run.tapText(activity, activity.getString(R.string.scheduledJobsFragment_prebooked))
        // Without the picker taps, this only confirms the current range, applying it to the
        // Prebooked tab.
        period(false)
        run.await("the driver's two pre-bookings") { numbers("PREBOOKED") == listOf("P-0", "P-1") }
        tapAction("PREBOOKED")
        // This first OK accepts the cancellation question; answered then waits for the success
        // message.
        run.tapText(activity, activity.getString(R.string.common_ok), activity.findViewById(R.id.mainActivity_dialogLayout))
        answered(R.string.scheduledJobsFragment_cancel_job_success)
        // P-0, the first prebooked row, is cancelled back to UNALLOCATED, and P-1 keeps its
        // allocation.
        assertEquals("UNALLOCATED", run.bookingStatus(jobs[0]))
        assertEquals("ALLOCATED", run.bookingStatus(jobs[1]))
    }
}
