/*
 * Re-runs instruction synchronization every time the service reaches STARTED, and suspends until
 * the service is destroyed.
 */
package app.service.jobs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import app.repository.ServiceProvider

suspend fun synchronizeInstructionsAsync(service: MainForegroundService) {
    service.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ServiceProvider.getService().synchronizeInstructions(false)
    }
}
