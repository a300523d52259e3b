/*
 * Converts durations between two ww.d_2 units through their c fields, with a Double version and a
 * Long version.
 */
package app.util2

import com.google.android.gms.internal.measurement.ra_2
import com.google.android.gms.internal.measurement.sa_2

open class TimeConverter : ServiceProvider {
    companion object {
        @JvmStatic
        fun convertDouble(duration: Double, sourceUnit: ww.d_2, targetUnit: ww.d_2): Double {
            val sourceTimeUnit = sourceUnit.c
            val targetTimeUnit = targetUnit.c
            val convertedDuration = targetTimeUnit.convert(1, sourceTimeUnit)
            // A positive forward factor multiplies the duration; otherwise the duration is divided
            // by the reverse factor, so a forward factor of 0 and a reverse factor of 1000 turn
            // 1500.0 into 1.5.
            return if (convertedDuration > 0) duration * convertedDuration else duration / sourceTimeUnit.convert(1, targetTimeUnit).toDouble()
        }

        @JvmStatic
        fun convertLong(duration: Long, sourceUnit: ww.d_2, targetUnit: ww.d_2): Long {
            return targetUnit.c.convert(duration, sourceUnit.c)
        }
    }

    override fun getService() = (sa_2.e.get() as ra_2).Q()
}
