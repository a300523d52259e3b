/*
 * Overrides the onboarding view model so that loading and starting onboarding both first refresh
 * driver state through the provider, passing the status of the driver awaited from the payments
 * repository. REST results become screen states, and only a successful refresh lets
 * startOnboarding continue into the base flow.
 */
package app.stripe.onboarding

import androidx.lifecycle.viewModelScope
import app.repository.PaymentsRepositoryHolder2
import app.repository.ProviderHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.ui.stripe_onboarding.IxnoTiaViewModel
import kotlinx.coroutines.launch
import logging.LogMasker

class OptionalIxnoTiaViewModel : IxnoTiaViewModel() {

    override fun loadInitData() {
        launch {
            // Posts Ready with its second flag set before the suspending check, and a success
            // posts it again with that flag cleared.
            postState(State.Ready(false, true))
            val state = loadAccountState()

            when (state) {
                is ScreenState.Success<*> -> postState(State.Ready(false, false))
                is ScreenState.Error -> postState(State.ErrorWithRetry(state, ::loadInitData))
            }
        }
    }

    override fun startOnboarding() {
        LogMasker.logWarning("startOnboardingOptional")
        postState(State.Ready(false, true))

        viewModelScope.launch {
            val driverSync = ProviderHolder.getProvider()
            val resp = driverSync.loadDriverState(PaymentsRepositoryHolder2.paymentsRepository.awaitDriver().status)
            // On error the code and message are posted and the base onboarding is not started.
            when (resp) {
                is RestResponse.Success -> {
                    super.startOnboarding()
                }
                is RestResponse.Error -> {
                    postState(ScreenState.Error(resp.code, resp.message))
                }
            }
        }
    }

    override suspend fun loadAccountState(): ScreenState {
        val driverSync = ProviderHolder.getProvider()
        val resp = driverSync.loadDriverState(PaymentsRepositoryHolder2.paymentsRepository.awaitDriver().status)
        return when (resp) {
            is RestResponse.Success -> {
                ScreenState.Success(Unit)
            }
            is RestResponse.Error -> {
                ScreenState.Error(resp.code, resp.message)
            }
        }
    }

    override fun validateAccountDetailsFullness() {
        postState(State.Ready(false, true))
        super.validateAccountDetailsFullness()
    }

}
