/*
 * Shows the mileage alert dialog when the driver has charging enabled and is online. The payments
 * repository's driver flow is first narrowed by FilteredDriverFlow to drivers whose settings are
 * loaded. It is then deduplicated by the key that DriverStatusMapper produces, so
 * MileageAlertCollector only sees a driver when that key changes.
 */
package com.telsaria.taxi.mobile.driver.ui

import app.mainscreen.DriverStatusMapper
import app.repository.PaymentsRepositoryHolder2 as PaymentsRepositoryHolder
import com.telsaria.taxi.mobile.driver.db.data.Driver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy

class LaunchObserveMileageAlertJob(
    private val viewModel: MainActivityViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        PaymentsRepositoryHolder.getPaymentsRepository().driverFlow()
            .let(::FilteredDriverFlow)
            .distinctUntilChangedBy(DriverStatusMapper())
            .collect(MileageAlertCollector(viewModel))
    }

    class MileageAlertCollector(
        private val viewModel: MainActivityViewModel
    ) : FlowCollector<Driver> {
        override suspend fun emit(driver: Driver) {
            if (driver.isEnableCharging() && driver.status.isOnline) {
                // Posted each time a new key arrives with both conditions true. When either
                // condition is false, nothing is posted and the screen state is left unchanged.
                viewModel.screenState.postValue(MainActivity.BlockerDialogState.MileageAlert)
            }
        }
    }

    // Passes on only drivers whose settings are loaded.
    class FilteredDriverFlow(
        private val flow: Flow<Driver>
    ) : Flow<Driver> {
        override suspend fun collect(collector: FlowCollector<Driver>) {
            flow.collect(
                object : FlowCollector<Driver> {
                    override suspend fun emit(value: Driver) {
                        // Drivers without settings never reach distinctUntilChangedBy, so they
                        // never become the key that later drivers are compared against.
                        if (value.settings != null) {
                            collector.emit(value)
                        }
                    }
                }
            )
        }
    }
}
