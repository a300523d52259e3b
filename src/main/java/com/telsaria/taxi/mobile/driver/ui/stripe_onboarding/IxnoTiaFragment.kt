/*
 * Hosts the Stripe Connect onboarding screen: it wires the back, skip and create buttons, then
 * draws each ScreenState that the view model's LiveData emits by showing or hiding the content,
 * button and error layouts. Onboarding starts from the create button or from a success result on
 * the main activity's fragment manager, and both call viewModel.startOnboarding(). When a
 * StartOnboarding state arrives, the fragment opens the SDK onboarding controller, and that
 * controller's exit callback hands control back to the view model for validation.
 */
package com.telsaria.taxi.mobile.driver.ui.stripe_onboarding

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.FragmentIxnoTiaBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.getMainActivity
import app.common.navigateTo
import app.common.runWithProgress
import app.core.showDialog
import app.core.showErrorDialog
import logging.Logger as AppLog
import app.main.callbacks.BaseScreenFragment
import ixnotia.SkipAccountCreationDialog
import app.ui.list.DebouncedClickListener
import com.stripe.android.connect.AccountOnboardingListener
import com.stripe.android.connect.PrivateBetaConnectSDK

@OptIn(PrivateBetaConnectSDK::class)
abstract class IxnoTiaFragment : BaseScreenFragment() {

    /**
     * Builds FragmentIxnoTiaBinding through FragmentViewBinder's bind, and the binding property
     * below reads through this delegate.
     */
    private val bindingDelegate = LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentIxnoTiaBinding::class.java)::bind
    )

    /**
     * Final, so subclasses cannot replace the layout whose views the binding and renderState
     * expect.
     */
    final override fun getLayoutResId(): Int = R.layout.fragment__stripe_onboarding

    protected val binding by bindingDelegate

    /**
     * Each subclass supplies it, and it must be ready by onViewCreated, which uses it at once and
     * in the click listeners.
     */
    abstract val viewModel: IxnoTiaViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.setBackButtonClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // Skipping changes no state here; it only shows SkipAccountCreationDialog.
            skipButton.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    showDialog(SkipAccountCreationDialog())
                }
            })
            createButton.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    viewModel.startOnboarding()
                }
            })
        }
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, and every
        // emission redraws the screen.
        viewModel.getState().observe(viewLifecycleOwner) { renderState(it) }
        // Registered on the activity's fragment manager rather than this fragment's child manager,
        // so the dialog must post its result there. The listener is removed when the view
        // lifecycle ends, and a success restarts onboarding.
        getMainActivity().supportFragmentManager.setFragmentResultListener(
            "AccountNotConfiguredWarningDialog_SUCCESS_REQUEST_KEY",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.startOnboarding()
        }
    }

    /**
     * Checks the states in a fixed order, and each branch that matches returns. AccountCreated,
     * AccountNotConfiguredError, AccountOnboardingSkipped and any other state fall through with no
     * change, and subclasses can handle them by overriding this open method.
     */
    open fun renderState(state: ScreenState) = with(binding) {
        AppLog.logWarning("Stripe onboarding state: $state")

        // Undefined hides all three layouts, so only the toolbar is left.
        if (state is IxnoTiaViewModel.State.Undefined) {
            if (state.showBackButton) {
                navigateTo()
            } else {
                runWithProgress(null)
            }
            contentLayout.isGone = true
            buttonsLayout.isGone = true
            errorLayout.isGone = true
            return@with
        }

        if (state is IxnoTiaViewModel.State.ErrorWithRetry) {
            val error = state.error
            if (state.showBackButton) {
                navigateTo()
            } else {
                runWithProgress(null)
            }
            contentLayout.isGone = true
            buttonsLayout.isGone = true

            errorLayout.visibility = View.VISIBLE
            // Picks the first of these that applies: the network error text, then the error's
            // resource id, then a non-empty message, then serverError. For example, a null
            // resource id with message "" shows serverError.
            errorMessage.setText(
                if (error.isNetworkError)
                    getString(R.string.networkError)
                else
                    error.messageResId?.let(::getString)
                        ?: error.message?.takeIf { it.isNotEmpty() }
                        ?: getString(R.string.serverError)
            )
            // The listener is replaced on each render, so retry always calls the onRetry of the
            // latest state.
            retryButton.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    state.onRetry()
                }
            })
            return@with
        }

        if (state is IxnoTiaViewModel.State.Ready) {
            if (state.showBackButton) {
                navigateTo()
            } else {
                runWithProgress(null)
            }
            contentLayout.isVisible = true
            buttonsLayout.isVisible = true
            // Only the skip button follows startButtonVisible, and the create button stays shown
            // inside buttonsLayout.
            skipButton.isVisible = state.startButtonVisible

            errorLayout.isGone = true
            return@with
        }
        // The layouts keep whatever the previous state set, because this branch only opens the
        // onboarding dialog.
        if (state is IxnoTiaViewModel.State.StartOnboarding) {
            runWithProgress(null)
            val session = state.session
            val hostActivity = requireActivity()
            // The Connect SDK's account onboarding component, with a null title, opened from the
            // session's component manager.
            val dialog = session.createAccountOnboardingController(hostActivity, null)
            dialog.listener = object : AccountOnboardingListener {
                // Runs on every exit, finished or not, and the view model's validation then
                // decides the next state.
                override fun onExit() = viewModel.validateAccountDetailsFullness()
            }
            dialog.show()
            return@with
        }

        // A plain error shows a dialog and leaves the layouts as they were, unlike ErrorWithRetry,
        // which uses the inline error layout.
        if (state is ScreenState.Error) {
            runWithProgress(null)
            showErrorDialog(state, R.string.serverError)
        }
    }
}
