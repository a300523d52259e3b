/*
 * Shows the report download state on the activity. Loading shows a progress message, Success shows
 * a toast with the downloaded count, and Error shows an error dialog. Empty and any other state
 * leave the screen unchanged.
 */
package app.mainscreen

import app.common.DecimalUtils
import app.common.hideProgress
import app.common.showProgress
import app.common.showToast
import app.core.showErrorDialogInManager
import app.util.isFalse
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class DownloadReportsStateHandler(private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A value that is not a ScreenState throws ClassCastException.
        val downloadReportsState = p1 as ScreenState
        when {
            downloadReportsState is ScreenState.Loading -> activity.showProgress(
                text = activity.getString(R.string.downloadReports_progress_message)
            )
            // Progress is hidden on every Success. The toast also needs the data to be an Int
            // count; null or other data shows nothing more.
            downloadReportsState is ScreenState.Success<*> -> {
                activity.hideProgress()
                (downloadReportsState.data as? Int)?.let {
                    // No toast appears when DecimalUtils.isNullOrZero flags the count. For a count
                    // of 3, the message gets 3 and the plural form picked for quantity 3.
                    if (DecimalUtils.isNullOrZero(it).isFalse()) {
                        activity.showToast(
                            activity.getString(R.string.downloadReports_successDownloadMsg, it, activity.resources.getQuantityString(R.plurals.count_document, it)),
                            null
                        )
                    }
                }
            }
            downloadReportsState is ScreenState.Error -> {
                activity.hideProgress()
                activity.showErrorDialogInManager(
                    screenState = downloadReportsState,
                    defaultReason = R.string.serverError
                )
            }
        }
    }
}
