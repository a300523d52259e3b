package app.common

/** The [isLandscape] value, for the callers that ask for it as a call. */
fun isLandscape(): Boolean = isLandscape

/** The opposite of [isLandscape]. */
fun isPortrait(): Boolean = !isLandscape
