@file:JvmName("ConnectivityKt")

package app.common

import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import providers.AppContext

/**
 * Checks system level location service flag. GPS/network availability should
 * be validated additionally.
 */
fun isLocationEnabled(): Boolean {
    // Before API 28, location counts as enabled when either the network or the GPS provider is on.
    val locationManager =
        AppContext.get().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    // This is a new method provided in API 28
    return if (Build.VERSION.SDK_INT >= 28) {
        locationManager.isLocationEnabled
    } else {
        (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
    }
}

/**
 * Validate informs about device network state.
 * Real connection may be limited etc.
 */
fun isNetworkConnected(): Boolean {
    run {
        val connectivityManager =
            AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // A missing active network or missing capabilities falls through to false; transports
        // other than Wi-Fi, VPN, cellular or Ethernet also count as disconnected.
        connectivityManager.activeNetwork?.run {
            connectivityManager.getNetworkCapabilities(this)?.run {

                return (hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                        || hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            }
        }

        return false
    }
}
