/*
 * Copies an observed month-index and year pair into the fragment's month and year pickers.
 */
package app.statements

class CallbackDispatcher(private val fragment: SelectPeriodFragment) : (Pair<Int, Int>) -> Unit {
    override fun invoke(state: Pair<Int, Int>) {
        fragment.binding.apply {
            monthPicker.value = state.first
            yearPicker.value = state.second
        }
    }
}
