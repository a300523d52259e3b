/*
 * Helpers for app-wide Android queries: clearing user data, fetching system services, reading
 * package and install-source data, formatting string resources, and checking orientation and text
 * direction. Most helpers read the shared application context through appContext() or
 * AppContext.get(). Where the platform API changed, each version-dependent helper checks SDK_INT
 * and calls either the newer flags-based or install-source API or the deprecated older call, so
 * both paths return the same kind of result.
 */
@file:JvmName("AppUtilsKt")

package app.common

import android.app.ActivityManager
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.annotation.StringRes
import app.common.ApplicationInfoFlagsUtils.appInfoFlagsAll
import app.common.PackageInfoFlagsUtils.packageInfoFlagsAll
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker
import providers.AppContext
import providers.appContext
import java.util.Locale

/**
 * Clears all of the app's stored user data through ActivityManager, and logs a warning first so
 * the wipe shows up in logs.
 */
fun AppContext.clearData(){
    LogMasker.logWarning("clearData()")
    (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
}

inline fun getBluetoothManager(context: AppContext): BluetoothManager? {
    // The safe cast returns null when no service comes back or it is not a BluetoothManager,
    // instead of throwing.
    return context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
}

@Throws(PackageManager.NameNotFoundException::class)
fun getPackageInfoCompat(packageName: String): PackageInfo{
    // On API 33 and above the flags-object overload is used, and below it the deprecated int
    // overload with flags 0; either path throws NameNotFoundException for a package that is not
    // installed.
    return if (Build.VERSION.SDK_INT >= 33){
        appContext().packageManager
            .getPackageInfo(packageName, packageInfoFlagsAll())
    }else{
        @Suppress("DEPRECATION")
        appContext().packageManager.getPackageInfo(packageName, 0)
    }
}

/**
 * The arguments array is spread into getString, so the default empty array gives the plain
 * resource text.
 */
inline fun getFormattedString(arguments: Array<out Any?> = emptyArray(), @StringRes resId: Int): String{
    return appContext().getString(resId, *arguments)
}

fun getFormattedString(@StringRes resId: Int): String = appContext().getString(resId)

/**
 * Both this vararg overload and the array overload above compile to an array parameter plus an
 * int, so the JVM name keeps their signatures apart.
 */
@JvmName("getFormattedStringOf")
fun getFormattedString(vararg arguments: Any?, @StringRes resId: Int): String = appContext().getString(resId, *arguments)

/**
 * The receiver Int is the string resource id, as in R.string.x.getFormattedString(a, b).
 */
fun @receiver:StringRes Int.getFormattedString(vararg arguments: Any?): String = appContext().getString(this, *arguments)

/**
 * Indicates if application is installed and enabled.
 */
fun isAppEnabled(packageName: String): Boolean {
    // A package that is not installed gives false rather than an exception, so callers need no try
    // block.
    return try {
        if (Build.VERSION.SDK_INT >= 33){
            appContext().packageManager.getApplicationInfo(packageName, appInfoFlagsAll()).enabled
        }else{
            @Suppress("DEPRECATION")
            appContext().packageManager.getApplicationInfo(packageName, 0).enabled
        }
    }catch (e: PackageManager.NameNotFoundException){
        false
    }
}

/**
 * Indicates where application was installed from.
 */
fun isInstalledFromGooglePlay(): Boolean {
    // When the build resource flag is set, the answer is true without asking the package manager
    // for the installer.
    val packageData = if (appContext().resources.getBoolean(R.bool.isGooglePlayBuild)) {
        true
    } else {
        // API 30 and above read the installer from getInstallSourceInfo, and older versions use
        // the deprecated getInstallerPackageName.
        val installingPackageName = if (BuildVersionUtils.isApi30OrAbove()) {
            AppContext.get().packageManager
                .getInstallSourceInfo(AppContext.get().packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            AppContext.get().packageManager.getInstallerPackageName(AppContext.get().packageName)
        }
        IdEnum.getById(InstallerSource::class.java, installingPackageName) == InstallerSource.GOOGLE_PLAY
    }

    return packageData
}

/**
 * Indicates current device orientation.
 */
val isLandscape: Boolean
    get() {
        // Only landscape is tested, so any other orientation value counts as not landscape.
        return AppContext.get().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

/**
 * Indicates current device orientation.
 */
val isPortrait: Boolean
    get() {
        // Any orientation that is not landscape, undefined included, counts as portrait here.
        return !isLandscape
    }

fun isRightToLeft(): Boolean{
    // Direction comes from the default locale, not from the resolved layout direction of any view.
    return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
}
