/*
 * Checks runtime permissions and special device states, and picks the permission names and the
 * query to make by API level. Grant checks go through ContextCompat.checkSelfPermission, while
 * device states come from the ActivityManager, PowerManager, NotificationManager and AppOpsManager
 * system services. No method keeps state between calls.
 */
package app.common

import android.Manifest
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import app.common.BuildVersionUtils.isApi29OrAbove
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import util.BooleanUtils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import providers.AppContext

object PermissionUtils {
    /**
     * Appends the permission only when it is missing; the list is not checked for duplicates, so
     * repeated calls can add the same permission twice.
     */
    fun addIfNotGranted(context: AppContext, permission: String, list: ArrayList<String?>) {
        if (!isPermissionGranted(context, permission)) list.add(permission)
    }

    /**
     * Background location joins the fine and coarse pair only when isApi29OrAbove() is true, and
     * the array is rebuilt on each read.
     */
    val locationPermissions: Array<String>
        get() = if (isApi29OrAbove()) arrayOf<String>(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) else arrayOf<String>(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

    /** The same permissions, as the Bluetooth screens and the taximeter finder ask for them. */
    fun getBluetoothPermissions(): List<String> = bluetoothPermissions.filterNotNull()

    /**
     * The JVM name keeps this getter from clashing with the getBluetoothPermissions() function,
     * which would otherwise compile to the same signature.
     */
    @get:JvmName("bluetoothPermissionsValue")
    val bluetoothPermissions: ArrayList<String?>
        get() {
            val result = ArrayList<String?>()
            // From API 31, Bluetooth access is split into scan and connect permissions; older
            // levels get the single BLUETOOTH permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                result.add(Manifest.permission.BLUETOOTH_SCAN)
                result.add(Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                result.add(Manifest.permission.BLUETOOTH)
            }
            return result
        }

    /**
     * Below API 28 the answer is always true. From API 28, the result is the negation of
     * BooleanUtils.isTrue on the restriction flag, which is null when the service lookup gives
     * null.
     */
    fun isBackgroundAllowed(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            !BooleanUtils.isTrue(activityManager?.isBackgroundRestricted)
        } else {
            true
        }

    fun isIgnoringBatteryOptimizations2(context: Context): Boolean {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return pm.isIgnoringBatteryOptimizations(context.packageName)
    }

    fun isNotificationPolicyAccessGranted(context: Context): Boolean {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        return BooleanUtils.isTrue(nm?.isNotificationPolicyAccessGranted)
    }

    /**
     * Returns true at once when Settings grants overlays. Otherwise it notes the
     * SYSTEM_ALERT_WINDOW app op for this uid and package, and returns true only for MODE_IGNORED.
     */
    fun canDrawOverlays(context: Context): Boolean {
        if (!Settings.canDrawOverlays(context)) {
            val apm = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val result = apm.noteOpNoThrow(
                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                android.os.Process.myUid(),
                context.packageName
            )
            if (result != AppOpsManager.MODE_IGNORED) return false
        }
        return true
    }

    fun isLowRamDevice(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        return BooleanUtils.isTrueOrNull(activityManager?.isLowRamDevice)
    }

    fun isPermissionGranted(context: Context, permission: String): Boolean {
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, permission)
    }

    /**
     * Stops at the first permission that is not granted; an empty array gives true.
     */
    fun arePermissionsGranted(context: AppContext, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                    context,
                    permission
                )
            ) return false
        }
        return true
    }

    fun shouldShowRationale(activity: FragmentActivity, permission: String): Boolean {
        val api = Build.VERSION.SDK_INT
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so below that level no
        // rationale is reported for it.
        if (api < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)) {
            return false
        }
        if (api >= Build.VERSION_CODES.S_V2) {
            return activity.shouldShowRequestPermissionRationale(permission)
        } else if (api == Build.VERSION_CODES.S) {
            try {
                val pm: PackageManager = activity.application.packageManager
                val shouldShowRequestPermissionRationale: Method =
                    PackageManager::class.java.getMethod("shouldShowRequestPermissionRationale", String::class.java)
                return shouldShowRequestPermissionRationale.invoke(pm, permission) as Boolean
            } catch (ignored: NoSuchMethodException) {
                // fall back to the activity check below
            } catch (ignored: InvocationTargetException) {
            } catch (ignored: IllegalAccessException) {
            }
        }
        return activity.shouldShowRequestPermissionRationale(permission)
    }
}
