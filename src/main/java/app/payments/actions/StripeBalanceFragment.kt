/*
 * Renders a Stripe balance screen from the states emitted by a fragment-scoped view model.
 * onViewCreated collects those states for the lifetime of the view, and every Balance emission
 * rewrites the whole screen: texts, the pending-amount color, the message box, and the payout and
 * pay-debt buttons. Each click listener is built with this fragment, and paymentsViewModel is
 * public and shared with the parent fragment.
 */
package app.payments.actions

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.FragmentStripeBalanceBinding
import com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm.StripeBalanceViewModel
import com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm.StripeBalanceViewModel.BalanceAmount.NegativeAmount
import com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm.StripeBalanceViewModel.BalanceAmount.PositiveAmount
import com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm.StripeBalanceViewModel.BalanceAmount.ZeroAmount
import com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm.StripeBalanceViewModel.PayDebtButtonState.DisabledState
import com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm.StripeBalanceViewModel.PayDebtButtonState.EnabledState
import com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm.StripeBalanceViewModel.PayDebtButtonState.OverdueState
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.navigateTo
import app.common.runWithProgress
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import logging.Logger

class StripeBalanceFragment : BaseLayoutFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment__stripe_balance
    }

    /**
     * Fragment-scoped, so it survives configuration changes with this fragment; its screenState is
     * the only input that drives the UI here.
     */
    private val stripeViewModel: StripeBalanceViewModel by viewModels()

    /**
     * Scoped to the parent payments screen, so this is the instance that screen observes.
     */
    val paymentsViewModel: PaymentsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val binding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentStripeBalanceBinding::class.java)::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs in the view lifecycle scope, so collection stops when the view is destroyed and
        // binding is never touched without a view.
        viewLifecycleOwner.lifecycleScope.launch {

            // Nulls are dropped before rendering, and each non-null emission re-renders every
            // field, so no earlier state leaks into the new one.
            stripeViewModel.screenState.filterNotNull().collect { state ->
                Logger.logWarning("stripe balance state: ${state::class.java.simpleName}")

                // Only Loading and Balance are handled; any other ScreenState emission is logged
                // and otherwise ignored.
                if (state is ScreenState.Loading) {
                    navigateTo()
                } else if (state is StripeBalanceViewModel.Balance) {
                    runWithProgress(null)

                    binding.driverName.text = state.driverName
                    binding.stripeBalance.text = state.stripeBalance
                    binding.currentBalance.text = state.currentBalance

                    // This when is an expression without else, so it compiles only because it
                    // covers every BalanceAmount subtype; adding a subtype requires a new branch
                    // here. For example, a NegativeAmount gives red text and a ZeroAmount gives
                    // the primary text color.
                    val pendingBalanceColor = when (state.pendingBalance) {
                        is ZeroAmount -> {
                            ResourcesCompat.getColor(resources, R.color.primary_text, requireContext().theme)
                        }

                        is PositiveAmount -> {
                            ResourcesCompat.getColor(resources, R.color.primary_color_green, requireContext().theme)
                        }

                        is NegativeAmount -> {
                            ResourcesCompat.getColor(resources, R.color.primary_color_red, requireContext().theme)
                        }
                    }
                    binding.pendingBalance.setTextColor(pendingBalanceColor)
                    binding.pendingBalance.text = state.pendingBalance.getText()

                    // A null, empty or whitespace-only message hides the container; the text is
                    // still assigned, so the hidden view holds the last value.
                    binding.messageContainer.visibility = if (!state.additionalMessage.isNullOrBlank()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    binding.messageText.text = state.additionalMessage

                    // The listener is replaced on every emission, so only one listener is ever
                    // attached, even when the button is hidden.
                    binding.requestPayoutButton.apply {
                        visibility = if (state.requestPayoutButtonAvailable) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        setOnClickListener(RequestPayoutClickListener(this@StripeBalanceFragment))
                    }

                    // The button state is nullable: each of the three non-null states shows the
                    // button but attaches a different listener, and null hides it.
                    when (val payDebtButtonState = state.payDebtButtonState) {
                        is EnabledState -> {
                            binding.payDebtButton.apply {
                                visibility = View.VISIBLE
                                setOnClickListener(ChoiceDebtPaymentMethodClickListener(this@StripeBalanceFragment))
                            }
                        }
                        is DisabledState -> {
                            binding.payDebtButton.apply {
                                visibility = View.VISIBLE
                                setOnClickListener(PaymentsActionClickListener(this@StripeBalanceFragment))
                            }
                        }
                        is OverdueState -> {
                            binding.payDebtButton.apply {
                                visibility = View.VISIBLE
                                setOnClickListener(PaymentsSecondaryClickListener(this@StripeBalanceFragment))
                            }
                        }
                        null -> {
                            // Only visibility changes here, so the listener from an earlier state
                            // stays attached while the button is gone.
                            binding.payDebtButton.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

}
