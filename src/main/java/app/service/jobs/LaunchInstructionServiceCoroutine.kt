/*
 * Polls instruction synchronization while the foreground service is at least STARTED:
 * repeatOnLifecycle starts the polling loop each time that state is reached and cancels it when
 * the service drops below it. The loop syncs once straight away, then waits between syncs,
 * checking that the scope is still active before each call.
 */
package app.service.jobs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import app.core.AppPrefs
import app.repository.ServiceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class LaunchInstructionServiceCoroutine(private val service: MainForegroundService) {

    suspend fun run() {
        service.repeatOnLifecycle(Lifecycle.State.STARTED) {
            InstructionPollingCoroutine().run(this)
        }
    }

    private class InstructionPollingCoroutine {

        suspend fun run(scope: CoroutineScope) {
            if (!scope.isActive) {
                return
            }
            ServiceProvider.getService().synchronizeInstructions(false)
            while (true) {
                // The rate is in seconds and is read again on every pass, so the default of 15
                // gives 15000 ms and a changed preference applies from the next wait.
                delay(AppPrefs.preferences.getInt("INSTRUCTIONS_POLLING_RATE", 15) * 1000L)
                if (!scope.isActive) {
                    return
                }
                ServiceProvider.getService().synchronizeInstructions(false)
            }
        }

    }

}
