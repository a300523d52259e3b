package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.network.RestManager
import java.util.UUID

class DriverStatusRepository : BaseRepository() {
    /**
     * The mapper unwraps the response's job, which the details screen reads.
     */
    suspend fun loadDriverStatus(uuid: UUID) =
        handleResponse(
            RestManager.execute(HistoryItemCoroutine(uuid), apiProvider.historyApi.value),
            { ScreenState.Success(it.job) }
        )
}
