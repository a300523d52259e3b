/*
 * Lets the driver edit a waiting time held in the view model as whole minutes, shown as separate
 * hour and minute pickers and as formatted text in the title. Each picker change rebuilds the
 * minute total from the changed part plus the other part and caps it at the view model's maximum.
 * Every state emission redraws the title and resets both pickers' ranges and values. onViewCreated
 * uses both bindings, so bindTitle and onScrollableContentInflated must have run before it. The
 * done button starts the update and closes the dialog.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import app.common.BuildVersionUtils
import app.common.FragmentDestroyObserver
import app.common.getFragmentColor
import app.dialog3.BaseDialogFragment
import app.dialog3.BottomButtonsDialogFragment
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogEditWaitingTimeBinding
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogTitleEditWaitingTimeBinding
import app.job.edit.AsDirectedTimeViewModelFactory
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.EditAsDirectedTimeViewModel
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.updateAsDirected
import java.util.UUID
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.jvm.internal.Ref
import kotlin.math.min

class EditWaitingTimeDialog : BottomButtonsDialogFragment() {

    /**
     * Assigned in bindTitle; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var titleBinding: LayoutDialogTitleEditWaitingTimeBinding
    /**
     * Assigned in onScrollableContentInflated; holds the hour picker, the minute picker and their
     * container.
     */
    lateinit var binding: LayoutDialogEditWaitingTimeBinding
    /**
     * The factory reads the booking ID from the fragment arguments, so the dialog needs arguments
     * holding a UUID under "ARG_BOOKING_ID", or the cast fails.
     */
    val viewModel: EditAsDirectedTimeViewModel by viewModels(
        factoryProducer = { AsDirectedTimeViewModelFactory(requireArguments().getSerializable("ARG_BOOKING_ID") as UUID) }
    )

    /**
     * The update is launched and the dialog is dismissed at once, without waiting for the update
     * to finish.
     */
    override fun getPositiveAction(): (BaseDialogFragment) -> Unit = {
        viewModel.launch { viewModel.updateAsDirected() }
        dismiss()
    }

    override fun getOkText(): String = getString(R.string.common_done)

    /**
     * Splits the minute total, so 135 minutes shows as 2 hours and 15 minutes.
     */
    fun updateTitle() {
        val hours = viewModel.asDirectedTime / 60
        val minutes = viewModel.asDirectedTime % 60

        titleBinding.waitingTimeTextView.text = getString(R.string.common_time, hours, minutes)
    }

    /**
     * With a maximum of 150, hours run 0 to 2 and minutes 0 to 59. With a maximum of 45, hours are
     * fixed at 0 and minutes run 0 to 45.
     */
    fun updatePickers() {
        with(binding.hourPicker) {
            setValueRange(0, viewModel.maxAsDirectedMinutes / 60)
            value = viewModel.asDirectedTime / 60
        }

        with(binding.minutePicker) {
            setValueRange(0, if (viewModel.maxAsDirectedMinutes >= 60) 59 else viewModel.maxAsDirectedMinutes % 60)
            value = viewModel.asDirectedTime % 60
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleBinding.titleTextView.text = getString(R.string.editAsDirectedTimeDialog_title)
        if (BuildVersionUtils.isApi28OrAbove()) {
            val shadowColor = getFragmentColor(R.color.primary_color)
            binding.pickersContainer.outlineAmbientShadowColor = shadowColor
            binding.pickersContainer.outlineSpotShadowColor = shadowColor
        }

        with(binding.hourPicker) {
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            // Keeps the current minutes and swaps in the new hour. From 75 minutes with a maximum
            // of 150, picking hour 2 gives 120 + 15 = 135.
            setOnValueChangedListener LambdaListener@{ _, _, newValue ->
                viewModel.asDirectedTime = min(
                    viewModel.maxAsDirectedMinutes,
                    60 * newValue + viewModel.asDirectedTime % 60
                )
            }
        }
        with(binding.minutePicker) {
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            // Keeps the current hours and swaps in the new minutes. From 130 minutes, picking 50
            // gives 170, which is capped to a maximum of 150.
            setOnValueChangedListener LambdaListener@{ _, _, newValue ->
                viewModel.asDirectedTime = min(
                    viewModel.maxAsDirectedMinutes,
                    60 * (viewModel.asDirectedTime / 60) + newValue
                )
            }
        }

        viewModel.state.observe(viewLifecycleOwner, { state ->
            updateTitle()
            updatePickers()
        })
    }

    override fun getTitleLayoutId(): Int = R.layout.layout__dialog_title_edit_waiting_time

    override fun bindTitle(view: View) {
        // The new ref starts empty, so the bind branch runs and stores the binding where the
        // registered lifecycle observer can reach it.
        val bindingRef = Ref.ObjectRef<ViewBinding>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        var binding: ViewBinding? = bindingRef.element
        if (binding == null) {
            binding = FragmentViewBinder(LayoutDialogTitleEditWaitingTimeBinding::class.java).bind(this, view)
            bindingRef.element = binding
        }
        this.titleBinding = binding as LayoutDialogTitleEditWaitingTimeBinding
    }

    override fun getScrollableContentLayoutId(): Int = R.layout.layout__dialog_edit_waiting_time

    override fun onScrollableContentInflated(view: View) {
        val bindingRef = Ref.ObjectRef<ViewBinding>()
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        var binding: ViewBinding? = bindingRef.element
        if (binding == null) {
            binding = FragmentViewBinder(LayoutDialogEditWaitingTimeBinding::class.java).bind(this, view)
            bindingRef.element = binding
        }
        this.binding = binding as LayoutDialogEditWaitingTimeBinding
    }
}
