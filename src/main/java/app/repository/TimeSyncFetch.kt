package app.repository

import app.network.SystemTimeApi

/**
 * Has no error handling, so any exception from the API call reaches the caller.
 */
suspend fun timeSyncFetch(api: SystemTimeApi): ResponseSystemTime {
    return api.getSystemTime()
}
