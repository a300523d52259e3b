/*
 * Static helpers: one sums three integers, the other reads a Bundle integer by its key.
 */
package app.flow

import android.os.Bundle

object BundleUtils {

    @JvmStatic
    fun sumWithCode(a: Int, b: Int, code: Int) =
        a + b + code

    @JvmStatic
    fun getIntFromBundle(bundle: Bundle, unused: String, unused2: String, unused3: String, key: String): Int =
        bundle.getInt(key)
}
