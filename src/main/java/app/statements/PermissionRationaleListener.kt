/*
 * Serves two unrelated roles on one untyped target, so each role casts it and fails if given the
 * wrong kind. The result role starts a chain: its dialog reports under the settings request key,
 * which StatementsFragment routes to OpenSettingsResultListener. The supplier role reduces the
 * active connection to a NetworkType name.
 */
package app.statements

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.core.showDialog
import app.dialog3.MessageDialog
import app.network.NetworkInfoHolder
import app.providers.NetworkTypeSupplier
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

// Listens for the permission rationale result when the target is a StatementsFragment,
// and supplies the current network type when the target is a NetworkInfoHolder.
class PermissionRationaleListener(
    private val target: Any,
) : FragmentResultListener, NetworkTypeSupplier {

    /**
     * The bundle and request key are not read, so any result on this key shows the dialog.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val statementsFragment = target as StatementsFragment
        val title = statementsFragment.requireContext().getString(R.string.statementsNoWritePermission_title)
        val message = statementsFragment.requireContext().getString(R.string.statementsNoWritePermission_message)
        val settings = statementsFragment.requireContext().getString(R.string.statementsNoWritePermission_settings)
        statementsFragment.showDialog(
            MessageDialog.Factory.newInstance(
                title = title,
                message = message,
                okText = settings,
                requestKey = "STATEMENTS_OPEN_SETTINGS_REQUEST_KEY",
            )
        )
    }

    override fun get(): String? {
        // Returns null when there is no active network or it is not connected.
        val activeNetworkInfo = (target as NetworkInfoHolder).connectivityManager.activeNetworkInfo
        return if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            val networkType = when (activeNetworkInfo.type) {
                // Mobile connection: subtypes follow the TelephonyManager network types
                0 -> when (activeNetworkInfo.subtype) {
                    1, 2, 4, 7, 11, 16 -> NetworkInfoHolder.NetworkType.Mobile2G
                    3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> NetworkInfoHolder.NetworkType.Mobile3G
                    13, 18, 19 -> NetworkInfoHolder.NetworkType.Mobile4G
                    20 -> NetworkInfoHolder.NetworkType.Mobile5G
                    else -> NetworkInfoHolder.NetworkType.Unknown
                }
                // Type 0 is ConnectivityManager.TYPE_MOBILE and 1 is TYPE_WIFI. Any other type,
                // such as Ethernet, maps to Unknown, and a mobile subtype of 13 maps to Mobile4G.
                1 -> NetworkInfoHolder.NetworkType.WiFi
                else -> NetworkInfoHolder.NetworkType.Unknown
            }
            networkType.typeName
        } else {
            null
        }
    }
}
