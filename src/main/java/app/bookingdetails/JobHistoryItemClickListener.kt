/*
 * Opens the details of a tapped job-history row through the activity view model.
 */
package app.bookingdetails

import app.factory.OnListItemSelected as t_2
import com.telsaria.taxi.mobile.driver.db.data.JobHistoryListItem
import logging.Logger

class JobHistoryItemClickListener(private val fragment: JobHistoryFragment) : t_2<Any>() {

    override fun W(position: Int, item: Any) {
        // Throws if the item is not a JobHistoryListItem; afterwards item is smart-cast.
        item as JobHistoryListItem
        Logger.log("On job history item click: id = ${item.id}")
        with (fragment) {
            activityViewModel.showJobHistoryDetails(item.id)
        }
    }
}
