/*
 * Handles the skip dialog's result for the mandatory onboarding fragment and ignores the request
 * key and bundle. It posts a Ready state at once, then loads the account in the view model's scope
 * and posts either AccountOnboardingSkipped or the failed load state.
 */
package ixnotia

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.stripe_onboarding.IxnoTiaViewModel
import com.telsaria.taxi.mobile.driver.ui.stripe_onboarding.IxnoTiaViewModel.State
import kotlinx.coroutines.launch
import logging.LogMasker
import app.repository.FactoryHolder
import app.repository.ManageAccountRepository

class SkipResultListener(
    private val fragment: StripeMandatoryOnboardingFragment
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val viewModel = fragment.viewModel
        LogMasker.logWarning("skipRegistration")
        viewModel.postState(
            State.Ready(
                !IxnoTiaViewModel.readStripeConnect().allowStripeConnectOnly,
                true
            )
        )
        viewModel.viewModelScope.launch {
            // The cast throws ClassCastException if the holder's value is not a
            // ManageAccountRepository.
            val manageAccountRepository = FactoryHolder.manageAccountRepository.value as ManageAccountRepository
            val stateMain = manageAccountRepository.loadStripeAccount()
            if (stateMain is ScreenState.Success<*>) {
                viewModel.postState(
                    State.AccountOnboardingSkipped
                )
            } else {
                // Any non-success state, such as an error, is posted unchanged for the fragment to
                // render.
                viewModel.postState(stateMain)
            }
        }
    }
}
