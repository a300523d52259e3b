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
    }

    /**
     * Success with null data becomes Empty. If transform is absent or returns null, the result
     * falls back to a plain Success wrapping the data.
     */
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
