package app.network

import android.net.ConnectivityManager

/** Holds the system connectivity service; [NetworkType] names the kind of the active connection. */
interface NetworkInfoHolder {
    val connectivityManager: ConnectivityManager

    enum class NetworkType {
        Mobile2G, Mobile3G, Mobile4G, Mobile5G, WiFi, Unknown;

        val typeName: String get() = name
    }
}
