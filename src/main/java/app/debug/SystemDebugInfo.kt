package app.debug

import android.os.Build
import java.io.File
import java.io.IOException

/**
 * Device, OS and memory facts for a debug report.
 */
object SystemDebugInfo {

    @Throws(IOException::class)
    fun collect(): Map<String, String> {
        val info = linkedMapOf(
            "manufacturer" to Build.MANUFACTURER,
            "model" to Build.MODEL,
            "android" to Build.VERSION.RELEASE,
            "sdk" to Build.VERSION.SDK_INT.toString(),
            "maxMemory" to Runtime.getRuntime().maxMemory().toString()
        )
        // The first line of meminfo is the device's total memory.
        File("/proc/meminfo").useLines { lines ->
            lines.firstOrNull()?.let { info["memTotal"] = it.substringAfter(':').trim() }
        }
        return info
    }
}
