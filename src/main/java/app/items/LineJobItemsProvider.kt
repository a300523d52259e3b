package app.items

import app.dialogs.ItemListFragment
import app.dialogs.RemoveLineJobAction
import app.main.callbacks.LineJobItem
import com.telsaria.taxi.mobile.driver.db.data.LineJobService

/**
 * The rows of the line job's service list: one a service of ARG_SERVICE_LIST, whose click changes
 * the job to that service. kind names the caller's list; ItemListFragment's (1) is the only one.
 */
class LineJobItemsProvider(private val dialog: ItemListFragment, private val kind: Int) : () -> List<LineJobItem> {
    override fun invoke(): List<LineJobItem> =
        // Throws if the arguments or ARG_SERVICE_LIST are missing, or if an element is not a
        // LineJobService.
        (dialog.requireArguments().getSerializable("ARG_SERVICE_LIST") as ArrayList<*>).map { service ->
            LineJobItem(service as LineJobService) { RemoveLineJobAction(dialog, service).invoke() }
        }
}
