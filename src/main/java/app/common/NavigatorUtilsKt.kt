/*
 * Opens turn-by-turn navigation to an Address in Google Maps or Waze. A saved default navigator is
 * used when its app still resolves and is enabled; otherwise a chooser dialog receives the
 * address. Launch intents use coordinates when the address has them and fall back to text.
 */
@file:JvmName("NavigatorUtilsKt")

package app.common

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core.AppPrefs
import app.core.showDialogInManager
import app.navigation.NavigatorChooserDialog
import com.telsaria.taxi.mobile.driver.db.data.Address
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import java.net.URLEncoder
import java.util.Locale

fun isNavigatorInstalled(navigatorType: Navigator) = when (navigatorType) {
    // The probe URIs carry dummy 0,0 coordinates; a handler must resolve and the app must also be
    // enabled.
    Navigator.GOOGLE -> Intent(Intent.ACTION_VIEW,
            Uri.parse("google.navigation:q=0.0,0.0")).canResolveActivity()
            && isAppEnabled("com.google.android.apps.maps")
    Navigator.WAZE -> Intent(Intent.ACTION_VIEW,
            Uri.parse("https://waze.com/ul?ll=0.0,0.0&navigate=yes")).canResolveActivity()
            && isAppEnabled("com.waze")
}

fun Fragment.navigateToAddress(address: Address) {
    activity?.let { openNavigatorForAddress(it, address) }
}

fun openNavigatorForAddress(context: FragmentActivity, address: Address) {
    val savedNavigator = IdEnum.getById(Navigator::class.java,
            AppPrefs.getPreferences().getString("DEFAULT_NAVIGATOR", null))
    // A missing preference, or an app that is no longer available, falls through to the chooser.
    if (savedNavigator != null && isNavigatorInstalled(savedNavigator)) {
        startNavigator(context, address, savedNavigator)
    } else {
        val chooserDialog = NavigatorChooserDialog()
        chooserDialog.arguments = bundleOf("ARG_ADDRESS" to address)
        context.showDialogInManager(chooserDialog)
    }
}

@JvmName("launchNavigator")
internal fun startNavigator(context: FragmentActivity, address: Address, navigatorType: Navigator) {
    val intent: Intent = when (navigatorType) {
        Navigator.GOOGLE -> {
            // Locale.US keeps a decimal point, as in q=52.520000,13.405000, where a comma locale
            // would break the pair. Without coordinates, the address's string form is used.
            Intent(Intent.ACTION_VIEW, Uri.parse(
                if (address.containsLocation()) String.format(Locale.US, "google.navigation:q=%f,%f", address.latitude, address.longitude)
                else String.format(Locale.US, "google.navigation:q=%s", address)
            )).apply {
                // Pinned to the Google Maps package so that no other app handles the URI.
                setPackage("com.google.android.apps.maps")
            }
        }
        Navigator.WAZE -> {
            val wazeUri = StringBuilder().apply {
                append("https://waze.com/ul?")

                // The caption is URL-encoded as UTF-8, so spaces become plus signs.
                val encAddr = URLEncoder.encode(address.caption, Charsets.UTF_8.toString())
                append("q=$encAddr&")

                if (address.containsLocation()) {
                    // Double string concatenation does not depend on locale, giving for example
                    // ll=52.5,13.4.
                    val encoded = "ll=" + address.latitude + "," + address.longitude
                    append("$encoded&")
                }

                // Example query after the base: q=Central+Station&ll=52.5,13.4&navigate=yes.
                append("navigate=yes")
            }
            Intent(Intent.ACTION_VIEW, Uri.parse(wazeUri.toString()))
        }
    }
    context.startActivity(intent)
}
