/*
 * Asks the user to confirm removing a stop, whose stop and booking id come from the arguments
 * through a view-model factory. The message names the stop's full address, and the title shows an
 * icon built from the stop's order, its type and the order type. The positive button runs a
 * confirm handler, while the activity-scoped stop action state is observed for the lifetime of the
 * view. The companion holds the argument keys shared with the argument provider.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder as ViewBindingFactory
import app.common.FragmentDestroyObserver
import app.dialog3.BaseDialogFragment
import app.dialog3.MessageDialog
import app.common.ProviderViewModelFactory
import app.job.edit.JobStopTask
import app.job.edit.StopActionViewModel
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogTitleRemoveStopBinding
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.jvm.internal.Ref

class RemoveStopDialog : MessageDialog() {

    override fun getPositiveAction(): (BaseDialogFragment.() -> Unit)? =
        StopConfirmHandler(this)

    override fun getPositiveButtonText(): String =
        getString(R.string.stopActionsDialog_item_remove)

    /**
     * The factory builds the task from the arguments the first time it is read; after that the
     * same instance is kept for this dialog.
     */
    val stopViewModel: JobStopTask by viewModels(
        factoryProducer = { ProviderViewModelFactory(StopArgsProvider(this)) }
    )

    val actionViewModel: StopActionViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        messageBinding?.textView?.let { textView ->
            textView.text = buildSpannedString {
                val address = stopViewModel.stop.address.format(useShortCaption = false)
                append(getString(R.string.stopActionConfirmationDialog_remove, address))
                // Puts the formatted address back so that its spans are kept
                val index = indexOf(address.toString())
                // indexOf finds the first occurrence of the plain address, and that span of the
                // same length is swapped for the formatted address.
                replace(index, index + address.length, address)
            }
        }
        with(titleBinding.stopTypeImageView) {
            // The order type must be stored in the arguments, and requireArguments throws if the
            // dialog has none.
            bind(
                stopViewModel.stop.order,
                stopViewModel.stop.type,
                requireArguments().getSerializable(ARG_STOP_ORDER_TYPE) as Stop.OrderType
            )
        }
        actionViewModel.state.observe(viewLifecycleOwner, ScreenStateObserver(this))
    }

    /**
     * Assigned in bindTitle and read in onViewCreated, so bindTitle must have run first.
     */
    private lateinit var titleBinding: LayoutDialogTitleRemoveStopBinding

    override fun getTitleLayoutId(): Int =
        R.layout.layout__dialog_title_remove_stop

    override fun bindTitle(view: View) {
        // Reuses the binding kept for the current view lifecycle or creates a new one
        val bindingRef = Ref.ObjectRef<ViewBinding>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        val viewBinding = bindingRef.element
            ?: ViewBindingFactory(LayoutDialogTitleRemoveStopBinding::class.java).bind(this, view)
                .also { bindingRef.element = it }
        titleBinding = viewBinding as LayoutDialogTitleRemoveStopBinding
    }

    companion object {

        const val ARG_STOP_ORDER_TYPE: String = "ARG_STOP_ORDER_TYPE"

        const val ARG_STOP: String = "ARG_STOP"

        const val ARG_BOOKING_ID: String = "ARG_BOOKING_ID"
    }
}
