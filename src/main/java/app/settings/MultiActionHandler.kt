/*
 * Dispatches a single callback to one of three actions, chosen by kind, and casts target to the
 * type that action needs. Kind 0 is the back button of the display settings screen. Kind 1 is the
 * positive button of the server dialog. Any other kind toggles the connection checker of the
 * connection settings screen. A target whose type does not match its kind throws
 * ClassCastException.
 */
package app.settings

import app.common.getFormattedString
import settings.ConnectionSettingsFragment
import app.core.AppPrefs2
import app.navigation.ServerInfoDialog
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import logging.LogMasker

class MultiActionHandler(val target: Any, val kind: Int) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as DisplayMiscSettingsFragment
                LogMasker.info("Toolbar back button clicked")
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                val dialog = target as ServerInfoDialog
                LogMasker.debug("Click positive button", null)
                val text = dialog.binding.uriEditText.text
                if (text != null) {
                    // Trim the input and drop every space inside it
                    val serverUrl = Pattern.compile(" ", Pattern.LITERAL).matcher(text.trim()).replaceAll("")
                    // When nothing is stored, the default is the server_uri resource string.
                    val savedUrl = AppPrefs2.preferences.getString(
                        "SERVER_URLS",
                        getFormattedString(emptyArray(), R.string.server_uri)
                    )!!
                    // The URLs are replaced and the app reloaded only when the entry differs from
                    // the stored value. An empty field dismisses the dialog without any change.
                    if (serverUrl != savedUrl) {
                        RestManager.updateServerUrls(serverUrl)
                        dialog.activityViewModel.reload(true)
                    }
                }
                dialog.dismiss()
            }
            else -> {
                val fragment = target as ConnectionSettingsFragment
                // The argument must be a non-null Boolean. True starts the checker and false stops
                // it.
                if (it as Boolean) {
                    val checker = fragment.connectionChecker
                    val task = checker::check
                    // getAndSet makes only the first start launch the repeating loop. Later calls
                    // while it is started do nothing.
                    if (!checker.isStarted.getAndSet(true)) {
                        checker.scope.launch { checker.runRepeating(task) }
                    }
                } else {
                    fragment.connectionChecker.stop()
                }
            }
        }
    }
}
