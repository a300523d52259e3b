package tormenex

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The formats the driver news list shows: a news item's time, and the day headers, with the year
 * for days of earlier years.
 */
class DateFormatters {
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    val dateFormat = SimpleDateFormat("d MMMM", Locale.getDefault())
    val dateWithYearFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
}
