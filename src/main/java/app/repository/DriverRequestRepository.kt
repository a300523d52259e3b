package app.repository

import com.telsaria.taxi.mobile.driver.network.RestManager
import java.util.UUID

class DriverRequestRepository : BaseRepository() {

    @Suppress("unused")
    suspend fun fetchResponse(refresh: Boolean) =
        RestManager.execute(SumupCredentialsLoader(refresh, null), appContainer.sumupApi.value)
            .toScreenState(SumupCredentialsContinuation())

    suspend fun fetchRawResponse() =
        RestManager.execute(SumupTestCredentialsLambda(), appContainer.sumupApi.value)
            .toScreenState(TestCredentialsMapper())

    /**
     * Each fetch pairs a request lambda with a continuation that turns the raw result into a
     * screen state.
     */
    suspend fun fetchByUuid(uuid: UUID, limit: Int) =
        RestManager.execute(LoadSumupTransactions(limit, uuid), appContainer.sumupApi.value)
            .toScreenState(GetTransactionsContinuation())
}
