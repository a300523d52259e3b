package app.main.callbacks

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.telsaria.taxi.mobile.driver.db.data.LineJobService

/**
 * A tap on a line-job service row: hands the service back under
 * LINE_JOB_SERVICE_LIST_DIALOG_REQUEST_KEY ("LINE_JOB_SERVICE_REQUEST_RESULT") and closes the list.
 */
class ServiceTapListener(
    private val service: LineJobService,
    private val dialog: LineJobServiceListDialog
) : () -> Unit {
    override fun invoke() {
        dialog.setFragmentResult(
            "LINE_JOB_SERVICE_LIST_DIALOG_REQUEST_KEY",
            bundleOf("LINE_JOB_SERVICE_REQUEST_RESULT" to service)
        )
        dialog.dismiss()
    }
}
