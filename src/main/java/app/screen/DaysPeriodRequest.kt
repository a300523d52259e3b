package app.screen

/**
 * A request for the news of the last [days] days, today included.
 */
data class DaysPeriodRequest(val days: Int)
