/*
 * Repository whose three suspend fetches each run a request against appContainer's sumupApi
 * through RestManager.execute and turn the outcome into a ScreenState.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.network.RestManager
import java.util.UUID

class DriverRequestRepository : BaseRepository() {

    /**
     * refresh goes to SumupCredentialsLoader, and a success passes through
     * SumupCredentialsContinuation before the final state.
     */
    @Suppress("unused")
    suspend fun fetchResponse(refresh: Boolean) =
        RestManager.execute({ SumupCredentialsLoader(refresh).load(this) }, appContainer.sumupApi.value)
            .toScreenState(SumupCredentialsContinuation(2, null) as suspend (ScreenState.Success<*>) -> ScreenState?)

    /**
     * Same pattern for test credentials, with TestCredentialsMapper shaping the success.
     */
    suspend fun fetchRawResponse() =
        RestManager.execute({ SumupTestCredentialsLambda()(this) }, appContainer.sumupApi.value)
            .toScreenState(TestCredentialsMapper(2, null) as suspend (ScreenState.Success<*>) -> ScreenState?)

    /**
     * No mapper is given, so the default toScreenState conversion applies.
     */
    suspend fun fetchByUuid(uuid: UUID, limit: Int) =
        RestManager.execute({ LoadSumupTransactions(limit, uuid)(this) }, appContainer.sumupApi.value)
            .toScreenState()
}
