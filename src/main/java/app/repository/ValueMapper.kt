/*
 * Maps a value according to kind. Kind 0 reads a driver's status and kind 1 reads a field entry's
 * status. Any other kind gives a field-defaults key paired with a copy of the entry holding a
 * two-character month.
 */
package app.repository

import app.fields.FieldEntry
import app.functions.CodeNormalizer
import app.functions.FieldDefaults
import com.telsaria.taxi.mobile.driver.db.data.Driver

class ValueMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as Driver).status
            1 -> (p1 as FieldEntry).status
            else -> {
                val entry = p1 as FieldEntry
                val field = FieldDefaults.expiryMonth
                // -1 when the value is missing or not four characters long
                var month = -1
                val date = entry.value
                if (date != null) {
                    val digits = CodeNormalizer.normalize(date)
                    if (digits.length == 4) {
                        // This throws if the first two normalized characters are not a number. For
                        // example, "0427" gives 4.
                        month = requireNotNull(digits.take(2).toIntOrNull())
                    }
                }
                // A month of 4 becomes "04". The missing-value -1 is already two characters, so it
                // stays "-1".
                Pair(field, entry.copy(value = month.toString().padStart(2, '0')))
            }
        }
    }
}
