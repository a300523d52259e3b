/*
 * Models the rows of the job history list: either a stored history entry or a date separator.
 */
package app.bookingdetails

import com.telsaria.taxi.mobile.driver.db.data.JobHistoryListItem
import java.util.Date

sealed class JobHistoryItem {
    data class HistoryItem(
        val history: JobHistoryListItem
    ) : JobHistoryItem()

    data class DateSeparator(
        val date: Date
    ) : JobHistoryItem()
}
