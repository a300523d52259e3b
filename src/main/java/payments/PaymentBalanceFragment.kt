/*
 * Shows the payment balance screen and sends its two buttons' actions to a PaymentsViewModel
 * shared with the parent fragment. The "my cards" button posts a card-list state in BROWSE mode,
 * and "pay now" runs openPayNow inside that model's launch. The billing model's state LiveData has
 * two observers tied to the view lifecycle: the callback that fills the views, and a second
 * observer that only logs errors.
 */
package payments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.payments.openPayNow
import app.payments.PaymentsBalanceViewModel
import app.ui.list.BaseLayoutFragment
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.core.injector.extViewModels
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.FragmentPaymentBalanceBinding
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel.State
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker
import tormenex.DriverNewsCallback

open class PaymentBalanceFragment : BaseLayoutFragment() {

  internal val binding by LifecycleViewBindingDelegate(FragmentViewBinder(FragmentPaymentBalanceBinding::class.java)::bind)

  /**
   * Scoped to the parent fragment, so this screen and its parent share one PaymentsViewModel.
   * requireParentFragment throws if this fragment is not nested in another.
   */
  val paymentsViewModel: PaymentsViewModel by viewModels({ requireParentFragment() })

  val billingViewModel: PaymentsBalanceViewModel by extViewModels()

  final override fun getLayoutResId() = R.layout.fragment__payment_balance

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.run {
      myCardsButton.setOnClickListener(object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View) {
          paymentsViewModel.postState(State.CreditCardsList(PaymentMode.BROWSE))
        }
      })
      payNowButton.setOnClickListener(object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View) {
          paymentsViewModel.launch { paymentsViewModel.openPayNow() }
        }
      })
    }
    // A Success fills the views (bindPaymentsBalance).
    billingViewModel.state.observe(viewLifecycleOwner, DriverNewsCallback(this, 1))
    // Loading and Success are deliberately ignored here, because Success is handled by the
    // observer above. Only an Error is logged, with its message.
    billingViewModel.state.observe(viewLifecycleOwner) { state ->
      when (state) {
        is ScreenState.Loading -> Unit

        is ScreenState.Success<*> -> Unit

        is ScreenState.Error -> LogMasker.logError("Не удалось получить баланс", state.message)
      }
    }
  }
}
