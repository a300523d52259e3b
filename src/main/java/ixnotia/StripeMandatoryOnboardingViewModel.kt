package ixnotia

import androidx.lifecycle.viewModelScope
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.stripe_onboarding.IxnoTiaViewModel
import com.telsaria.taxi.mobile.driver.ui.stripe_onboarding.IxnoTiaViewModel.State
import kotlinx.coroutines.launch
import logging.LogMasker
import app.repository.ProviderHolder

class StripeMandatoryOnboardingViewModel : IxnoTiaViewModel() {

    override fun loadInitData() {
        LogMasker.logWarning("loadStripeConnectSettings")
        viewModelScope.launch {
            postState(State.Undefined(isBlockingProgressNeeded = true))
            val state = loadAccountState()
            if (state is ScreenState.Success<*>) {
                postState(
                    State.Ready(
                        isPhoneRequiredForStripeAccount = !IxnoTiaViewModel.getStripeConnectSettings().allowStripeConnectOnly,
                        isForceOnboardingStart = false,
                    ),
                )
            } else if (state is ScreenState.Error) {
                postState(State.ErrorWithRetry(state, this@StripeMandatoryOnboardingViewModel::loadInitData))
            }
        }
    }

    override fun startOnboarding() {
        postState(
            State.Ready(
                isPhoneRequiredForStripeAccount = !IxnoTiaViewModel.getStripeConnectSettings().allowStripeConnectOnly,
                isForceOnboardingStart = true,
            ),
        )
        super.startOnboarding()
    }

    override suspend fun loadAccountState(): ScreenState {
        return ProviderHolder.getProvider().fetchAccountState()
    }

    override fun validateAccountDetailsFullness() {
        postState(
            State.Ready(
                isPhoneRequiredForStripeAccount = !IxnoTiaViewModel.getStripeConnectSettings().allowStripeConnectOnly,
                isForceOnboardingStart = true,
            ),
        )
        super.validateAccountDetailsFullness()
    }
}
