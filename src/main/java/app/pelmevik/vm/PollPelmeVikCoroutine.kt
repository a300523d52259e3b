/*
 * Until the scope is cancelled, sleeps for HEAT_ZONES_POLLING_RATE seconds (60 if unset), then
 * refreshes the view model without posting Loading.
 */
package app.pelmevik.vm

import app.core.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun pollPelmeVik(scope: CoroutineScope, viewModel: VelrenixPelmeVikViewModel) {
    while (scope.isActive) {
        val pollTimeInterval =
            AppPrefs.preferences.getInt("HEAT_ZONES_POLLING_RATE", 60) * 1000L //as default
        delay(pollTimeInterval)
        viewModel.refresh(false)
    }
}
