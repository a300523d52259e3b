/*
 * Polls for app updates while the foreground service is at least created, picking the check by
 * install source and pausing between rounds for an interval read from preferences.
 */
package app.service.jobs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.common.isInstalledFromGooglePlay
import app.core.AppPrefs
import app.repository.UpdateRepositoryProvider
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class UpdateJobCoroutine(private val service: MainForegroundService) {
    suspend operator fun invoke() {
        service.repeatOnLifecycle(Lifecycle.State.CREATED) {
            while (this.isActive) {
                // Check by timer
                if (isInstalledFromGooglePlay()) {
                    UpdateRepositoryProvider.getUpdateRepository().checkForAppUpdate()
                } else {
                    UpdateRepositoryProvider.getUpdateRepository().checkForUpdates()
                }
                // The stored rate is in seconds; with no stored value it falls back to 60, giving
                // a 60000 ms pause.
                delay(AppPrefs.preferences.getInt("UPDATE_POLLING_RATE", 60) * 1000L)
            }
        }
    }
}
