/*
 * Shows a yes/no message confirming a change to wait-and-return for one booking. onViewCreated
 * collects the booking whose UUID is in ARG_BOOKING_ID and rebuilds the message from its first
 * stop's address on every non-null emission. It also sets a fixed title and observes the
 * activity-scoped StopActionViewModel. titleBinding is lateinit and only bindTitle assigns it, so
 * onViewCreated relies on bindTitle having run first.
 */
package app.dialogs

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import app.common.FragmentDestroyObserver
import app.dialog3.BaseDialogFragment
import app.dialog3.MessageDialog
import app.functions.NegativeActionLambda
import app.job.edit.StopActionViewModel
import app.repository.BookingRepositoryHolder
import app.ui.start.ScreenStateObserver
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogTitleChangeToWaitAndReturnBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ChangeWaitConfirmDialog : MessageDialog() {

    private lateinit var titleBinding: LayoutDialogTitleChangeToWaitAndReturnBinding

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity.
     */
    val viewModel: StopActionViewModel by activityViewModels()

    override fun getTitleLayoutId(): Int =
        R.layout.layout__dialog_title_change_to_wait_and_return

    override fun getPositiveButtonText(): String =
        getString(R.string.common_yes)

    override fun getPositiveAction(): ((BaseDialogFragment) -> Unit)? =
        NegativeActionLambda(this, 1)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the dialog has no arguments, and the cast fails unless
        // ARG_BOOKING_ID holds a UUID. collectLatest cancels work for an older booking when a
        // newer one arrives.
        lifecycleScope.launch {
            BookingRepositoryHolder.getBookingRepository()
                .observeBooking(requireArguments().getSerializable("ARG_BOOKING_ID") as UUID)
                .filterNotNull()
                .collectLatest { booking ->
                    val firstStop = booking.firstStop
                    // If messageBinding is null the emission is dropped without updating any text.
                    messageBinding?.textView?.let { textView ->
                        val address = firstStop.address
                            .format(useShortCaption = false)
                        val text = SpannableStringBuilder().apply {
                            append(getString(R.string.stopActionConfirmationDialog_changeWaitAndReturn, address))
                            // Swap the plain address text for the formatted one
                            val start = indexOf(address.toString())
                            replace(start, start + address.count(), address)
                        }
                        // SpannedString makes an immutable copy of the builder's text and spans.
                        textView.text = SpannedString(text)
                    }
                }
        }

        // Reading titleBinding here throws UninitializedPropertyAccessException if bindTitle has
        // not yet been called.
        titleBinding.stopAddressTextView.text =
            getString(R.string.stopActionsDialog_item_changeWaitAndReturn)

        viewModel.state.observe(viewLifecycleOwner, Observer(ScreenStateObserver(this, 2)))
    }

    override fun bindTitle(view: View) {
        // bindingRef is created fresh on every call, so its element is null at the check below and
        // the binder always runs.
        val bindingRef = Ref.ObjectRef<ViewBinding?>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        var binding = bindingRef.element
        if (binding == null) {
            binding = FragmentViewBinder(LayoutDialogTitleChangeToWaitAndReturnBinding::class.java).bind(this, view)
            bindingRef.element = binding
        }
        titleBinding = binding as LayoutDialogTitleChangeToWaitAndReturnBinding
    }
}
