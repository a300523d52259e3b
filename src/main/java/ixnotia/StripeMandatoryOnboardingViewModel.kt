/*
 * Adapts the onboarding view model to the mandatory flow: the initial load checks the account
 * through the driver-state request and posts Ready or a retryable error. startOnboarding and
 * validateAccountDetailsFullness each post a Ready state before delegating to the base
 * implementation.
 */
package ixnotia

import androidx.lifecycle.viewModelScope
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.stripe_onboarding.IxnoTiaViewModel
import com.telsaria.taxi.mobile.driver.ui.stripe_onboarding.IxnoTiaViewModel.State
import kotlinx.coroutines.launch
import logging.LogMasker
import app.repository.ProviderHolder
import app.repository.PaymentsRepositoryHolder2
import com.telsaria.taxi.mobile.driver.network.RestResponse

class StripeMandatoryOnboardingViewModel : IxnoTiaViewModel() {

    override fun loadInitData() {
        LogMasker.logWarning("loadStripeConnectSettings")
        viewModelScope.launch {
            // loadAccountState here returns only Success or Error, so after this Undefined state
            // exactly one of the branches below posts.
            postState(State.Undefined(true))
            val state = loadAccountState()
            if (state is ScreenState.Success<*>) {
                postState(
                    State.Ready(
                        !IxnoTiaViewModel.readStripeConnect().allowStripeConnectOnly,
                        false,
                    ),
                )
            } else if (state is ScreenState.Error) {
                // The retry callback re-runs loadInitData from the start, including posting the
                // Undefined state again.
                postState(State.ErrorWithRetry(state, this@StripeMandatoryOnboardingViewModel::loadInitData))
            }
        }
    }

    override fun startOnboarding() {
        postState(
            State.Ready(
                !IxnoTiaViewModel.readStripeConnect().allowStripeConnectOnly,
                true,
            ),
        )
        super.startOnboarding()
    }

    /**
     * Awaits the driver from PaymentsRepositoryHolder2 and passes its status to loadDriverState.
     * Only whether the call succeeded is kept, and an error's code and message are carried into
     * ScreenState.Error.
     */
    override suspend fun loadAccountState(): ScreenState {
        // The account state comes with the driver state's settings (STRIPE_CONNECT).
        val response = ProviderHolder.getProvider()
            .loadDriverState(PaymentsRepositoryHolder2.paymentsRepository.awaitDriver().status)
        return when (response) {
            is RestResponse.Success -> ScreenState.Success(Unit)
            is RestResponse.Error -> ScreenState.Error(response.code, response.message)
        }
    }

    override fun validateAccountDetailsFullness() {
        postState(
            State.Ready(
                !IxnoTiaViewModel.readStripeConnect().allowStripeConnectOnly,
                true,
            ),
        )
        super.validateAccountDetailsFullness()
    }
}
