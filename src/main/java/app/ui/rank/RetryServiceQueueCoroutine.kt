/*
 * Sends one Unit into the view model's retryTrigger flow each time it is invoked.
 */
package app.ui.rank

import com.telsaria.taxi.mobile.driver.ui.rank.vm.ServiceQueueViewModel

class RetryServiceQueueCoroutine(private val viewModel: ServiceQueueViewModel) {
    suspend operator fun invoke() {
        with(viewModel) {
            retryTrigger.emit(Unit)
        }
    }
}
