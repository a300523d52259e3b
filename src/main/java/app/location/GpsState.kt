package app.location

/**
 * The GPS condition the screens show: on, off, or no fix (for a while, or for long).
 */
enum class GpsState {
    ON, OFF, UNAVAILABLE, UNAVAILABLE_LONG_TIME
}
