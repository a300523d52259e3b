package app.repository

import app.util2.TextNormalizer
import java.lang.ref.WeakReference

// Kind 0 tests a weak reference for being cleared; any other kind maps a string through the normalizer
class FilterPredicate(private val kind: Int) : (Any?) -> Any? {
    /**
     * Casts are unchecked: an item of the wrong type for this kind throws ClassCastException.
     */
    override fun invoke(item: Any?): Any? {
        return when (kind) {
            0 -> (item as WeakReference<*>).get() == null
            else -> co.d_2.f(TextNormalizer.normalize(item as String))
        }
    }
}
