package app.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.dialog3.SimpleListDialog
import app.ui.list2.DialogListItem
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus

/**
 * The choice of the driver's status after the job: a row per allowed status. The chosen status
 * goes back under the caller's REQUEST_KEY as REQUEST_RESULT, where FinishJobResultListener reads it.
 */
class SelectStatusDialog : SimpleListDialog() {

    @Suppress("UNCHECKED_CAST")
    override fun getItems(): List<DialogListItem> =
        (requireArguments().getSerializable("ARG_AVAILABLE_STATUTES") as List<DriverStatus>).map { status ->
            DialogListItem(status.toString()) {
                setFragmentResult(requireArguments().getString("REQUEST_KEY")!!, bundleOf("REQUEST_RESULT" to status))
                dismissDialog()
            }
        }
}
