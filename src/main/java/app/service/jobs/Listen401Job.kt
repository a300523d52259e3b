/*
 * Logs the app out each time the shared auth state turns UNAUTHORIZED and ignores every other
 * state; run keeps collecting until cancelled.
 */
package app.service.jobs

import androidx.lifecycle.asFlow
import app.core.AuthStateFlows
import kotlinx.coroutines.flow.collectLatest
import providers.ComponentHolder

class Listen401Job {
    suspend fun run() {
        AuthStateFlows.authState.asFlow()
            .collectLatest {
                if (it == AuthStateFlows.AuthState.UNAUTHORIZED) {
                    val app = ComponentHolder.component
                    app.logout()
                }
            }
    }
}
