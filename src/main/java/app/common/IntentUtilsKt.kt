/*
 * Checks whether an intent has a handler and builds the app-details settings intent. It also
 * starts URL or action intents from a non-activity context, using FLAG_ACTIVITY_NEW_TASK.
 */
@file:JvmName("IntentUtilsKt")

package app.common

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import logcompat.LogCompat
import providers.AppContext
import providers.ComponentHolder

@JvmName("isResolvable")
fun Intent.canResolveActivity() = resolveActivity(AppContext.get().packageManager) != null

@get:SuppressLint("QueryPermissionsNeeded")
val Intent.isIntentHandled: Boolean
    get() = !ComponentHolder.getComponent()
        .packageManager
        .queryIntentActivities(this, PackageManager.GET_SIGNATURES)
        .isEmpty()

fun createAppSettingsIntent(): Intent {
    val result = Intent()
    result.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    // Builds package: followed by this app's package name, the form the details screen expects.
    result.data = Uri.parse("package:" + AppContext.get().packageName)
    return result
}

fun openUrl(uri: String, notFoundMessage: String?, callback: (() -> Unit)?) {
    try {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(uri)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        ComponentHolder.getComponent().startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // Only a missing handler is caught: it is logged, callback runs, and then notFoundMessage
        // is shown as a long toast.
        LogCompat.defaultObject.d(e)
        callback?.invoke()
        Toast.makeText(ComponentHolder.getComponent(), notFoundMessage, Toast.LENGTH_LONG).show()
    }
}

@JvmName("openThisUrl")
fun String.openUrl(notFoundMessage: String?, errorAction: (() -> Unit)? = null) = openUrl(this, notFoundMessage, errorAction)

fun startActionIfAvailable(action: String) {
    val intent = Intent(action).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
    // Does nothing when no activity resolves.
    if (intent.canResolveActivity()) AppContext.get().startActivity(intent)
}
