/*
 * Renders each payments container state by swapping child fragments of PaymentsFragment, posting
 * redirect states to the main activity state, or navigating back. On every emission it first
 * handles any existing error fragment, toggles progress, and applies visibility to the given view,
 * then branches on the concrete state type. Screens that start a flow, such as balance, Stripe
 * balance and the recalculation warning, pop the child back stack to PAYMENTS_BACK_STACK before
 * showing their fragment. Follow-up screens such as new card or saved cards are shown without
 * popping. Each fragment is identified by a tag and built through a factory lambda passed to
 * showFragment.
 */
package payments

import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.payments.actions.RequestPayoutFragment
import app.payments.actions.StripeBalanceFragment
import payment.PaymentBalanceFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import common.applyVisibility
import app.common.hideProgress
import app.common.replaceFragment
import app.common.showProgress
import app.compat.BundleFactory
import app.core.showErrorDialog
import logging.Logger

class PaymentsStateObserver(
    private val fragment: PaymentsFragment,
    private val view: View,
) : (ScreenState) -> Unit {
    override fun invoke(state: ScreenState) {
        Logger.logWarning("payments container state: $state")
        // if we're showing error
        fragment.childFragmentManager.fragments.firstOrNull { it is PaymentErrorFragment }?.let {
            fragment.childFragmentManager.replaceFragment(it)
        }

        // Only ScreenState.Loading shows progress. Every other state, errors included, hides it.
        if (state is ScreenState.Loading) {
            fragment.showProgress()
        } else {
            fragment.hideProgress()
        }

        // The view given at construction gets the same visibility call for every state, before any
        // branch runs.
        view.applyVisibility(8)

        // There is no else branch, so Loading and any unlisted state only get the progress and
        // visibility updates above.
        when (state) {
            is PaymentsViewModel.State.BalanceRecalculationWarning -> {
                // Popping to the named entry first keeps the warning from landing on top of an
                // earlier payment flow.
                fragment.childFragmentManager.popBackStackImmediate(
                    "PAYMENTS_BACK_STACK",
                    1,
                )
                fragment.showFragment(
                    "FRAGMENT_BALANCE_RECALCULATING_WARNING_TAG",
                    { FragmentFactory(0).invoke() as Fragment },
                )
            }

            is PaymentsViewModel.State.StripeBalance -> {
                fragment.childFragmentManager.popBackStackImmediate(
                    "PAYMENTS_BACK_STACK",
                    1,
                )
                fragment.showFragment(
                    "FRAGMENT_STRIPE_BALANCE_TAG",
                    { StripeBalanceFragment() },
                )
            }

            is PaymentsViewModel.State.RequestPayout -> {
                // There is no pop here, unlike the balance branches, so the current child back
                // stack is kept.
                fragment.showFragment(
                    "FRAGMENT_REQUEST_PAYOUT_TAG",
                    { RequestPayoutFragment() },
                )
            }

            is PaymentsViewModel.State.ChoiceDebtPaymentMethod -> {
                fragment.showFragment(
                    "FRAGMENT_CHOICE_DEBT_PAYMENT_METHOD",
                    { ChoiceDebtPaymentFragment() },
                )
            }

            is PaymentsViewModel.State.CCDebtPayment -> {
                fragment.showFragment(
                    "FRAGMENT_DEBT_TAG",
                    { PaymentBalanceFragment() },
                )
            }

            is PaymentsViewModel.State.Balance -> {
                fragment.childFragmentManager.popBackStackImmediate(
                    "PAYMENTS_BACK_STACK",
                    1,
                )
                fragment.showFragment(
                    "FRAGMENT_MAIN_PAYMENTS",
                    { PaymentBalanceFragment() },
                )
            }

            is PaymentsViewModel.State.NewCard -> {
                fragment.showFragment(
                    "FRAGMENT_NEW_CARD_TAG",
                    { PaymentNewCardFragment().apply { arguments = bundleOf("ARG_PAYMENT_MODE" to state.mode) } },
                )
            }

            is PaymentsViewModel.State.CreditCardsList -> {
                fragment.showFragment(
                    "FRAGMENT_SAVED_CARDS_TAG",
                    { PaymentSavedCardsFragment().apply { arguments = bundleOf("ARG_PAYMENT_MODE" to state.mode) } },
                )
            }

            is PaymentsViewModel.State.RedirectInitiation -> {
                // The redirect is asserted non-null with !!, so a RedirectInitiation whose
                // redirect is null throws here. The continue params are passed on unchanged.
                fragment.injectedViewModels
                    .postState(
                        MainActivity.State.PaymentInitiation(
                            state.redirect!!,
                            state.continuePaymentTransactionParams,
                        ),
                    )
            }

            is PaymentsViewModel.State.Redirect3DS -> {
                fragment.injectedViewModels
                    .postState(
                        MainActivity.State.Payment3DS(state.redirect),
                    )
            }

            is PaymentsViewModel.State.Backward -> {
                fragment.navigateBack()
            }

            is PaymentsViewModel.State.Finish -> {
                // The errorHandler value is used as the request key of the fragment result. When
                // it is null, no result is set.
                val successMessage = fragment.errorHandler

                successMessage?.let {
                    fragment.setFragmentResult(
                        successMessage,
                        BundleFactory.emptyBundle(),
                    )
                }

                // Order is result first, then the child stack is popped, then the fragment
                // navigates back.
                fragment.childFragmentManager.popBackStackImmediate(
                    "PAYMENTS_BACK_STACK",
                    1,
                )

                fragment.navigateBack()
            }

            is ScreenState.Error -> {
                // The error state and R.string.serverError are passed together to showErrorDialog.
                // No fragment is swapped.
                fragment.showErrorDialog(state, R.string.serverError)
            }

            is PaymentsViewModel.State.InitPaymentError -> {
                fragment.showFragment(
                    "FRAGMENT_ERROR_TAG",
                    { PaymentErrorFragment().apply { arguments = bundleOf("ARG_ERROR_MESSAGE" to state.msg) } },
                )
            }
        }
    }
}
