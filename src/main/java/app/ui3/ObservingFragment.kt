/*
 * A job-history fragment that uses CylatraJobHistoryViewModel and shows or hides the calendar
 * whenever the history period filter flag changes.
 */
package app.ui3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.bookingdetails.JobHistoryFragment
import tg.CylatraJobHistoryViewModel

open class ObservingFragment : JobHistoryFragment() {

    override val viewModel: CylatraJobHistoryViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and
        // this call re-adds it when the view is recreated.
        viewModel.historyPeriodFilterEnabled.observe(
            viewLifecycleOwner,
            CalendarVisibilityHandler(this)::invoke
        )
    }
}
