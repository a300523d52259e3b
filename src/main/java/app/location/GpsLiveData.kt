package app.location

import android.annotation.SuppressLint
import android.location.LocationManager
import android.os.Looper
import android.os.WorkSource
import androidx.lifecycle.LiveData
import app.util2.k1_2
import clients.FusedClientFactory
import com.google.android.gms.location.LocationRequest
import app.common.BluetoothDeviceUtils
import app.common.PermissionUtils
import common.isLocationEnabled
import app.location.MinDistanceProvider
import app.core.AppPrefs
import f8.o_2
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
    private var gnssCallback: GnssFixCallback? = null
    private var locationCallback: LocationAvailabilityCallback? = null
    private var timerJob: Job? = null
    // TODO inject in constructor
    private val locationManager: Lazy<Any> = unsynchronizedLazy(LocationManagerFactory(0))
    // TODO inject in constructor
    private val fusedClient: Lazy<Any> = unsynchronizedLazy(FusedClientFactory(2))
    private val minDistanceMeters: Lazy<Any> = unsynchronizedLazy(MinDistanceProvider(1))
    private val intervalMillis: Lazy<Any> = unsynchronizedLazy(IntervalFactory(0))

    init {
        // postValue rather than setValue, because the object may first be touched off the main
        // thread, where LiveData's setValue throws. Until that post lands, value is still null.
        postValue(if (isLocationEnabled()) GpsState.ON else GpsState.OFF)
    }

    @SuppressLint("MissingPermission")
    override fun onActive() {
        Logger.logWarning("onActive()")

        // Without location permissions no callback is registered, so the state changes only
        // through setGpsEnabled.
        if (!PermissionUtils.arePermissionsGranted(ComponentHolder.getComponent(), PermissionUtils.locationPermissions)) return
        if (BluetoothDeviceUtils.isBluetoothDeviceAllowed()) {
            locationCallback?.let { (fusedClient.value as com.google.android.gms.location.FusedLocationProviderClient).removeLocationUpdates(it) }
            val callback = LocationAvailabilityCallback()
            (fusedClient.value as com.google.android.gms.location.FusedLocationProviderClient).run {
                // The lazy values are typed Any, so a value that is not a Number fails here with
                // ClassCastException.
                val interval = (intervalMillis.value as Number).toLong()
                o_2.a("intervalMillis must be greater than or equal to 0", interval >= 0L)
                k1_2.b(LocationRequest.PRIORITY_HIGH_ACCURACY)
                val minDistance = (minDistanceMeters.value as Number).toFloat()
                o_2.a("minUpdateDistanceMeters must be greater than or equal to 0", minDistance >= 0.0f)
                // high accuracy request with the configured interval and min update distance
                e(
                    LocationRequest(
                        LocationRequest.PRIORITY_HIGH_ACCURACY,
                        interval,
                        interval,
                        Math.max(0L, interval),
                        Long.MAX_VALUE,
                        Long.MAX_VALUE,
                        Int.MAX_VALUE,
                        minDistance,
                        true,
                        interval,
                        0,
                        0,
                        false,
                        WorkSource(null),
                        null
                    ),
                    callback,
                    Looper.getMainLooper()
                ).b {
                    Logger.logInfo("UPDATE LOCATION TASK COMPLETE")
                }
            }
            // Stored only after the request is issued, so onInactive hands back the callback of
            // the latest activation.
            locationCallback = callback
        } else {
            // onInactive picks its branch by the same Bluetooth check, so that result must not
            // change while active, or the registered callback is not released.
            gnssCallback = GnssFixCallback()
            (locationManager.value as LocationManager).registerGnssStatusCallback(gnssCallback!!, null)
        }
    }

    override fun onInactive() {
        Logger.logWarning("onInactive()")
        // Without this cancel, the timer would still post UNAVAILABLE states after the last
        // observer has gone.
        timerJob?.cancel()
        timerJob = null
        if (BluetoothDeviceUtils.isBluetoothDeviceAllowed()) locationCallback?.let { (fusedClient.value as com.google.android.gms.location.FusedLocationProviderClient).removeLocationUpdates(it) }
        else gnssCallback?.let { (locationManager.value as LocationManager).unregisterGnssStatusCallback(it) }
    }

    /**
     * postValue also ends in setValue on the main thread, so posted states are logged here too.
     */
    override fun setValue(value: GpsState) {
        super.setValue(value)
        Logger.logWarning("GPS state changed, state = $value")
    }

    /**
     * true gives ON at once. false with location still enabled keeps the current state and starts
     * a delayed downgrade. false with location disabled gives OFF at once.
     */
    fun setGpsEnabled(gpsEnabled: Boolean) {
        val newValue: GpsState? = if (gpsEnabled) {
            timerJob?.cancel()
            timerJob = null
            GpsState.ON
        } else if (isLocationEnabled()) {
            // Repeated false calls must not restart the countdown. With the default pref of 1,
            // UNAVAILABLE comes 60 s after the first loss and UNAVAILABLE_LONG_TIME at 120 s.
            if (value != GpsState.UNAVAILABLE_LONG_TIME && timerJob == null) {
                timerJob = GlobalScope.launch {
                    delay(60_000)
                    postValue(if (isLocationEnabled()) GpsState.UNAVAILABLE else GpsState.OFF)
                    // 0 (or a negative value, since delay returns at once for it) makes the second
                    // step follow the first immediately.
                    val raiseGpsOffIssueInMin = AppPrefs.getPreferences()
                            .getInt("RAISE_GPS_OFF_ISSUE_IN_MIN", 1)
                    delay(raiseGpsOffIssueInMin.toLong() * 60_000)
                    postValue(if (isLocationEnabled()) GpsState.UNAVAILABLE_LONG_TIME else GpsState.OFF)
                }
            }
            // Returning the current value means the check below posts nothing for this branch.
            value
        } else {
            timerJob?.cancel()
            timerJob = null
            GpsState.OFF
        }
        // Posting only on a change spares observers duplicate notifications. newValue is null when
        // this runs before the first post has landed.
        if (newValue != value && newValue != null) postValue(newValue)
    }
}
