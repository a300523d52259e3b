/*
 * Renders a payout request screen: a balance, an amount field with range errors, an optional
 * instant payout toggle with its commission text, and an action button. Two coroutines tied to the
 * view lifecycle drive it. One renders each payout state from this fragment's own view model. The
 * other reacts to the request's result. Amount edits and checkbox clicks go out through dispatcher
 * objects built around this fragment, and the confirmation result registered on the parent
 * fragment comes back in onCreate. On success it calls initPayment on a payments view model shared
 * with the parent.
 */
package app.payments.actions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.PriceTextWatcher
import app.chat.messages.ChatAcceptDispatcher
import app.chat.messages.Invoke1Dispatcher
import app.chat.messages.Invoke2Dispatcher
import app.resources.PriceFormatter
import app.common.boldSpans
import app.common.navigateTo
import app.common.runWithProgress
import app.common.setClickAction
import app.common.showMessageRes
import app.core.showErrorDialog
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.FragmentRequestPayoutBinding
import com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm.RequestPayoutViewModel
import com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm.RequestPayoutViewModel.Commission.CommissionAmount
import com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm.RequestPayoutViewModel.Commission.CommissionPercentage
import com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm.RequestPayoutViewModel.InputError
import com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm.RequestPayoutViewModel.RequestPayoutState
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.launch

class RequestPayoutFragment : BaseLayoutFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment__request_payout
    /**
     * The binding is only read inside onViewCreated and its view-scoped coroutines, so it is never
     * touched while no view exists.
     */
    private val binding: FragmentRequestPayoutBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentRequestPayoutBinding::class.java)::bind
    )

    /**
     * This view model is scoped to this fragment, so it is recreated along with the fragment.
     */
    val viewModel: RequestPayoutViewModel by viewModels()
    /**
     * This view model is scoped to the parent fragment, so the parent and any sibling using the
     * same owner see the same instance; requireParentFragment throws if this fragment has no
     * parent.
     */
    private val paymentsViewModel: PaymentsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * The formatter is built on first access to value, which is the watcher setup in
     * onViewCreated.
     */
    val amountFormatter = lazy { PriceFormatter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view so the listener lives as long as the
        // fragment. The confirmation dialog's answer comes back here; a confirmed one requests the
        // payout.
        parentFragment?.setFragmentResultListener("CONFIRM_PAYMENT_REQUEST_KEY") { key, result ->
            Invoke2Dispatcher(2, this).invoke(key, result)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new watcher is made for each view, so it never outlives the edit text it formats.
        val priceWatcher = PriceTextWatcher(amountFormatter.value, binding.amount.editText) {
            Invoke1Dispatcher(2, this).invoke(it)
        }
        binding.instantPayoutCheckbox.setClickAction {
            ChatAcceptDispatcher(2, this).invoke(it)
        }
        // The tint is reapplied on every view creation because it lives on the view, not in saved
        // state.
        binding.instantPayoutCheckbox.setColorFilter(requireContext().getColor(R.color.menu_item_icon_color))
        // This collection is cancelled when the view is destroyed, so it never writes to a stale
        // binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.payoutState.collect {
                // Emissions that are neither Loading nor RequestPayoutState leave the screen
                // unchanged.
                when (it) {
                    is ScreenState.Loading -> navigateTo()
                    is RequestPayoutState -> {
                        runWithProgress(null)
                        with(binding) {
                            balance.text = it.balance
                            with(amount) {
                                // Removing before adding keeps exactly one registration when
                                // states repeat, and removing a watcher that was never added does
                                // nothing.
                                editText.removeTextChangedListener(priceWatcher)
                                editText.addTextChangedListener(priceWatcher)
                                // The watcher is already attached when setAmount runs, so any text
                                // it writes passes through the watcher.
                                priceWatcher.setAmount(it.input.amount)
                                val error = it.input.error
                                // Only the two range errors are shown, with error.message as the
                                // format argument; any other error or null clears the error look.
                                when {
                                    error is InputError.AboveMaximum -> {
                                        setErrorState(getString(R.string.payments_max_amount_error, error.message))
                                    }
                                    error is InputError.BelowMinimum -> {
                                        setErrorState(getString(R.string.payments_min_amount_error, error.message))
                                    }
                                    else -> {
                                        editText.isActivated = false
                                        // INVISIBLE keeps the error line's space, so the field
                                        // does not shift when errors come and go.
                                        errorText.visibility = View.INVISIBLE
                                    }
                                }
                            }

                            when (val instantPayout = it.instantPayout) {
                                // GONE removes the whole instant payout block from layout when the
                                // state offers none.
                                null -> instantPayoutLayout.visibility = View.GONE
                                else -> {
                                    with(binding) {
                                        instantPayoutLayout.visibility = View.VISIBLE
                                        instantPayoutCheckbox.setImageResource(
                                            if (instantPayout.enabled) R.drawable.ic_square_checkbox_checked
                                            else R.drawable.ic_square_checkbox_unchecked
                                        )
                                        // With no else branch, this when expression compiles only
                                        // if these two cases cover every commission type.
                                        instantPayoutDesc.text = when (val c = instantPayout.commissionDescription) {
                                            is CommissionAmount -> {
                                                // The same amount string is both inserted into the
                                                // text and handed to boldSpans.
                                                getString(R.string.payments_amount_commission_description, c.amount)
                                                    .boldSpans(c.amount)
                                            }
                                            is CommissionPercentage -> {
                                                // The amount is formatted first so that exactly that
                                                // formatted string can be passed to boldSpans; the
                                                // percentage value stays plain.
                                                val formattedAmount = getString(
                                                    R.string.payments_percentage_commission_formatted_amount,
                                                    c.amount
                                                )
                                                getString(
                                                    R.string.payments_percentage_commission_description,
                                                    c.percentageValue,
                                                    formattedAmount
                                                )
                                                    .boldSpans(formattedAmount)
                                            }
                                        }
                                        maxAmountHint.text = getString(
                                            R.string.payments_max_instant_payout_amount_hint,
                                            instantPayout.maxAmount
                                        )
                                    }
                                }
                            }

                            // The handler is rebuilt on every emission with the current state, so
                            // a click acts on the state last rendered.
                            actionButton.setClickAction(
                                RequestPayoutClickHandler(
                                    it,
                                    this,
                                    view,
                                    this@RequestPayoutFragment
                                )
                            )
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The view model's state (the payout request's result) is LiveData exposed as a flow
            // so it can be collected in the same view-scoped coroutine style as payoutState.
            viewModel.state.asFlow().collect {
                when (it) {
                    is ScreenState.Success<*> -> {
                        // Success shows a message and calls initPayment on the shared parent view
                        // model.
                        showMessageRes(R.string.payments_successful)
                        paymentsViewModel.initPayment()
                    }
                    is ScreenState.Error -> {
                        runWithProgress(null)
                        // The error dialog receives the whole error state, with serverError as the
                        // fallback text resource.
                        showErrorDialog(it, R.string.serverError)
                    }
                    is ScreenState.Loading -> navigateTo()
                }
            }
        }
    }
}
