/*
 * Pushes the data of each Success state into the ChoiceDebtPaymentFragment's adapter when that
 * data is a list. All other states, and non-list data, are ignored.
 */
package payments

import app.payments.DebtPaymentViewModel.PaymentOption
import app.ui.cards.DebtPaymentMethodAdapter
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import app.ui.list.BaseLayoutFragment

class StateObserver(
    private val fragment: BaseLayoutFragment,
) : Function1<ScreenState, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: ScreenState) {
        when (state) {
            is ScreenState.Success<*> -> {
                // The cast only checks that data is a List, because element types are erased at
                // runtime.
                val items = state.data as? List<PaymentOption> ?: return
                (fragment as ChoiceDebtPaymentFragment).binding.recycler.adapter.let {
                    (it as DebtPaymentMethodAdapter).submitList(items)
                }
            }

            else -> {}
        }
    }
}
