/*
 * Forwards a driver status from a fragment result bundle into the finish job dialog's view model.
 */
package app.dialog

import android.os.Bundle
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus

class FinishJobResultListener(
    private val finishJobDialog: FinishJobDialog
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        val statusResult = bundle.getSerializable("REQUEST_RESULT")
        // A bundle without REQUEST_RESULT emits nothing. The requestKey is never checked.
        if (statusResult != null) {
            val viewModel = finishJobDialog.viewModel
            viewModel.statusFlow.tryEmit(statusResult as DriverStatus)
        }
    }
}
