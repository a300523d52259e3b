/*
 * Loads the account through the view model and maps the outcome to a posted state: account created
 * when the account details were submitted, a not-configured error when they weren't, and on
 * failure an error with a retry action. Any other outcome posts nothing.
 */
package com.telsaria.taxi.mobile.driver.ui.stripe_onboarding

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.stripe_onboarding.IxnoTiaViewModel.State

class AccountDetailsValidation(
    private val viewModel: IxnoTiaViewModel
) {

    suspend fun validate() {
        val loadAccountState = viewModel.loadAccountState()

        if (loadAccountState is ScreenState.Success<*>) {
            if (IxnoTiaViewModel.readStripeConnect().accountDetailsSubmitted) {
                viewModel.postState(State.AccountCreated)
            } else {
                viewModel.postState(State.AccountNotConfiguredError)
            }
        } else if (loadAccountState is ScreenState.Error) {
            // The retry goes through the view model's own entry point, not through this object.
            val retryAction = viewModel::validateAccountDetailsFullness

            viewModel.postState(
                State.ErrorWithRetry(
                    error = loadAccountState,
                    onRetry = retryAction
                )
            )
        }
    }
}
