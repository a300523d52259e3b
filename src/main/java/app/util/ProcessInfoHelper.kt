/*
 * Builds process records for the calling app from ActivityManager's running-process list.
 * getSameUidProcesses keeps the entries that share the app's uid and turns each one into an
 * s0_2.a_2 result holding the name, pid, importance and whether the name equals the app's default
 * process name. getCurrentProcessInfo picks the current process's record by pid. If the list has
 * no such entry, it builds a record from the platform process-name API.
 */
package app.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import hc.e1_2
import hc.s0_2

object ProcessInfoHelper {
    /**
     * 获取与当前application有相同uid的进程信息
     */
    fun getSameUidProcesses(context: Context): List<e1_2.e_2.d_2.a_2.c_2> {
        val app_uid = context.applicationInfo.uid
        val default_process = context.applicationInfo.processName

        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null list gives an empty result instead of an error.
        val runningAppProcesses = (am?.runningAppProcesses ?: emptyList()).filterNotNull()


        return runningAppProcesses.filter {
            it.uid == app_uid
        }.map {
            val builder = s0_2.a_2()
            // One entry without a name aborts the whole call with a NullPointerException; the
            // entry is not skipped.
            val processName = it.processName ?: throw NullPointerException("Null processName")
            builder.a = processName
            builder.b = it.pid
            // After each of b, c and d is assigned, one bit (1, 2 and then 4) is ORed into e.
            builder.e = (builder.e.toInt() or 1).toByte()
            builder.c = it.importance
            builder.e = (builder.e.toInt() or 2).toByte()
            builder.d = processName == default_process
            builder.e = (builder.e.toInt() or 4).toByte()
            builder.a()
        }
    }

    fun getCurrentProcessInfo(context: Context): e1_2.e_2.d_2.a_2.c_2 {
        val pid = Process.myPid()

        // The fallback also runs when the list came back empty, for example when no
        // ActivityManager was available.
        return getSameUidProcesses(context).firstOrNull {
            it.b() == pid
        } ?: let {
            // Below API 28, or when getProcessName returns null, the name is the empty string.
            val processName = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName() // Since API 33
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: "" // Requires API 28
                else -> ""
            }
            val builder = s0_2.a_2()
            builder.a = processName
            builder.b = pid
            builder.c = 0
            builder.d = false
            // Sets at once the three bits of e that the list path sets one at a time.
            builder.e = (builder.e.toInt() or 1 or 2 or 4).toByte()
            builder.a()
        }
    }
}
