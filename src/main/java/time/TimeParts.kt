package time

/**
 * Splits a duration in milliseconds into the parts a clock shows.
 */
object TimeParts {
    /** Whole minutes; with [withinHour] only those past the last whole hour. */
    fun totalMinutes(millis: Long, withinHour: Boolean): Long = (millis / 60_000L).let { if (withinHour) it % 60 else it }

    fun minutesPart(millis: Long): Long = totalMinutes(millis, true)

    fun secondsPart(millis: Long): Long = millis / 1000L % 60
}

fun Long.minutesPart(withinHour: Boolean): Long = TimeParts.totalMinutes(this, withinHour)

fun Long.secondsPart(): Long = TimeParts.secondsPart(this)
