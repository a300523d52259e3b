/*
 * Shows a skip confirmation dialog whose custom scrollable content holds a message and a checkbox.
 * onScrollableContentInflated builds the view binding before onViewCreated reads it. onViewCreated
 * then disables the positive button and hands the checkbox to SkipCheckListener, which enables
 * that button only while the box is checked.
 */
package ixnotia

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogSkipStripeAccountCreationBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.FragmentDestroyObserver
import app.dialog3.BaseDialogFragment
import app.dialog3.MessageDialog
import kotlin.jvm.internal.Ref
import app.binding.FragmentViewBinder

class SkipAccountCreationDialog : MessageDialog() {

    override fun getTitleText(): String
        = getString(R.string.payments_account_creation_skip_title)

    override fun getMessage(): CharSequence
        = getString(R.string.payments_account_creation_skip_message)

    override fun getPositiveButtonText(): String
        = getString(R.string.common_ok)

    override fun getNegativeButtonText(): String
        = getString(R.string.common_cancel)

    override fun getNegativeAction(): (BaseDialogFragment) -> Unit
        = { dialog: BaseDialogFragment ->
            dialog.dismiss()
        }

    override fun getScrollableContentLayoutId(): Int
        = R.layout.layout__dialog_skip_stripe_account_creation

    /**
     * Because this is lateinit, reading it before onScrollableContentInflated has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutDialogSkipStripeAccountCreationBinding

    override fun onScrollableContentInflated(view: View) {
        // Binding holder shared with the view lifecycle observer.
        val bindingRef = Ref.ObjectRef<ViewBinding?>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        var viewBinding = bindingRef.element
        // A binding is created only when the holder is still empty. It is then stored in the
        // holder, so the observer sharing that holder sees the same instance.
        if (viewBinding == null) {
            viewBinding = FragmentViewBinder(LayoutDialogSkipStripeAccountCreationBinding::class.java).bind(this, view)
            bindingRef.element = viewBinding
        }
        // The holder is typed as ViewBinding, so the cast narrows it to this layout's binding
        // class.
        binding = viewBinding as LayoutDialogSkipStripeAccountCreationBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            messageTextView.text = getString(R.string.payments_account_creation_skip_message)
        }
        // The button starts disabled, so the user must tick the checkbox before confirming.
        bottomBinding.buttons.isPositiveButtonEnabled = false
        binding.checkBox.setOnCheckedChangeListener(SkipCheckListener(dialog = this))
    }
}
