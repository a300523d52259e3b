/*
 * Holds the empty-time result: Idle until fetched, Actual when fresh, and Stale, which keeps the
 * last info after a failed fetch.
 */
package app.emptytime

import com.telsaria.taxi.mobile.driver.cylatra.network.pojo.EmptyTimeInfo

sealed interface EmptyTimeState {
    data class Actual(val info: EmptyTimeInfo) : EmptyTimeState

    /**
     * since is the synced time in milliseconds of the failed fetch; countdown reports now minus
     * since as the age of the stale info.
     */
    data class Stale(
        val info: EmptyTimeInfo,
        val since: Long,
    ) : EmptyTimeState

    object Idle : EmptyTimeState
}
