package app.repository

import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.network.pojo.update.UpdateRequest
import com.telsaria.taxi.mobile.driver.repository.UpdateRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateLoadCoroutine(
    private val repository: UpdateRepository
) {
    suspend operator fun invoke(versionCode: Long): UpdateResponse? {
        // The request runs on the IO dispatcher, so callers may invoke this from the main thread.
        return withContext(Dispatchers.IO) {
            BaseRepository.getApi().updateApi()
                .loadUpdate(UpdateRequest(AppPrefs.BuildInfo.getDeviceId(), versionCode))
        }
    }
}
