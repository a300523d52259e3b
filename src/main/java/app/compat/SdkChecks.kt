/*
 * Reports whether the device runs API 35 or a preview build named at or past VanillaIceCream, and
 * queries SDK extension versions when the object is first used.
 */
package app.compat

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi
import java.util.Locale

object SdkChecks {
    val isVanillaIceCreamOrLater: Boolean
        get() {
            return if (Build.VERSION.SDK_INT >= 35) {
                true
            } else if (Build.VERSION.SDK_INT >= 34 && Build.VERSION.CODENAME != "REL") {
                // Compares code names alphabetically in upper case with a fixed locale: a level-34
                // preview named VanillaIceCream compares equal and yields true, while one named
                // UpsideDownCake sorts lower and yields false.
                Build.VERSION.CODENAME.uppercase(Locale.ROOT).compareTo(
                    "VanillaIceCream".uppercase(
                        Locale.ROOT
                    )
                ) >= 0
            } else {
                false
            }
        }

    init {
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionHelper.queryExtensionVersion(30)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionHelper.queryExtensionVersion(31)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionHelper.queryExtensionVersion(33)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionHelper.queryExtensionVersion(1000000)
        }
    }

    @RequiresApi(30)
    object SdkExtensionHelper {
        fun queryExtensionVersion(i: Int) {
            SdkExtensions.getExtensionVersion(i)
        }
    }
}
