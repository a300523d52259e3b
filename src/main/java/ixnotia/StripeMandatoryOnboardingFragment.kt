/*
 * Drives the mandatory onboarding screen: it applies insets, listens for the skip dialog's result
 * and reacts to view-model states. An account-not-configured error shows
 * AccountNotConfiguredDialog. A created or skipped account reports success to the caller and
 * finishes the screen, and every other state goes to the base renderState.
 */
package ixnotia

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.stripe_onboarding.IxnoTiaFragment
import com.telsaria.taxi.mobile.driver.ui.stripe_onboarding.IxnoTiaViewModel.State
import app.common.getMainActivity
import app.common.runWithProgress
import app.core.showDialog
import app.ui.inset.applyBottomInsetMargin
import app.ui.inset.applyTopInsetMargin
import common.finishScreen
import logging.LogMasker

class StripeMandatoryOnboardingFragment : IxnoTiaFragment() {

    override val viewModel by viewModels<StripeMandatoryOnboardingViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.applyTopInsetMargin()
            buttonsLayout.applyBottomInsetMargin()
        }
        // The listener is registered on the activity's fragment manager but tied to
        // viewLifecycleOwner, so it is dropped when this fragment's view is destroyed.
        getMainActivity().supportFragmentManager.setFragmentResultListener(
            "SkipStripeAccountCreationDialog_SUCCESS_REQUEST_KEY",
            viewLifecycleOwner,
            SkipResultListener(fragment = this),
        )
    }

    override fun renderState(state: ScreenState) {
        LogMasker.logWarning("Stripe mandatory onboarding state: $state")
        when (state) {
            is State.AccountNotConfiguredError -> {
                runWithProgress(null)
                showDialog(AccountNotConfiguredDialog())
            }
            is State.AccountCreated, is State.AccountOnboardingSkipped -> {
                // The empty success result is set before the screen finishes, for both created and
                // skipped accounts, so a listener on this key is notified in either case.
                setFragmentResult(
                    "IxnoTiaFragment_SUCCESS_REQUEST_KEY",
                    bundleOf(),
                )
                runWithProgress {
                    finishScreen(null)
                }
            }
            else -> super.renderState(state)
        }
    }
}
