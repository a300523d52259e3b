/*
 * Publishes a NetworkState that combines a sensor state with mobile-data, Wi-Fi and
 * active-transport readings. The sensor state comes from setSensorEnabled and from a network
 * callback that is registered only while the LiveData is observed. buildNetworkState then reads
 * the system managers, and setStateIfChanged posts only states that differ from the last one
 * posted. When the sensor is reported off while a network is still connected, a background job
 * degrades the state step by step until the network returns or the job ends.
 */
package app.location

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.telsaria.taxi.mobile.driver.db.data.enums.mapToSensorState
import app.common.isNetworkConnected
import app.core.AppPrefs
import app.util.unsynchronizedLazy
import com.telsaria.taxi.mobile.driver.db.data.enums.NetworkSensorState
import com.telsaria.taxi.mobile.driver.db.data.enums.NetworkState
import com.telsaria.taxi.mobile.driver.db.data.enums.NetworkTransport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.LogMasker
import providers.ComponentHolder

object NetworkLiveData : LiveData<NetworkState>() {
    @JvmField
    val instance: NetworkLiveData = this

    /** Whether the network counts as connected, for the status bar. */
    val state: LiveData<Boolean> by lazy { map { it.mapToSensorState() == GpsState.ON } }

    /**
     * Null when no degradation job runs; setSensorEnabled only starts a new job while this is
     * null.
     */
    private var unavailableTimerJob: Job? = null

    /** Last state handed to postValue; it may not have been applied to value yet. */
    @Volatile
    private var lastPostedState: NetworkState? = null

    private val connectivityManager by unsynchronizedLazy(ConnectivityManagerSupplier(0))

    private val telephonyManager by unsynchronizedLazy(TelephonyManagerSupplier())

    private val wifiManager by unsynchronizedLazy(WifiManagerSupplier())

    /**
     * Kept as one instance so onInactive unregisters the same object that onActive registered.
     */
    private val networkCallback by unsynchronizedLazy { NetworkStateCallback() }

    /**
     * The first state depends only on connectivity: UNDEFINED when connected, OFF otherwise.
     */
    init {
        val sensorState = when {
            isNetworkConnected() -> NetworkSensorState.UNDEFINED
            else -> NetworkSensorState.OFF
        }
        setStateIfChanged(buildNetworkState(sensorState))
    }

    private fun buildNetworkState(sensorState: NetworkSensorState): NetworkState {
        // This read can throw SecurityException; the error is logged and dataEnabled becomes null
        // instead of failing the whole state.
        val dataEnabled = try {
            telephonyManager.isDataEnabled
        } catch (e: SecurityException) {
            LogMasker.logError(e.toString())
            null
        }
        val wifiEnabled = wifiManager.isWifiEnabled
        val network = (connectivityManager as ConnectivityManager).activeNetwork
        val transport = if (network == null) {
            NetworkTransport.NONE
        } else {
            val networkCapabilities = (connectivityManager as ConnectivityManager).getNetworkCapabilities(network)
            // Order matters: a network with both Wi-Fi and cellular reports WIFI, a VPN-only
            // network reports OTHER, and anything else reports NONE.
            when {
                networkCapabilities == null -> NetworkTransport.NONE
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkTransport.WIFI
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkTransport.CELLULAR
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkTransport.OTHER
                else -> NetworkTransport.NONE
            }
        }
        return NetworkState(sensorState, dataEnabled, wifiEnabled, transport)
    }

    /**
     * The empty request matches every network, so any network change reaches the callback.
     */
    override fun onActive() {
        LogMasker.logWarning("onActive()")
        (connectivityManager as ConnectivityManager).registerNetworkCallback(
            NetworkRequest.Builder().build(),
            networkCallback
        )
    }

    /**
     * Cancelling here stops later degradation steps once nobody observes.
     */
    override fun onInactive() {
        LogMasker.logWarning("onInactive()")
        unavailableTimerJob?.cancel()
        unavailableTimerJob = null
        (connectivityManager as ConnectivityManager).unregisterNetworkCallback(networkCallback)
    }

    override fun setValue(value: NetworkState) {
        super.setValue(value)
        LogMasker.logWarning("Network state changed, state = $value")
    }

    /**
     * Compares with the last posted state rather than value, since a post may still be pending;
     * two equal states in a row yield a single post.
     */
    fun setStateIfChanged(networkState: NetworkState) {
        if (lastPostedState != networkState) {
            lastPostedState = networkState
            super.postValue(networkState)
        }
    }

    /**
     * Enabled goes to ON and stops degradation. Disabled while connected starts degradation unless
     * a job is already running or UNAVAILABLE_LONG_TIME is already shown. Disabled without a
     * connection goes to OFF.
     */
    fun setSensorEnabled(enabled: Boolean) {
        when {
            enabled -> {
                unavailableTimerJob?.cancel()
                unavailableTimerJob = null
                setStateIfChanged(buildNetworkState(NetworkSensorState.ON))
            }
            isNetworkConnected() -> {
                if (value?.sensorState != NetworkSensorState.UNAVAILABLE_LONG_TIME && unavailableTimerJob == null) {
                    // Degrades the sensor state step by step while no network comes back
                    unavailableTimerJob = CoroutineScope(Dispatchers.Default).launch {
                        setStateIfChanged(buildNetworkState(NetworkSensorState.UNDEFINED))
                        delay(60_000)
                        setStateIfChanged(
                            buildNetworkState(
                                if (isNetworkConnected()) NetworkSensorState.UNAVAILABLE else NetworkSensorState.OFF
                            )
                        )
                        // The preference is in minutes; at its default of 1, the steps land at 0,
                        // 60 and 120 seconds, and each step falls back to OFF if the network is
                        // gone by then.
                        delay(
                            AppPrefs.preferences.getInt("RAISE_GPS_OFF_ISSUE_IN_MIN", 1) * 60_000L
                        )
                        setStateIfChanged(
                            buildNetworkState(
                                if (isNetworkConnected()) NetworkSensorState.UNAVAILABLE_LONG_TIME else NetworkSensorState.OFF
                            )
                        )
                    }
                }
            }
            else -> {
                unavailableTimerJob?.cancel()
                unavailableTimerJob = null
                setStateIfChanged(buildNetworkState(NetworkSensorState.OFF))
            }
        }
    }

    // Posting directly is not supported; setStateIfChanged posts through the superclass.
    override fun postValue(value: NetworkState) {
        throw NullPointerException()
    }

    /**
     * Every event rebuilds the whole state, so the data, Wi-Fi and transport readings refresh
     * along with the sensor state.
     */
    class NetworkStateCallback: ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            setStateIfChanged(buildNetworkState(NetworkSensorState.UNDEFINED))
        }

        /**
         * Airplane mode wins; otherwise a loss with another network still connected counts as a
         * switch, and no connection at all means OFF.
         */
        override fun onLost(network: Network) {
            val isAirPlane = Settings.System.getInt(
                ComponentHolder.context().contentResolver,
                Settings.System.AIRPLANE_MODE_ON, 0
            ) != 0
            when {
                isAirPlane -> setStateIfChanged(buildNetworkState(NetworkSensorState.AIRPLANE_MODE))
                isNetworkConnected() -> setStateIfChanged(buildNetworkState(NetworkSensorState.SWITCHING))
                else -> setStateIfChanged(buildNetworkState(NetworkSensorState.OFF))
            }
        }
    }
}
