/*
 * Shows the cash and card parts of a split price, and runs DriverNotifiedJob on the view model
 * when the positive button is pressed. The dialog closes when the view model's state turns to
 * Dismiss. The view model is built through FactoryProvider from the booking ID in the arguments.
 * The observer writes into the binding set when the scrollable content is inflated, so that
 * content must be inflated before a Success state arrives.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.binding.FragmentViewBinder
import app.common.ProviderViewModelFactory
import app.dialog3.BaseDialogFragment
import app.dialog3.BottomButtonsDialogFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogSplitPaymentReminderBinding
import com.telsaria.taxi.mobile.driver.db.data.PaymentType
import com.telsaria.taxi.mobile.driver.ui.job.finish.vm.DriverNotifiedJob
import com.telsaria.taxi.mobile.driver.ui.job.finish.vm.SplitPaymentReminderDialogViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * Reminds the driver of the cash and card parts of a split price before finishing; the positive
 * button records the reminder as seen, which closes the dialog.
 */
class SplitPaymentReminderDialog : BottomButtonsDialogFragment() {

    lateinit var binding: LayoutDialogSplitPaymentReminderBinding

    /**
     * FactoryProvider with kind 0 reads ARG_BOOKING_ID as a UUID, so a dialog shown without it
     * fails when the view model is first used.
     */
    val viewModel: SplitPaymentReminderDialogViewModel by viewModels(
        factoryProducer = { ProviderViewModelFactory(FactoryProvider(this, 0)) }
    )

    override fun getScrollableContentLayoutId(): Int = R.layout.layout__dialog_split_payment_reminder

    override fun onScrollableContentInflated(view: View) {
        binding = FragmentViewBinder(LayoutDialogSplitPaymentReminderBinding::class.java).bind(this, view)
    }

    /**
     * The dialog does not close here; closing waits for the Dismiss state observed in
     * onViewCreated.
     */
    override fun getPositiveAction(): (BaseDialogFragment) -> Unit = {
        viewModel.launch { DriverNotifiedJob(viewModel).run() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ScreenState.Success<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val parts = state.data as List<Pair<PaymentType, String>>
                    // Each part reads "<amount> by <payment type>"; a part that is not due stays hidden.
                    val cash = parts.firstOrNull { it.first.isCashPayment }
                    binding.cashTextView.isVisible = cash != null
                    cash?.let { binding.cashTextView.text = getString(R.string.finalPriceDialog_splitPaymentTypeFormat, it.second, it.first.name) }
                    val card = parts.firstOrNull { it.first.isPOSPayment }
                    binding.cardTextView.isVisible = card != null
                    card?.let { binding.cardTextView.text = getString(R.string.finalPriceDialog_splitPaymentTypeFormat, it.second, it.first.name) }
                }
                is SplitPaymentReminderDialogViewModel.State.Dismiss -> dismissDialog()
                else -> {}
            }
        }
    }
}
