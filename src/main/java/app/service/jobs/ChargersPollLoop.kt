/*
 * Refreshes the charging stations over and over until the given scope is cancelled.
 */
package app.service.jobs

import app.repository.MileageRepositoryHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ChargersPollLoop(
        private val scope: CoroutineScope
) {

    suspend fun run() {
        while(scope.isActive) {
            // Reread on every pass, so if the holder gets a new repository, the next refresh uses
            // it.
            val repo = MileageRepositoryHolder.repository.value
            repo.updateChargingStations()
            // poll every three minutes
            delay(3 * 60 * 1000)
        }
    }

}
