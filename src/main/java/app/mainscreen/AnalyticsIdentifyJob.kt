/*
 * Suspends until the driver repository yields the driver, then passes that driver to the analytics
 * component's track call.
 */
package app.mainscreen

import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import app.repository.DriverRepositoryProvider.getDriverRepository
import providers.ComponentHolder

suspend fun MainActivityViewModel.analyticsIdentifyJob() {
    val driver = getDriverRepository().awaitDriver()
    ComponentHolder.getComponent().analytics.track(driver)
}
