/*
 * Applies a period filter result: only a RESULT_OK code makes the bundle's start and end dates the
 * view model's new period, and the request key is not read.
 */
package app.bookingdetails

import android.app.Activity
import android.os.Bundle
import java.util.Date

internal class FilterResultListener(private val fragment: JobHistoryFragment) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        val resultCode = bundle.getInt("REQUEST_RESULT")
        // A bundle without REQUEST_RESULT reads as 0, which is RESULT_CANCELED, and changes
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            val viewModel = fragment.viewModel
            val periodBegin = bundle.getSerializable("ARG_PERIOD_START") as Date
            val periodEnd = bundle.getSerializable("ARG_PERIOD_END") as Date
            viewModel.updatePeriod(periodBegin, periodEnd)
        }
    }
}
