/*
 * Bottom-button dialog for editing a stop's waiting time with hour and minute pickers.
 * BookingStopArgsProvider builds the fragment-scoped EditWaitingTimeDataViewModel from the booking
 * and stop ids in the arguments, and its state goes to WaitingTimeActionHandler. The
 * activity-scoped EditWaitingTimeActionViewModel reports to ActionCompletionObserver. bindTitle
 * and onScrollableContentInflated fill the two lateinit bindings that onViewCreated and
 * updateTitleText read. The base class must therefore call both of them first, or the lateinit
 * access throws.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.actions.PositiveAction
import app.bookingdetails.WaitingTimeActionHandler
import app.binding.FragmentViewBinder
import app.common.BuildVersionUtils
import app.common.FragmentDestroyObserver
import app.common.getFragmentColor
import app.dialog3.BaseDialogFragment
import app.dialog3.BottomButtonsDialogFragment
import app.job.edit.EditWaitingTimeDataViewModel
import app.job.edit.EditWaitingTimeActionViewModel
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogEditWaitingTimeBinding
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogTitleEditWaitingTimeBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.jvm.internal.Ref

class WaitingTimeDialogFragment : BottomButtonsDialogFragment() {

    private lateinit var titleBinding: LayoutDialogTitleEditWaitingTimeBinding
    lateinit var binding: LayoutDialogEditWaitingTimeBinding

    val stopViewModel: EditWaitingTimeActionViewModel by activityViewModels()
    val waitingTimeViewModel: EditWaitingTimeDataViewModel by viewModels(
        factoryProducer = BookingStopArgsProvider(this),
    )

    override fun getOkText(): String = getString(R.string.common_done)

    override fun getPositiveAction(): Function1<BaseDialogFragment, Unit> = PositiveAction(this, 1)

    override fun getTitleLayoutId() = R.layout.layout__dialog_title_edit_waiting_time

    override fun bindTitle(root: View) {
        // The binding is kept in this ref so the FragmentDestroyObserver registered on the view
        // lifecycle holds the same holder. The binder runs only while the ref is still empty.
        val bindingRef = Ref.ObjectRef<ViewBinding?>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        var viewBinding = bindingRef.element
        if (viewBinding == null) {
            viewBinding = FragmentViewBinder(LayoutDialogTitleEditWaitingTimeBinding::class.java).bind(this, root)
            bindingRef.element = viewBinding
        }
        titleBinding = viewBinding as LayoutDialogTitleEditWaitingTimeBinding
    }

    override fun getScrollableContentLayoutId() = R.layout.layout__dialog_edit_waiting_time

    override fun onScrollableContentInflated(view: View) {
        // Same pattern as bindTitle, applied to the scrollable content view.
        val bindingRef = Ref.ObjectRef<ViewBinding?>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        var viewBinding = bindingRef.element
        if (viewBinding == null) {
            viewBinding = FragmentViewBinder(LayoutDialogEditWaitingTimeBinding::class.java).bind(this, view)
            bindingRef.element = viewBinding
        }
        binding = viewBinding as LayoutDialogEditWaitingTimeBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleBinding.titleTextView.text = getString(R.string.stopActionsDialog_item_waitingTime)
        // Outline shadow colours exist only from API 28, so older devices keep the default shadow.
        if (BuildVersionUtils.isApi28OrAbove()) {
            val color = getFragmentColor(R.color.primary_color)
            binding.pickersContainer.apply {
                outlineAmbientShadowColor = color
                outlineSpotShadowColor = color
            }
        }
        binding.hourPicker.apply {
            // Blocking descendant focus keeps the picker's inner text field from taking focus.
            // Values then change only by scrolling, without the keyboard appearing.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            setOnValueChangedListener(HoursPickerListener(this@WaitingTimeDialogFragment))
        }
        binding.minutePicker.apply {
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            setOnValueChangedListener(MinutesPickerListener(this@WaitingTimeDialogFragment))
        }
        // Both observers use viewLifecycleOwner, so updates stop once the dialog's view is
        // destroyed.
        waitingTimeViewModel.state.observe(
            viewLifecycleOwner,
            WaitingTimeActionHandler(this, 5)::invoke
        )
        stopViewModel.state.observe(
            viewLifecycleOwner,
            Observer(ActionCompletionObserver(this))
        )
    }

    fun updateTitleText() {
        // Integer division and remainder by 60 split the stored value for the format. For example,
        // 135 gives 2 and 15.
        titleBinding.waitingTimeTextView.text = getString(
            R.string.common_time,
            waitingTimeViewModel.waitingTime / 60,
            waitingTimeViewModel.waitingTime % 60
        )
    }
}
