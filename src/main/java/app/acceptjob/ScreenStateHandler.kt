/*
 * Turns the job-seen screen's state into UI actions. Loading navigates, Error shows a
 * booking-status failure dialog, and nothing else is handled.
 */
package app.acceptjob

import app.common.navigateTo
import app.common.runWithProgress
import app.core.showErrorDialog
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class ScreenStateHandler(private val fragment: CyveVikFragment) : (ScreenState?) -> Unit {
    override fun invoke(data: ScreenState?) {
        val isLoading = data is ScreenState.Loading

        if (isLoading) {
            fragment.navigateTo()
        } else if (data is ScreenState.Error) {
            fragment.showErrorDialog(
                data,
                R.string.mainFragment_changeBookingStatusFailed,
            )
        }

        // Runs for null, Error and every other non-Loading state, after the dialog when one is
        // shown.
        if (!isLoading) fragment.runWithProgress(null)
    }
}
