/*
 * Each case types one keystroke into an input filter. A null result keeps the keystroke and an
 * empty string drops it. RangeInputFilter comes from this package; DecimalInputFilter comes from
 * the mileage dialog's.
 */
package app.input.filters

import android.text.SpannableStringBuilder
import app.dialog.mileage.DecimalInputFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The mileage fields refuse what the mileage checks do not allow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MileageInputTest {

    private fun typed(filter: android.text.InputFilter, before: String, typed: String): CharSequence? {
        val dest = SpannableStringBuilder(before)
        // Both dest positions are at its end, so this is an insertion after the existing text that
        // replaces nothing.
        return filter.filter(typed, 0, typed.length, dest, dest.length, dest.length)
    }

    @Test
    fun theMileageDialogAcceptsWholeNumbersUpToTenThousandOnly() {
        val filter = RangeInputFilter()
        assertNull(typed(filter, "99", "9"))
        // "1000" plus "0" gives 10000, the highest value accepted.
        assertNull(typed(filter, "1000", "0"))
        // "1000" plus "1" gives 10001, one over the limit, so it is dropped.
        assertEquals("", typed(filter, "1000", "1"))
        assertEquals("", typed(filter, "12", "a"))
        assertEquals("", typed(filter, "12", "-"))
        // the driver selects the whole mileage and types a new one over it
        assertNull(filter.filter("7000", 0, 4, SpannableStringBuilder("5000"), 0, 4))
    }

    @Test
    fun theAddMileageFieldTakesDigitsWithOneDecimalSeparator() {
        val filter = DecimalInputFilter()
        assertNull(typed(filter, "12", "3"))
        assertNull(typed(filter, "12", "."))
        // "12.5" already holds a separator, so a second one, even a comma, is refused.
        assertEquals("", typed(filter, "12.5", ","))
        assertEquals("", typed(filter, "12", "x"))
    }
}
