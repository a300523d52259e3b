/*
 * Watches location updates and raises a blocker dialog when a mock location arrives while the fake
 * GPS preference is off. LocationLiveData is turned into a flow, nulls are dropped, and
 * GpsMockAlertCollector checks each fix, then stops the run by cancelling the scope it was given.
 */
package com.telsaria.taxi.mobile.driver.ui

import android.location.Location
import androidx.lifecycle.asFlow
import app.common.isMockLocation
import app.core.AppPrefs
import app.location.LocationLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class LaunchCheckGpsMockJob(
    private val viewModel: MainActivityViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LocationLiveData
            .instance
            .asFlow()
            // null is the value of a request that found no location fix: nothing to check
            .filterNotNull()
            .collect(
                GpsMockAlertCollector(viewModel, scope)
            )
    }

    class GpsMockAlertCollector(
        private val viewModel: MainActivityViewModel,
        private val scope: CoroutineScope
    ) : FlowCollector<Location> {
        override suspend fun emit(value: Location) {
            if (value.isMockLocation()) {
                // Mock locations are tolerated only when the fake GPS flag is set.
                val skipAlert = AppPrefs.preferences
                    .getBoolean("FAKE_GPS_AVAILABLE", false)
                if (!skipAlert) {
                    viewModel.screenState.postValue(MainActivity.BlockerDialogState.MockLocationAlert)
                    // Cancelling the scope passed to invoke ends this collection, so the alert is
                    // posted at most once per run. Any other coroutines in that scope are
                    // cancelled too.
                    scope.cancel()
                }
            }
        }
    }
}
