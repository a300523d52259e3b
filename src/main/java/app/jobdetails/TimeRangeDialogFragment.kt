/*
 * Lets the user pick a time range as a count of hours, from 1 to 23, or of days, from 1 to 14.
 * combinedValues holds every choice in hours, and the number picker's index walks through that
 * list, while a two-entry period picker shows the unit. updatePickerValues keeps the period picker
 * and its plural labels in step with the number picker, and HourPickerChangeListener moves the
 * number picker when the unit changes. The starting index comes from the ARG_TIME_VALUE argument.
 */
package app.jobdetails

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import app.common.BuildVersionUtils
import app.common.FragmentDestroyObserver
import app.common.getFragmentColor
import app.dialog3.BaseDialogFragment
import app.dialog3.MessageDialog
import app.settings.DialogActionHandler
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogTimeRangeBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.jvm.internal.Ref
import providers.ComponentHolder

open class TimeRangeDialogFragment : MessageDialog() {

    /**
     * Holds the values 1 to 23. Its size, 23, is the index where the day entries start in
     * combinedValues.
     */
    val hours: List<Int>
    /**
     * Holds day lengths in hours, from 24 to 336. Dividing an entry by 24 gives the day count that
     * is shown.
     */
    val days: List<Int>
    /**
     * Has 37 entries, hours first and then days. The number picker index points into this list.
     */
    val combinedValues: List<Int>
    /**
     * Assigned in onScrollableContentInflated. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutDialogTimeRangeBinding

    init {
        // The time range config is read before each list is built
        ComponentHolder.instance().appComponent().timeRangeConfig
        hours = (1..23).toList()
        ComponentHolder.instance().appComponent().timeRangeConfig
        days = (1..14).map { it * 24 }
        combinedValues = hours + days
    }

    companion object {

        fun updatePickerValues(dialog: TimeRangeDialogFragment) {
            val binding = dialog.binding
            val combinedValues = dialog.combinedValues
            val hours = dialog.hours

            // getQuantityString picks the plural form for the quantity it is given. Below index 23
            // the unit is hours: index 4 holds 5, so the hour label uses 5 and the day label uses
            // 1. Otherwise the unit is days: index 25 holds 72, so the day label uses 3 and the
            // hour label uses 23.
            if (binding.numberPicker.value < hours.size) {
                binding.periodPicker.value = 0
                binding.periodPicker.displayedValues = listOf(
                    dialog.resources.getQuantityString(R.plurals.count_hour, combinedValues[binding.numberPicker.value]),
                    dialog.resources.getQuantityString(R.plurals.count_day, dialog.days.first() / 24)
                ).toTypedArray()
            } else {
                binding.periodPicker.value = 1
                binding.periodPicker.displayedValues = listOf(
                    dialog.resources.getQuantityString(R.plurals.count_hour, hours.last()),
                    dialog.resources.getQuantityString(
                        R.plurals.count_day,
                        combinedValues[binding.numberPicker.value] / 24
                    )
                ).toTypedArray()
            }
        }

    }

    final override fun getTitleText(): String {
        return getString(R.string.selectTimeRangeDialog_title)
    }

    final override fun getScrollableContentLayoutId() = R.layout.layout__dialog_time_range

    final override fun onScrollableContentInflated(view: View) {
        val holder = Ref.ObjectRef<ViewBinding>()
        // The observer gets the same holder and is registered on the view lifecycle before the
        // binding is made.
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(holder, this))
        holder.element = holder.element ?: FragmentViewBinder(LayoutDialogTimeRangeBinding::class.java).bind(
            this,
            view
        ).also { holder.element = it }
        binding = holder.element!! as LayoutDialogTimeRangeBinding
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val timeValue = requireArguments().getInt("ARG_TIME_VALUE")

        // Finds the first index whose hour value reaches timeValue. For 30 this is index 24, which
        // holds 48 hours and shows as 2 days. A value of 0, which is also the getInt default,
        // gives index 0, and a value above 336 gives -1.
        val errorIndex = combinedValues.indexOfFirst { timeValue <= it }


        // outlineAmbientShadowColor and outlineSpotShadowColor exist only from API 28.
        if (BuildVersionUtils.isApi28OrAbove()) {
            val primaryColor = getFragmentColor(R.color.primary_color)
            binding.numberPickerContainer.run {
                outlineAmbientShadowColor = primaryColor
                outlineSpotShadowColor = primaryColor
            }
        }

        binding.numberPicker.run {
            // Stops the picker's inner text field from taking focus, so the value changes by
            // scrolling rather than typing.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            minValue = 0
            maxValue = combinedValues.size - 1
            wrapSelectorWheel = false
            // The labels run 1 to 23 and then 1 to 14. The unit itself is shown by the period
            // picker.
            displayedValues = (hours.map { it.toString() } + days.map { (it / 24).toString() }).toTypedArray()

            setOnValueChangedListener(PickerValueListener(this@TimeRangeDialogFragment))
            value = errorIndex
        }

        binding.periodPicker.run {
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            minValue = 0
            maxValue = 1
            wrapSelectorWheel = false

            updatePickerValues(this@TimeRangeDialogFragment)
            setOnValueChangedListener(HourPickerChangeListener(this@TimeRangeDialogFragment))
            // A -1 from indexOfFirst also gives 0 here, so the unit starts as hours.
            value = if (errorIndex >= hours.size) 1 else 0
        }
    }

    final override fun getPositiveAction(): (BaseDialogFragment) -> Unit {
        return DialogActionHandler(this@TimeRangeDialogFragment, 1)
    }

}
