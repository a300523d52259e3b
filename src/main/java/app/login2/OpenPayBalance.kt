/*
 * Loads the provider's debtor state, then emits OpenPayBalance on a Success result, or
 * ShowPayBalanceError for any other result.
 */
package app.login2

import app.repository.ProviderHolder

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState

class OpenPayBalance(private val viewModel: LoginContainerViewModel) {

    suspend operator fun invoke() {
        val result = ProviderHolder.getProvider().loadDebtorState()
        if (result is ScreenState.Success<*>) {
            viewModel.emitEvent(LoginContainerViewModel.LoginEvent.OpenPayBalance())
        } else {
            viewModel.emitEvent(LoginContainerViewModel.LoginEvent.ShowPayBalanceError)
        }
    }
}
