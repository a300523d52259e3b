package utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.view.View
import app.common.PermissionUtils

/**
 * Adds [permission] to [missing] when it is not granted yet.
 */
fun Context.addPermission(permission: String, missing: MutableList<String>) {
    if (!PermissionUtils.isPermissionGranted(this, permission)) missing.add(permission)
}

/** Drawing over other apps is a special access the user grants in the system settings. */
fun Context.needsOverlayPermission(): Boolean = true

fun Context.canDrawOverlays(): Boolean = PermissionUtils.canDrawOverlays(this)

fun Context.validateGPSPermissionsIsGranted(): Boolean =
    PermissionUtils.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)

fun Context.validateTelephonePermissionsIsGranted(): Boolean =
    PermissionUtils.isPermissionGranted(this, Manifest.permission.READ_PHONE_STATE) &&
        PermissionUtils.isPermissionGranted(this, Manifest.permission.CALL_PHONE)

fun Context.validateMicrophonePermissionsIsGranted(): Boolean =
    PermissionUtils.isPermissionGranted(this, Manifest.permission.RECORD_AUDIO)

/**
 * Shows the status and navigation bars again after the immersive start-up screens.
 */
@Suppress("DEPRECATION")
fun restoreSystemUi(activity: Activity) {
    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
}
