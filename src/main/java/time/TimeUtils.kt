package time

/**
 * Durations in milliseconds as whole minutes: the waiting times, the as-directed time and the age
 * of a driver's heat-zone point.
 */
object TimeUtils {
    /**
     * With [roundUp] a started minute counts as a whole one (61 s gives 2), else only whole
     * minutes count (61 s gives 1).
     */
    @JvmStatic
    fun convertMillis(millis: Long, roundUp: Boolean): Long {
        val minutes = millis / 60_000L
        return if (roundUp && millis % 60_000L > 0) minutes + 1 else minutes
    }
}
