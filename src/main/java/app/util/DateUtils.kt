package app.util

import java.util.Calendar
import java.util.Date

/**
 * Date arithmetic and comparisons in the device's time zone.
 */
object DateUtils {

    private fun calendar(date: Date): Calendar = Calendar.getInstance().apply { time = date }

    @JvmStatic
    fun isSameDay(first: Date?, second: Date?): Boolean {
        if (first == null || second == null) return false
        val a = calendar(first)
        val b = calendar(second)
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * The same moment to the minute; two missing dates count as the same.
     */
    @JvmStatic
    fun isSameDate(first: Date?, second: Date?): Boolean {
        if (first == null || second == null) return first == second
        return first.time / 60_000 == second.time / 60_000
    }

    @JvmStatic
    fun addSeconds(seconds: Int, date: Date): Date = Date(date.time + seconds * 1000L)

    @JvmStatic
    fun addDays(days: Int, date: Date): Date = calendar(date).apply { add(Calendar.DAY_OF_YEAR, days) }.time

    /**
     * The moment [thresholdMinutes] minutes before [date].
     */
    @JvmStatic
    fun applyThreshold(thresholdMinutes: Int, date: Date): Date = Date(date.time - thresholdMinutes * 60_000L)

    /**
     * The moment [seconds] seconds after [date].
     */
    @JvmStatic
    fun offsetDate(seconds: Int, date: Date): Date = addSeconds(seconds, date)
}
