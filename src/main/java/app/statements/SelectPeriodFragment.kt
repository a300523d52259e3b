/*
 * Lets the user choose a statements month and year with two pickers, kept in step with a ViewModel
 * owned by the parent fragment. Each picker change sends both current picker values to setPeriod.
 * The observed period is written back into the pickers through CallbackDispatcher. Month labels
 * are built in onViewCreated, and the year range runs from the calendar's minimum year up to the
 * current year.
 */
package app.statements

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.databinding.FragmentStatementsSelectPeriodBinding
import com.telsaria.taxi.mobile.driver.ui.settings.vm.StatementsViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SelectPeriodFragment : BaseLayoutFragment() {

    override fun getLayoutResId() = R.layout.fragment__statements_select_period

    val binding: FragmentStatementsSelectPeriodBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentStatementsSelectPeriodBinding::class.java)::bind
    )

    // ViewModel берётся у родительского фрагмента
    private val viewModel: StatementsViewModel by viewModels(ArgsProvider(this))

    private val calendar = Calendar.getInstance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.monthPicker.apply {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, 0)
            calendar.set(Calendar.MONTH, 0)
            // Day 1 stops later month changes from overflowing; for example, day 31 set to
            // February would roll into March.
            calendar.set(Calendar.DATE, 1)

            val dateFormat = SimpleDateFormat("LLLL", Locale.getDefault())

            // Builds twelve standalone month names in the default locale, so picker value i shows
            // month i and values run from 0 to 11.
            val array: Array<String> = Array(12) { i ->
                calendar.set(Calendar.MONTH, i)
                dateFormat.format(calendar.time)
            }
            displayedValues = array

            minValue = 0
            maxValue = array.size - 1
            value = 0

            setOnValueChangedListener { _, _, newVal ->
                viewModel.setPeriod(newVal, binding.yearPicker.value)
            }
        }

        binding.yearPicker.apply {
            setValueRange(calendar.getMinimum(Calendar.YEAR), calendar.get(Calendar.YEAR))
            wrapSelectorWheel = false
            value = calendar.get(Calendar.YEAR)

            setOnValueChangedListener { _, _, newVal ->
                viewModel.setPeriod(binding.monthPicker.value, newVal)
            }
        }

        // Bound to the view lifecycle, so period updates stop once the view is destroyed.
        viewModel.period.observe(
            viewLifecycleOwner,
            CallbackDispatcher(this)
        )
    }
}
