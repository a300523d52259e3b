/*
 * Extends the status bar view model so that, while the driver is online and empty-time tracking is
 * enabled, the current zone name replaces the status bar info text. A zone flow, built from the
 * empty-time interactor's zone names gated by the enabled setting, feeds both the combined status
 * bar data and a sound observer launched at construction. Rank queue selection prefers a
 * positioned main-service Cylatra queue.
 */
package app.cylatra.vm

import app.coordinator.PrefsHolder
import app.common.collectFlow
import app.emptytime.EmptyTimeInteractorHolder
import app.statusflow.StatusBarData
import app.statusflow.StatusBarViewModel
import app.util.orFalse
import com.telsaria.taxi.mobile.driver.db.data.Rank
import com.telsaria.taxi.mobile.driver.db.data.RankServiceQueue
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.cylatra.db.data.CylatraRankServiceQueue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

class CylatraStatusBarViewModel() : StatusBarViewModel() {
    private class StatusBarDataCombiner {
        operator fun invoke(
            statusInfo: StatusBarData,
            zoneId: String?,
        ): StatusBarData {
            // A status that is not a DriverStatus, or is null, counts as offline, so the base data
            // passes through unchanged.
            val isOnline = (statusInfo.status as? DriverStatus)?.isOnline.orFalse()

            return if (zoneId != null && isOnline) {
                StatusBarData(
                    infoText = zoneId,
                    status = statusInfo.status,
                    isDelivery = statusInfo.isDelivery,
                )
            } else {
                statusInfo
            }
        }
    }

    init {
        launch {
            // Runs for the view model's lifetime, so zone changes can trigger a sound even while
            // no status bar is collecting.
            collectFlow(torlaTixFlow(), ZoneChangeSoundObserver()::invoke)
        }
    }

    /**
     * The leading null lets combine emit before any zone name arrives; while the setting is off,
     * every zone maps to null.
     */
    private fun torlaTixFlow(): Flow<String?> = EmptyTimeInteractorHolder.interactor.value.zoneNames.onStart<String?> { emit(null) }
        .combine(PrefsHolder.EmptyTimeSettings.enabledState) { zone, active -> zone.takeIf { active } }

    /**
     * Each call builds a fresh zone flow, separate from the one collected in init.
     */
    override fun statusBarData(): Flow<StatusBarData> = super.statusBarData()
        .combine(torlaTixFlow()) { status, zone -> StatusBarDataCombiner()((status), (zone)) }

    override fun nearestServiceQueue(rank: Rank): RankServiceQueue? {
        // Only positioned Cylatra queues marked mainService qualify. If none does, the base
        // selection applies.
        return rank.serviceQueues.filter { it.position != null }
            .filterIsInstance<CylatraRankServiceQueue>()
            .firstOrNull { it.mainService }
            ?: super.nearestServiceQueue(rank)
    }
}
