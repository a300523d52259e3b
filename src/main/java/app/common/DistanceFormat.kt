package app.common

/** The distance with the account's unit, as [TextFormatUtils.formatDistance] writes it. */
fun Double.formatDistance(): String = TextFormatUtils.formatDistance(this)
