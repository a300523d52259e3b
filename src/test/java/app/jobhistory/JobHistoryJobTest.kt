package app.jobhistory

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.bookingdetails.BookingDetailsBottomSheet
import app.bookingdetails.JobHistoryFragment
import app.start.StartRun
import app.statements.dragSpinner
import app.statusflow.JobFlowRun
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Jobs the server finished show in the job history (menu -> Job history), which the app loads from history/list
 * for the period picked; a job's row opens its details from history/item; a period picked in the calendar's dialog
 * that ends before the jobs shows the empty state.
 */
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
        val activity = run.mainScreen()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        StartRun.tap(activity.findViewById<View>(R.id.menuButton))
        run.tapText(activity, activity.getString(R.string.mainMenuFragment_jobHistory))
        run.awaitText(activity, "#H-2")
        // a job's row opens its details
        run.tapText(activity, "#H-1")
        run.await("the details") { all(activity.supportFragmentManager).any { it is BookingDetailsBottomSheet && it.view != null } }
        val details = all(activity.supportFragmentManager).first { it is BookingDetailsBottomSheet }.requireView()
        run.awaitText(activity, "1 Station Road", details)
        activity.onBackPressedDispatcher.onBackPressed()

        // the calendar: the period's end moved back a day, before the jobs finished today
        val history = all(activity.supportFragmentManager).first { it is JobHistoryFragment }.requireView()
        StartRun.tap(history.findViewById<View>(R.id.toolbar).findViewById(R.id.toolbarButtonImageView))
        run.tapText(activity, SimpleDateFormat(activity.getString(R.string.common_date_format), Locale.getDefault()).format(Date()))
        val day = StartRun.findShownText(activity.getString(R.string.selectDatePeriodRange_title))!!.rootView
            .findViewById<View>(Resources.getSystem().getIdentifier("day", "id", "android"))
        dragSpinner(day, down = true)
        run.tapText(activity, activity.getString(R.string.common_ok))
        run.awaitText(activity, activity.getString(R.string.jobHistoryRecyclerFragment_allEmpty))
    }
}
