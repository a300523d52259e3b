/*
 * Shows a list of debt payment options. On view creation the fragment sets up the recycler, its
 * divider and the action button's click. Item clicks go to a PaymentMethodCallback and button
 * clicks go to a ClickAction, each built with 1 and this fragment. The fragment then observes the
 * debt view model's state so that StateObserver can push each Success list into the adapter. The
 * payments view model is obtained from the parent fragment's scope.
 */
package payments

import actions.ClickAction
import app.ui.cards.DebtPaymentMethodAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.payments.DebtPaymentViewModel
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import com.telsaria.taxi.mobile.driver.databinding.FragmentChoiceDebtPaymentBinding
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.DimenUtils
import app.common.setClickAction
import app.ui.helpers.VerticalDividerDecoration
import app.ui.list.BaseLayoutFragment
import app.dialog.mileage.StateObserver as PaymentMethodCallback

class ChoiceDebtPaymentFragment : BaseLayoutFragment() {

    override fun getLayoutResId(): Int =
        R.layout.fragment__choice_debt_payment

    /**
     * This holds the Lazy itself, not the view model. Code reads it through .value, which creates
     * the view model on first access.
     */
    val debtViewModel = viewModels<DebtPaymentViewModel>()

    /**
     * Scoped to the parent payments screen, so this is the instance that screen observes.
     */
    val paymentsViewModel: PaymentsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    val binding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentChoiceDebtPaymentBinding::class.java)::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        recycler.layoutManager = LinearLayoutManager(requireContext())
        // StateObserver later casts this adapter back to DebtPaymentMethodAdapter, so replacing
        // its type breaks list updates.
        recycler.adapter = DebtPaymentMethodAdapter(
            clickHandler = PaymentMethodCallback(1, this@ChoiceDebtPaymentFragment)
        )

        recycler.addItemDecoration(
            VerticalDividerDecoration().apply {
                loadDivider(
                    context = requireContext(),
                    resId = R.drawable.shape__list_divider
                )
                leftInset = recycler.resources.getDimensionPixelSize(R.dimen.dialog_menu_item_height)
                drawLast = false
                heightExtra = DimenUtils.dpToPxRounded(1)
            }
        )

        actionButton.setClickAction(ClickAction(this@ChoiceDebtPaymentFragment, 1))

        // The state is observed with viewLifecycleOwner, so updates stop when the view is
        // destroyed and StateObserver only reaches binding while the view exists.
        debtViewModel.value.state.observe(viewLifecycleOwner, Observer(StateObserver(this@ChoiceDebtPaymentFragment)))
    }
}
