package app.bids

/**
 * How the heat zone list is sorted. Names are stored, so they must stay as they are.
 */
enum class SortOrder { ALPHABETICAL, DRIVER_COUNT, JOBS_COUNT, DISTANCE }
