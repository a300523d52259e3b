/*
 * Collects a snapshot of device, app build and installation details when constructed, for the
 * login requests. Most properties are read from build constants, stored preferences and the app
 * component as the object is created. The init block then fills in the Google Play services
 * version, the install and update times and the network carrier. A failed package lookup is
 * swallowed, so those fields keep their defaults of "0.0.0", 0 and null.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.auth

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import app.common.BuildVersionUtils
import app.common.getFormattedString
import app.common.getPackageInfoCompat
import app.common.isInstalledFromGooglePlay
import app.core.AppPrefs
import app.core.AppPrefs.BuildInfo
import app.core.TimeSync
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.util.Date
import providers.ComponentHolder

@SuppressLint("MissingPermission", "HardwareIds")
data class DeviceInfo(
    val fcmToken: String? = null
) {

    val id = BuildInfo.deviceId

    val oldDeviceId = AppPrefs.preferences.getString("OLD_APPLICATION_DEVICE_ID", null)

    val model = Build.MODEL

    val vendor = Build.MANUFACTURER

    val osName = "Android"

    val osVersion = Build.VERSION.RELEASE

    val generation = "v2"

    val buildNumber = BuildInfo.appBuildNumber

    val versionCode = BuildInfo.versionCode

    /**
     * Exactly one of versionName and marketAppVersion is non-null, chosen by whether the app came
     * from Google Play.
     */
    val versionName: String? = if (!isInstalledFromGooglePlay()) BuildInfo.versionName else null

    val marketAppVersion: String? = if (isInstalledFromGooglePlay()) BuildInfo.versionCode.toString() else null

    val packageName: String = ComponentHolder.getComponent().packageName

    val serverUri = AppPrefs.preferences.getString(
            "SERVER_URLS",
            getFormattedString(arrayOf<Any>(), R.string.server_uri)
    )!!

    var deviceGmsVersionName = "0.0.0"

    val preuploadVersionCode: Long? = BuildInfo.PreuploadInfo.preuploadVersionCode

    var preuploadBuildNumber: Long? = BuildInfo.PreuploadInfo.preuploadBuildNumber

    var preuploadFileModifiedTime: Date? = BuildInfo.PreuploadInfo.preuploadTime

    var deviceGmsVersionCode = 0L

    var installTime: Date? = null

    var updateTime: Date? = null

    private var networkCarrier: String? = null

    init {
        try {
            getPackageInfoCompat("com.google.android.gms")?.run {
                // API 28 and later report a Long version code; older releases only have the
                // deprecated Int field.
                if (BuildVersionUtils.isApi28OrAbove()) {
                    deviceGmsVersionCode = longVersionCode
                } else {
                    @Suppress("DEPRECATION")
                    deviceGmsVersionCode = versionCode.toLong()
                }
                versionName?.let {
                    deviceGmsVersionName = it
                    // Strip the bracketed build suffix from the GMS version name
                    val bracketIndex = deviceGmsVersionName.indexOf('(')
                    // Drops the bracketed suffix and the character before it, e.g. "21.30.16
                    // (190400-123)" has '(' at 9 and becomes "21.30.16"; a bracket at index 0 or 1
                    // is left alone.
                    if (bracketIndex > 1) {
                        deviceGmsVersionName = deviceGmsVersionName.substring(0, bracketIndex - 1)
                    }
                }
            }

            // With a zero delta the timestamps are not converted, and installTime and updateTime
            // stay null.
            if (TimeSync.uptimeToSyncTimeDelta != 0L) {
                getPackageInfoCompat(packageName).apply {
                    // Shift package timestamps onto the synchronized time base
                    val installDrop = System.currentTimeMillis() - SystemClock.elapsedRealtime()
                    // Subtracting the boot moment (wall clock minus elapsedRealtime) turns the
                    // wall-clock install time into time since boot, to which the sync delta is
                    // added.
                    val syncInstallTime = firstInstallTime + TimeSync.uptimeToSyncTimeDelta - installDrop
                    installTime = Date(syncInstallTime)
                    val updateDrop = System.currentTimeMillis() - SystemClock.elapsedRealtime()
                    val syncUpdateTime = lastUpdateTime + TimeSync.uptimeToSyncTimeDelta - updateDrop
                    updateTime = Date(syncUpdateTime)
                }
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        // Without a telephony service the carrier stays null.
        val telephonyManager = ComponentHolder.getComponent().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        telephonyManager?.let {
            networkCarrier = it.networkOperatorName
        }
    }
}
