/*
 * A message dialog for choosing a date range with one date picker and two tabs, where tab 0 edits
 * the start and the other tab edits the end. Both dates live as Calendar objects in the fragment
 * arguments under ARG_PERIOD_START and ARG_PERIOD_END, so callers must put both there before the
 * view is created. The scrollable content is bound first, and onViewCreated then wires the tabs,
 * shows the formatted dates as tab titles and starts the picker on the start date. From then on
 * PeriodDatePickerListener updates the arguments and the titles as the user scrolls.
 */
package app.bookingdetails

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.NumberPicker
import androidx.viewbinding.ViewBinding
import app.binding.FragmentViewBinder
import app.common.BuildVersionUtils
import app.common.FragmentDestroyObserver
import app.common.getColorCompat
import app.common.DialogHelper
import app.dialog3.BaseDialogFragment
import app.dialog3.MessageDialog
import app.functions.ActionHandler
import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogPeriodRangeBinding
import com.telsaria.taxi.mobile.driver.ui.views.CustomTabLayout
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.Job
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Ref

@Suppress("MemberVisibilityCanBePrivate")
class SelectPeriodRangeDialog : MessageDialog() {

    companion object {
        const val ARG_PERIOD_START = "ARG_PERIOD_START"
        const val ARG_PERIOD_END = "ARG_PERIOD_END"
    }

    /**
     * Read from the arguments on every access rather than cached; a missing or non-Calendar value
     * makes the cast throw.
     */
    val periodStartCalendar: Calendar
        get() = requireArguments().getSerializable(ARG_PERIOD_START) as Calendar

    val periodEndCalendar: Calendar
        get() = requireArguments().getSerializable(ARG_PERIOD_END) as Calendar

    /**
     * Created once, on first use in onViewCreated, and reused by PeriodDatePickerListener for
     * every title refresh.
     */
    val dateFormat = lazy(DialogValueProvider(this, 0))

    override fun getTitleText(): String
        = getString(R.string.selectDatePeriodRange_title)

    override fun getScrollableContentLayoutId(): Int
        = R.layout.layout__dialog_period_range

    /**
     * Set in onScrollableContentInflated and read by onViewCreated and by the listener, so any
     * earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutDialogPeriodRangeBinding

    /**
     * The pending title refresh; it is kept on the dialog so that each new date change can cancel
     * the previous one.
     */
    var periodUpdateJob: Job? = null

    /**
     * The positive button delegates to ActionHandler with kind 1 and this dialog; the negative
     * action's body is empty.
     */
    override fun getPositiveAction(): ((BaseDialogFragment) -> Unit)? = { ActionHandler(1, this).invoke(it) }

    override fun getNegativeAction(): ((message: BaseDialogFragment) -> Unit)?
        = @Suppress("UNUSED_ANONYMOUS_PARAMETER") { dialog ->
        }

    override fun onScrollableContentInflated(view: View) {
        // The binding is cached for the view lifecycle and released when it is destroyed
        val bindingRef = Ref.ObjectRef<ViewBinding>()
        // The observer gets the holder and this fragment, which lets it act on the cached binding
        // when the view lifecycle ends.
        viewLifecycleOwner.lifecycle.addObserver(FragmentDestroyObserver(bindingRef, this))
        var viewBinding = bindingRef.element
        if (viewBinding == null) {
            viewBinding = FragmentViewBinder(LayoutDialogPeriodRangeBinding::class.java).bind(this, view)
            bindingRef.element = viewBinding
        }
        // The cast fails if the holder contains a binding of another type.
        binding = viewBinding as LayoutDialogPeriodRangeBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabLayout.run {
            setTabSelectedListener(object : CustomTabLayout.OnTabSelectedListener() {
                // Reselecting a tab moves the picker to that tab's stored date: tab 0 shows the
                // start, and any other tab shows the end.
                override fun onTabReselected(position: Int) {
                    if (position == 0) {
                        binding.datePicker.updateDate(
                            periodStartCalendar.get(Calendar.YEAR),
                            periodStartCalendar.get(Calendar.MONTH),
                            periodStartCalendar.get(Calendar.DAY_OF_MONTH)
                        )
                    } else {
                        binding.datePicker.updateDate(
                            periodEndCalendar.get(Calendar.YEAR),
                            periodEndCalendar.get(Calendar.MONTH),
                            periodEndCalendar.get(Calendar.DAY_OF_MONTH)
                        )
                    }
                }
            })

            // Titles are filled by index from a two-element array, so a tab layout with more than
            // two tabs would make dateTexts[index] throw ArrayIndexOutOfBoundsException.
            val startDateText = (dateFormat.value as SimpleDateFormat).format(periodStartCalendar.time)
            val endDateText = (dateFormat.value as SimpleDateFormat).format(periodEndCalendar.time)
            val dateTexts = arrayOf<CharSequence>(startDateText, endDateText)
            for (index in 0 until tabCount) {
                getChildAt(index).binding.title.text = dateTexts[index]
            }
        }
        // The outline shadow colour setters only exist from API 28, hence the version check.
        if (BuildVersionUtils.isApi28OrAbove()) {
            with(binding.datePickerContainer) {
                outlineAmbientShadowColor = getColorCompat(R.color.primary_color)
                outlineSpotShadowColor = getColorCompat(R.color.primary_color)
            }
        }
        binding.datePicker.run {
            // The day, month and year spinners are looked up by their framework ids; if the picker
            // layout lacks any of them, the !! below throws NullPointerException.
            val system = Resources.getSystem()
            val dayPickerId = system.getIdentifier("day", "id", "android")
            val monthPickerId = system.getIdentifier("month", "id", "android")
            val yearPickerId = system.getIdentifier("year", "id", "android")
            val dayPicker = findViewById<NumberPicker>(dayPickerId)
            val monthPicker = findViewById<NumberPicker>(monthPickerId)
            val yearPicker = findViewById<NumberPicker>(yearPickerId)
            DialogHelper.setDividerDrawable(dayPicker!!)
            DialogHelper.setDividerDrawable(monthPicker!!)
            DialogHelper.setDividerDrawable(yearPicker!!)
            // Blocking descendant focus stops the spinners from taking focus, so their values
            // can't be typed in.
            descendantFocusability = DatePicker.FOCUS_BLOCK_DESCENDANTS
            // The picker opens on the start date to match tab 0, and every later change goes
            // through PeriodDatePickerListener.
            init(
                periodStartCalendar.get(Calendar.YEAR),
                periodStartCalendar.get(Calendar.MONTH),
                periodStartCalendar.get(Calendar.DAY_OF_MONTH),
                PeriodDatePickerListener(this@SelectPeriodRangeDialog)
            )
        }
    }
}
