/*
 * Synchronises the app clock with the server. syncTime makes three sequential requests under a
 * mutex and takes half of each round trip as the one-way latency. Whenever an attempt beats the
 * best latency so far, it applies the server time plus that latency to TimeSync. The returned
 * state depends on TimeSync's delta after the attempts.
 */
package app.repository

import android.os.SystemClock
import app.core.TimeSync
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.RestResponse
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.LogMasker

class TimeSyncRepository : BaseRepository() {

    /**
     * Serialises sync runs so concurrent callers cannot interleave attempts or overwrite each
     * other's best ping.
     */
    private val syncMutex = Mutex()

    suspend fun syncTime(): TimeProviderSyncState {
        val RETRY_COUNT = 3
        syncMutex.withLock {
            var bestPingMillis: Long = Long.MAX_VALUE
            repeat(times = RETRY_COUNT) { attemptNumber ->
                val timeSendRequestMilliseconds = SystemClock.elapsedRealtime()
                RestManager.execute({ getSystemTime() }, api.systemTimeApi.value)
                    .also { result ->
                        val halvedPing =
                            (SystemClock.elapsedRealtime() - timeSendRequestMilliseconds) / 2

                        when (result) {
                            is RestResponse.Success -> {
                                LogMasker.logPlain(
                                    "Sync time success attempt ${attemptNumber + 1}, ping: $halvedPing, best ping: $bestPingMillis"
                                )
                                // Only a faster attempt replaces the sync; with pings 40, 25 and
                                // 30, the first two apply and the third is skipped.
                                if (halvedPing < bestPingMillis) {
                                    val response = result.data
                                    if (response != null) {
                                        // The best ping is lowered only when data is present, so a
                                        // success with a null body does not block later attempts.
                                        bestPingMillis = halvedPing
                                        TimeSync.applySync(
                                            syncedTimeMillis = response.currentDate.time + halvedPing,
                                            timeZoneId = response.timeZoneID,
                                        )
                                    }
                                }
                            }

                            is RestResponse.Error -> {
                                LogMasker.logError(
                                    "Time sync attempt failed. Error: ${result.message}"
                                )
                            }
                        }
                    }
            }


            // The state comes from TimeSync's delta, not from whether any attempt here succeeded;
            // a delta of exactly zero reads as NotSynced.
            return if (TimeSync.uptimeToSyncTimeDelta2 != 0L) TimeProviderSyncState.Synced else TimeProviderSyncState.NotSynced
        }
    }


    sealed class TimeProviderSyncState {
        /**
         * Prints, for example, "TimeProviderSyncState.Synced".
         */
        override fun toString() =
            "TimeProviderSyncState.${this::class.java.simpleName}"

        object Synced : TimeProviderSyncState()
        object NotSynced : TimeProviderSyncState()
    }

}
