/*
 * Shows a payment error placeholder with the message passed in its arguments. Its retry button
 * calls the retry action held by the payments view model, which it shares with its parent
 * fragment.
 */
package payments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.list.BaseLayoutFragment
import app.ui.list.DebouncedClickListener
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import com.telsaria.taxi.mobile.driver.databinding.FragmentPaymentErrorBinding
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class PaymentErrorFragment : BaseLayoutFragment() {
    companion object {
        /**
         * The same key is used by PaymentsStateObserver when it builds this fragment for an
         * InitPaymentError state.
         */
        private const val ARG_ERROR_MESSAGE = "ARG_ERROR_MESSAGE"
    }

    private val binding: FragmentPaymentErrorBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentPaymentErrorBinding::class.java)::bind,
    )

    // the payments view model is shared with the parent payments container
    private val paymentsViewModel by viewModels<PaymentsViewModel>({ requireParentFragment() })

    override fun getLayoutResId(): Int = R.layout.fragment__payment_error

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment was created without arguments. A bundle without
        // the message key just sets null text.
        binding.placeholderMessage.text = requireArguments().getString(ARG_ERROR_MESSAGE)
        binding.placeholderRetryButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // This screen only triggers whatever function the view model currently holds in
                // retryAction.
                paymentsViewModel.retryAction.invoke()
            }
        })
    }

}
