package app.repository

import com.telsaria.taxi.mobile.driver.network.RestManager
import java.util.UUID

class DriverStatusRepository : BaseRepository() {
    /**
     * The mapper `{ it }` returns the handled response unchanged, with no conversion.
     */
    suspend fun loadDriverStatus(uuid: UUID) =
        handleResponse(
            RestManager.execute(HistoryItemCoroutine(uuid), apiProvider.historyApi.value),
            { it }
        )
}
