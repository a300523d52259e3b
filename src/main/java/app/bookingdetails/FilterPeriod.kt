/*
 * Holds a start and end date pair; each defaults to the time at which the instance is created.
 */
package app.bookingdetails

import java.util.Date

data class FilterPeriod(
    val startDate: Date = Date(),
    val endDate: Date = Date()
)
