package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.network.RestResponse
import providers.AppContext

abstract class BaseRepository {

    companion object {
        val api get() = AppContext.instance.api
        @get:JvmName("databaseValue")
        val database: AppDatabase get() = AppContext.instance.database

        fun getDatabase(): AppDatabase = database

        /**
         * The same API container, under the other names the repositories read it by.
         */
        val apiProvider get() = api
        val apiManager get() = api
        val restApi get() = api

        @JvmName("apiValue")
        fun getApi() = api

        fun getRestClient() = api

        /**
         * The shared instruction repository the non-instruction repositories send through.
         */
        fun getInstructionRepository(): InstructionSyncRepository = ServiceProvider.getService()

        @get:JvmName("instructionRepositoryValue")
        val instructionRepository: InstructionSyncRepository get() = getInstructionRepository()
    }

    /**
     * Like [toScreenState], but [transform] receives the data itself; a result of it that is no
     * ScreenState (such as Unit after storing the data) gives a plain Success of the data.
     */
    suspend fun <T> process(response: RestResponse<T>, onSuccess: (suspend (T) -> Unit)? = null): ScreenState =
        handleResponse(response) { data -> onSuccess?.invoke(data) }

    suspend fun <T> handleResponse(response: RestResponse<T>, transform: (suspend (T) -> Any?)? = null): ScreenState =
        when (response) {
            is RestResponse.Success -> response.data?.let { data ->
                transform?.invoke(data) as? ScreenState ?: ScreenState.Success(data)
            } ?: ScreenState.Empty
            is RestResponse.Error -> ScreenState.Error(errorObject = response.code, message = response.message)
        }

    /**
     * Success with null data becomes Empty. If transform is absent or returns null, the result
     * falls back to a plain Success wrapping the data.
     */
    /** The same mapping, for callers that hand the response in as an argument. */
    @JvmName("toScreenStateOf")
    suspend fun <T> toScreenState(
        response: RestResponse<T>,
        transform: (suspend (ScreenState.Success<T>) -> ScreenState?)? = null
    ): ScreenState = response.toScreenState(transform)

    suspend fun <T> RestResponse<T>.toScreenState(
        transform: (suspend (ScreenState.Success<T>) -> ScreenState?)? = null
    ): ScreenState {
        return when (this) {
            is RestResponse.Success -> data?.let {
                transform?.invoke(ScreenState.Success(it)) ?: ScreenState.Success(
                    it
                )
            } ?: ScreenState.Empty
            is RestResponse.Error -> ScreenState.Error(errorObject = code, message = message)
        }
    }
}
