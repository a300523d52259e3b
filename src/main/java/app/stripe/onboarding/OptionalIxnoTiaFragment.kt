package app.stripe.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.common.runWithProgress
import app.core.showDialog
import app.mainscreen.StateMessages
import app.payment.ProgressAction
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.stripe_onboarding.IxnoTiaFragment
import com.telsaria.taxi.mobile.driver.ui.stripe_onboarding.IxnoTiaViewModel
import logging.LogMasker
import ixnotia.AccountNotConfiguredDialog

class OptionalIxnoTiaFragment : IxnoTiaFragment() {
    private val optionalViewModel: OptionalIxnoTiaViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super.onViewCreated, so this hide wins over any visibility the base class
        // sets.
        binding.hintMessageStripe.isVisible = false
    }

    /**
     * The base fragment drives this view model in place of its own.
     */
    override fun getViewModel(): IxnoTiaViewModel = optionalViewModel

    override fun renderState(state: ScreenState) {
        // Every state is logged before it is handled.
        LogMasker.logWarning(StateMessages.formatState("Stripe optional onboarding state: ", state))
        // States other than these two fall through to the base rendering.
        when (state) {
            is IxnoTiaViewModel.State.AccountCreated -> runWithProgress(ProgressAction(this, 2))
            is IxnoTiaViewModel.State.AccountNotConfiguredError -> {
                runWithProgress(null)
                showDialog(AccountNotConfiguredDialog())
            }
            else -> super.renderState(state)
        }
    }
}
