/*
 * Provides a rank flow built from observed drivers with null drivers dropped, and writes ranks for
 * the driver id stored in preferences.
 */
package app.repository

import app.core.AppPrefs
import app.db.dao.DriverRepository
import com.telsaria.taxi.mobile.driver.db.data.Rank
import kotlinx.coroutines.flow.filterNotNull
import java.util.UUID

class RankRepository(private val dao: DriverRepository) : BaseRepository() {
    fun rankFlow(): RankFlow {
        return RankFlow(upstream = DriverFlow(dao.observeDrivers()).filterNotNull())
    }

    suspend fun updateDriverRank(rank: Rank?) {
        val driverId = AppPrefs.preferences.getString("DRIVER_ID", null)

        // A missing or blank DRIVER_ID becomes a null id; a non-UUID value makes UUID.fromString
        // throw.
        dao.updateDriverRank(
            id = if (driverId.isNullOrBlank()) null else UUID.fromString(driverId),
            rank = rank
        )
    }
}
