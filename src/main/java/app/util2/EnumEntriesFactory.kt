/*
 * Offers a generic helper that passes an enum's array straight to dw.b_2, plus a getService
 * override reading sa_2.e.
 */
package app.util2

import com.google.android.gms.internal.measurement.ra_2
import com.google.android.gms.internal.measurement.sa_2

class EnumEntriesFactory : ServiceProvider {

    companion object {
        /**
         * Creates an entries list backed by [entries].
         */
        @JvmStatic
        fun <T : Enum<T>> enumEntriesOf(entries: Array<T>): dw.b_2<T> = dw.b_2(entries)
    }

    override fun getService() = (sa_2.e.get() as ra_2).D()
}
