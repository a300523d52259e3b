/*
 * Publishes whether location fixes are arriving as a GpsState, starting from ON or OFF according
 * to isLocationEnabled. While the object has observers, onActive registers one of two callbacks: a
 * LocationAvailabilityCallback with the fused client, or a GnssFixCallback with LocationManager.
 * BluetoothDeviceUtils.isBluetoothDeviceAllowed chooses which, and onInactive releases the one
 * that the same test picks. setGpsEnabled changes the state: it sets ON at once, OFF when location
 * is disabled, and otherwise runs a timed escalation in timerJob. The callbacks, the timer and the
 * value are shared state of this single object.
 */
package app.location

import android.annotation.SuppressLint
import android.location.LocationManager
import android.os.Looper
import android.os.WorkSource
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import app.common.BluetoothDeviceUtils
import app.common.PermissionUtils
import app.common.isLocationEnabled
import app.location.MinDistanceProvider
import app.core.AppPrefs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import providers.ComponentHolder
import app.util.unsynchronizedLazy

/**
 * LiveData, которое сообщает, вкл/выкл ли GPS
 */
object GpsLiveData : LiveData<GpsState>() {
    /** The one instance, as the callers name it. */
    @JvmField
    val instance: GpsLiveData = this

    /** Whether the GPS is on, for the status bar. */
    val state: LiveData<Boolean> by lazy { map { it == GpsState.ON } }
    private var gnssCallback: GnssFixCallback? = null
    private var locationCallback: LocationAvailabilityCallback? = null
    /**
     * setGpsEnabled starts a job only while this is null, so at most one escalation timer runs at
     * a time.
     */
    private var timerJob: Job? = null
    // TODO inject in constructor
    private val locationManager: Lazy<Any> = unsynchronizedLazy(LazyValueFactory(0))
    // TODO inject in constructor
    internal val fusedClient: Lazy<Any> = unsynchronizedLazy { LocationServices.getFusedLocationProviderClient(ComponentHolder.getComponent()) }
    private val minDistanceMeters: Lazy<Any?> = unsynchronizedLazy(MinDistanceProvider())
    internal val intervalMillis: Lazy<Any?> = unsynchronizedLazy(IntervalFactory(0))

    init {
        // postValue is used because the object may first be touched off the main thread, so the
        // value stays null until the main thread delivers this post.
        postValue(if (isLocationEnabled()) GpsState.ON else GpsState.OFF)
    }

    @SuppressLint("MissingPermission")
    override fun onActive() {
        Logger.logWarning("onActive()")

        // Without location permissions nothing is registered, and the state keeps whatever value
        // it already has.
        if (!PermissionUtils.arePermissionsGranted(ComponentHolder.getComponent(), PermissionUtils.locationPermissions)) return
        if (BluetoothDeviceUtils.isBluetoothDeviceAllowed()) {
            // A callback left from an earlier activation is removed first, so only one stays
            // registered with the fused client.
            locationCallback?.let { (fusedClient.value as com.google.android.gms.location.FusedLocationProviderClient).removeLocationUpdates(it) }
            val callback = LocationAvailabilityCallback()
            (fusedClient.value as com.google.android.gms.location.FusedLocationProviderClient).run {
                // Example: an interval of 5000 gives a 5000 ms target and fastest rate, and a max
                // delay of max(0, 5000) = 5000 ms, so fixes are not held back longer than one
                // interval.
                val interval = (intervalMillis.value as Number).toLong()
                val minDistance = (minDistanceMeters.value as Number).toFloat()
                // high accuracy request with the configured interval and min update distance; the
                // builder checks that neither is negative
                requestLocationUpdates(
                    LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, interval)
                        .setMinUpdateIntervalMillis(interval)
                        .setMaxUpdateDelayMillis(Math.max(0L, interval))
                        .setMinUpdateDistanceMeters(minDistance)
                        .setWaitForAccurateLocation(true)
                        .build(),
                    callback,
                    Looper.getMainLooper()
                ).addOnCompleteListener {
                    Logger.logInfo("UPDATE LOCATION TASK COMPLETE")
                }
            }
            // Stored only after the request is made, so that onInactive and the next onActive can
            // remove it.
            locationCallback = callback
        } else {
            gnssCallback = GnssFixCallback()
            (locationManager.value as LocationManager).registerGnssStatusCallback(gnssCallback!!, null)
        }
    }

    override fun onInactive() {
        Logger.logWarning("onInactive()")
        // Cancelling the timer stops any pending UNAVAILABLE or UNAVAILABLE_LONG_TIME post once no
        // one observes.
        timerJob?.cancel()
        timerJob = null
        // The release uses the same Bluetooth test as onActive, so the callback released here
        // follows that test's answer at this moment.
        if (BluetoothDeviceUtils.isBluetoothDeviceAllowed()) locationCallback?.let { (fusedClient.value as com.google.android.gms.location.FusedLocationProviderClient).removeLocationUpdates(it) }
        else gnssCallback?.let { (locationManager.value as LocationManager).unregisterGnssStatusCallback(it) }
    }

    /**
     * LiveData delivers each postValue to setValue on the main thread, so every state change is
     * logged here, whether it was posted or set.
     */
    override fun setValue(value: GpsState) {
        super.setValue(value)
        Logger.logWarning("GPS state changed, state = $value")
    }

    fun setGpsEnabled(gpsEnabled: Boolean) {
        val newValue: GpsState? = if (gpsEnabled) {
            timerJob?.cancel()
            timerJob = null
            GpsState.ON
        } else if (isLocationEnabled()) {
            // Location is on but fixes are lost: the current value is kept, and the timer starts
            // unless the state is already UNAVAILABLE_LONG_TIME or a timer is running.
            if (value != GpsState.UNAVAILABLE_LONG_TIME && timerJob == null) {
                // With the default RAISE_GPS_OFF_ISSUE_IN_MIN of 1, UNAVAILABLE is posted 60 s
                // after the loss and UNAVAILABLE_LONG_TIME at 120 s. Each post rechecks
                // isLocationEnabled and posts OFF instead if location was turned off meanwhile.
                timerJob = GlobalScope.launch {
                    delay(60_000)
                    postValue(if (isLocationEnabled()) GpsState.UNAVAILABLE else GpsState.OFF)
                    val raiseGpsOffIssueInMin = AppPrefs.preferences
                            .getInt("RAISE_GPS_OFF_ISSUE_IN_MIN", 1)
                    delay(raiseGpsOffIssueInMin.toLong() * 60_000)
                    postValue(if (isLocationEnabled()) GpsState.UNAVAILABLE_LONG_TIME else GpsState.OFF)
                }
            }
            value
        } else {
            timerJob?.cancel()
            timerJob = null
            GpsState.OFF
        }
        // The value can still be null before the init post arrives, which is why null is checked;
        // an equal value is not posted again.
        if (newValue != value && newValue != null) postValue(newValue)
    }
}
