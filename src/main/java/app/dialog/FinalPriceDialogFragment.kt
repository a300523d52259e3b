/*
 * Shows a non-cancelable dialog with a booking's final price and how it is paid. The data comes
 * from the fragment arguments ARG_BOOKING_NUMBER and ARG_FINAL_PRICE. The view binding comes from
 * the Lazy built with DialogBindingFactory kind 0, and both onCreateView and onCreateDialog use
 * its root. The positive button runs dismissAction, which by default is
 * AddDriverDialogStateHandler kind 0 and dismisses this fragment. Subclasses can override it.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui.list.DebouncedClickListener
import app.util.ServiceLocator
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogFinalPriceBinding
import com.telsaria.taxi.mobile.driver.db.data.FinalPrice
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

open class FinalPriceDialogFragment : DialogFragment() {

    private val bindingLazy: Lazy<Any?> = ServiceLocator.lazyUnsynchronized(DialogBindingFactory(this, 0))

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Back presses and outside touches do not close the dialog, so the positive button is the
        // way out.
        isCancelable = false
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape__dialog_main_bg)
        binding.titleTextView.text = getString(
            R.string.finalPriceDialog_title,
            requireArguments().getString("ARG_BOOKING_NUMBER")
        )
        // If the argument is missing or is not a FinalPrice, the price fields keep their layout
        // text.
        val finalPrice = requireArguments().getSerializable("ARG_FINAL_PRICE") as? FinalPrice
        finalPrice?.let {
            binding.priceTextView.text = it.clientPrice
            // Split payment needs at least two clientPrices and a payment type whose code matches
            // each of them. Here first throws if no type matches, and !! throws if clientPrices is
            // null.
            if (it.isSplitPayment) {
                binding.mainAmountTextView.text = getString(
                    R.string.finalPriceDialog_splitPaymentTypeFormat,
                    it.clientPrices!![0].price,
                    it.paymentTypes.first { paymentType ->
                        paymentType.code == it.clientPrices[0].paymentCode
                    }.name
                )
                binding.additionalAmountTextView.apply {
                    visibility = View.VISIBLE
                    text = getString(
                        R.string.finalPriceDialog_splitPaymentTypeFormat,
                        it.clientPrices[1].price,
                        it.paymentTypes.first { paymentType ->
                            paymentType.code == it.clientPrices[1].paymentCode
                        }.name
                    )
                }
            } else {
                // A single payment shows the name of the first payment type and throws if the list
                // is empty. The additional amount view stays as the layout defines it.
                binding.mainAmountTextView.text = getString(
                    R.string.finalPriceDialog_paymentTypeFormat,
                    it.paymentTypes.first().name
                )
            }
        }
        binding.positiveButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                dismissAction.invoke(this@FinalPriceDialogFragment)
            }
        })
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext()).apply {
            setView(binding.root)
        }.create()
    }

    open val dismissAction: (DialogFragment) -> Unit
        get() = AddDriverDialogStateHandler(0, this)

    /**
     * Casts the lazily created value. DialogBindingFactory kind 0 is what makes it a
     * LayoutDialogFinalPriceBinding.
     */
    val binding: LayoutDialogFinalPriceBinding
        get() = bindingLazy.value as LayoutDialogFinalPriceBinding
}
