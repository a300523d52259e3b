/*
 * Variant of IxnoTiaFragment that supplies its own view model and handles two states itself. On an
 * account created, it calls the back dispatcher inside runWithProgress. On the not-configured
 * error, it calls runWithProgress with null and shows AccountNotConfiguredDialog. Every other
 * state goes to the base renderState.
 */
package app.stripe.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.common.runWithProgress
import app.core.showDialog
import app.mainscreen.StateMessages
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.stripe_onboarding.IxnoTiaFragment
import com.telsaria.taxi.mobile.driver.ui.stripe_onboarding.IxnoTiaViewModel
import logging.LogMasker
import ixnotia.AccountNotConfiguredDialog

class OptionalIxnoTiaFragment : IxnoTiaFragment() {
    private val optionalViewModel: OptionalIxnoTiaViewModel by viewModels()

    /**
     * The base class reads this property, so it receives an OptionalIxnoTiaViewModel created by
     * viewModels() and scoped to this fragment.
     */
    override val viewModel: IxnoTiaViewModel get() = optionalViewModel

    override fun renderState(state: ScreenState) {
        // Logging happens before dispatch, so every state is logged, including those passed on to
        // super.
        LogMasker.logWarning(StateMessages.formatState("Stripe optional onboarding state: ", state))
        when (state) {
            // A created account closes the screen, as its back button does.
            is IxnoTiaViewModel.State.AccountCreated -> runWithProgress { requireActivity().onBackPressedDispatcher.onBackPressed() }
            is IxnoTiaViewModel.State.AccountNotConfiguredError -> {
                runWithProgress(null)
                showDialog(AccountNotConfiguredDialog())
            }
            else -> super.renderState(state)
        }
    }
}
