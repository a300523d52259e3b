package app.dialog.mileage

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets only digits with at most one decimal separator into the field; other edits are dropped.
 */
internal class DecimalInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        return if (result.matches(Regex("\\d*([.,]\\d*)?"))) null else ""
    }
}
