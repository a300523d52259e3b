package dates

import app.util.DateUtils
import java.util.Date

/**
 * Whether both dates fall on the same calendar day, in the device's time zone.
 */
fun Date.isSameDay(other: Date): Boolean = DateUtils.isSameDay(this, other)
