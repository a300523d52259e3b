/*
 * Pairs a report with a mutable checked flag, and is Serializable.
 */
package reports

import com.telsaria.taxi.mobile.driver.db.data.Report
import java.io.Serializable

data class ReportListItem(
        val report: Report,
        var isChecked: Boolean
) : Serializable
