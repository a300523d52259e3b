/*
 * Shows a dialog for choosing a number of days from 1 to 30 on a number picker, with a label that
 * shows the plural day text for the current choice. The binding is attached in
 * onScrollableContentInflated and only read afterwards in onViewCreated. onViewCreated configures
 * the picker, installs DaysPickerListener so the label follows the wheel, and seeds both the
 * picker and the label from the "ARG_DAY_VALUE" argument. The positive button hands the dialog to
 * a SwitchLambda.
 */
package app.screen

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import app.common.BuildVersionUtils
import app.common.FragmentDestroyObserver
import app.common.getFragmentColor
import app.compose.screens.SwitchLambda
import app.dialog3.BaseDialogFragment
import app.dialog3.MessageDialog
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogDaysRangeBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.jvm.internal.Ref.ObjectRef

class DaysRangeDialog : MessageDialog() {
    /*dependencies*/

    lateinit var binding: LayoutDialogDaysRangeBinding

    /*lifecycle*/

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument is required; if it is missing, getInt returns 0.
        val hours = requireArguments().getInt("ARG_DAY_VALUE")
        // The outline shadow colour properties exist only from API 28, so older devices keep the
        // default shadow.
        if (BuildVersionUtils.isApi28OrAbove()) {
            binding.numberPickerContainer.let { viewGroup ->
                val shadowColor = getFragmentColor(R.color.primary_color)
                viewGroup.outlineAmbientShadowColor = shadowColor
                viewGroup.outlineSpotShadowColor = shadowColor
            }
        }
        val minHoursInterval = 1
        val maxHoursInterval = 30
        /*number picker*/
        binding.numberPicker.let { picker ->
            picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            picker.minValue = minHoursInterval
            picker.maxValue = maxHoursInterval
            // With wrapping off, scrolling stops at 1 and 30 instead of jumping from 30 back to 1.
            picker.wrapSelectorWheel = false
            // This gives 30 labels, "1" to "30", one for each value in the 1..30 range.
            val displayedValues = (picker.minValue..picker.maxValue).map { it.toString() }.toTypedArray()
            picker.displayedValues = displayedValues
            picker.setOnValueChangedListener(DaysPickerListener(this, picker))
            // A value set in code does not call the change listener, so the label is filled
            // separately below.
            picker.value = hours
        }
        binding.hoursTextView.let { textView ->
            val hoursQuantity = resources.getQuantityString(R.plurals.count_day, hours)
            textView.text = hoursQuantity
        }
    }

    /**
     * The binding is lateinit and is read in onViewCreated, so this must run first.
     */
    override fun onScrollableContentInflated(t: View) {
        val bindingRef = ObjectRef<ViewBinding>()
        val lifecycleOwner = viewLifecycleOwner
        // The observer receives the same reference holder that receives the binding below.
        lifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        var viewBinding: ViewBinding? = bindingRef.element
        if (viewBinding == null) {
            viewBinding = FragmentViewBinder(LayoutDialogDaysRangeBinding::class.java).bind(this, t)
            bindingRef.element = viewBinding
        }
        binding = viewBinding as LayoutDialogDaysRangeBinding
    }

    override fun getTitleText(): String {
        return getString(R.string.driverNewsFragment_selectPeriodDialog_title)
    }

    override fun getScrollableContentLayoutId(): Int {
        return R.layout.layout__dialog_days_range
    }

    override fun getPositiveAction(): (BaseDialogFragment) -> Unit {
        // Each positive click builds a new SwitchLambda with this dialog and type 1 and passes it
        // the dialog.
        return { SwitchLambda(this, 1).invoke(it) }
    }
}
