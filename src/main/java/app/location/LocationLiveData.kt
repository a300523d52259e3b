/*
 * Publishes the device location while it has observers, through one of two paths chosen on
 * activation by BluetoothDeviceUtils.isBluetoothDeviceAllowed. On the fused path,
 * requestLocationUpdates2 checks location settings for a request and registers a
 * LocationResultCallback on success; on a failure that cannot be resolved, it steps down the
 * priorities array. On the other path, a ProviderLocationListener is registered with
 * LocationManager for GPS, optionally for the network provider, and for a mock test provider;
 * these are collected in locationListeners, which onInactive drains. Suspend helpers also fetch a
 * last or a current fix from the fused client, and the current-fix helpers store the fix as the
 * value.
 */
package app.location

import android.annotation.SuppressLint
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.os.WorkSource
import android.provider.Settings
import androidx.lifecycle.LiveData
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import app.common.BluetoothDeviceUtils
import app.common.PermissionUtils
import app.core.AppPrefs
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger
import providers.ComponentHolder
import app.util.unsynchronizedLazy

// TODO То, что сейчас LocationRepository должно вместо него использоваться
object LocationLiveData : LiveData<Location>() {
    /** The one instance, as the callers name it. */
    @JvmField
    val instance: LocationLiveData = this
    /**
     * Name of the test provider that onActive adds and onInactive removes when mockLocationEnabled
     * is true.
     */
    private const val MOCK_PROVIDER = "mock_gps"
    private val locationManager: Lazy<Any> = unsynchronizedLazy(LazyValueFactory(0))
    /**
     * Listeners are added by requestProviderUpdates and drained by onInactive; iterating the list
     * still needs the explicit lock held there.
     */
    private val locationListeners: MutableList<ProviderLocationListener> = Collections.synchronizedList(ArrayList())
    private val fusedClient: Lazy<Any> = unsynchronizedLazy { LocationServices.getFusedLocationProviderClient(ComponentHolder.getComponent()) }
    private val settingsClient: Lazy<Any> = unsynchronizedLazy { LocationServices.getSettingsClient(ComponentHolder.getComponent()) }
    /**
     * The latest fused callback registered after a successful settings check; it stays null until
     * the first success.
     */
    private var fusedCallback: LocationResultCallback? = null
    /**
     * Ordered from most to least accurate. requestLocationUpdates2 walks down by index when a
     * settings check fails without a resolution, and stops after the last.
     */
    private val priorities = intArrayOf(
        LocationRequest.PRIORITY_HIGH_ACCURACY,
        LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
        LocationRequest.PRIORITY_LOW_POWER,
        LocationRequest.PRIORITY_NO_POWER
    )
    /**
     * Computed once when the object initializes. It is true only if ACCESS_MOCK_LOCATION is
     * granted and the ALLOW_MOCK_LOCATION secure setting reads 1, with a missing setting counting
     * as 0; later changes to either are not seen.
     */
    private var mockLocationEnabled = PermissionUtils.isPermissionGranted(ComponentHolder.getComponent(), "android.permission.ACCESS_MOCK_LOCATION") && Settings.Secure.getInt(ComponentHolder.getComponent().contentResolver, Settings.Secure.ALLOW_MOCK_LOCATION, 0) == 1
    /**
     * Milliseconds from SystemClock.elapsedRealtime, counted since boot and unaffected by
     * wall-clock changes. In this file only the provider listener sets it, and 0 means no provider
     * fix has come yet.
     */
    internal var lastUpdateMillis: Long = 0
    private val minDistanceMeters: Lazy<Any?> = unsynchronizedLazy(MinDistanceProvider())
    private val intervalMillis: Lazy<Any?> = unsynchronizedLazy(IntervalFactory(0))

    private fun getLocationManager(): LocationManager = locationManager.value as LocationManager

    /** The fused callback in this package sets the value as well. */
    public override fun setValue(value: Location?) {
        super.setValue(value)
    }

    /**
     * One listener exists per requested provider; the provider name is kept so onInactive can log
     * which registration it removed.
     */
    class ProviderLocationListener(val provider: String) : LocationListener {
        override fun onLocationChanged(location: Location) {
            lastUpdateMillis = SystemClock.elapsedRealtime()
            setValue(location)
        }

        override fun onProviderDisabled(provider: String) {
            Logger.logWarning("Provider \"$provider\" is disabled")
        }

        override fun onProviderEnabled(provider: String) {
            Logger.logWarning("Provider \"$provider\" is enabled")
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestProviderUpdates(provider: String, minTimeMillis: Long, minDistanceMeters: Float) {
        // A provider the device lacks is logged and skipped, so no listener is created or stored
        // for it.
        if (!getLocationManager().allProviders.contains(provider)) {
            Logger.logError("location provider \"$provider\" doesn't exist")
            return
        }
        val listener = ProviderLocationListener(provider)
        getLocationManager().requestLocationUpdates(provider, minTimeMillis, minDistanceMeters, listener) // FIXME request at once for all providers
        // Stored after registering, so onInactive removes exactly the listeners that were
        // registered.
        locationListeners.add(listener)
        Logger.logDebug("request location updates from provider \"$provider\", min time = ${minTimeMillis}ms, min distance = ${minDistanceMeters}m")
    }

    /**
     * Tries to start fused updates at priorities[priorityIndex]. The request uses the interval as
     * both target and fastest rate, filters by the minimum distance, and may hold early fixes
     * until they are accurate. Its settings are checked before anything is registered, and the
     * check's listeners decide whether to register, to step down a priority, or to stop.
     */
    private fun requestLocationUpdates2(priorityIndex: Int) {
        val priority = priorities[priorityIndex]
        val interval = (intervalMillis.value as Number).toLong()
        val minDistance = (minDistanceMeters.value as Number).toFloat()
        // The builder checks that the interval and the distance are not negative.
        val locationRequest = LocationRequest.Builder(priority, interval)
            .setMinUpdateIntervalMillis(interval)
            .setMaxUpdateDelayMillis(Math.max(0L, interval))
            .setMinUpdateDistanceMeters(minDistance)
            .setWaitForAccurateLocation(true)
            .build()
        // location settings check for this single request
        val settingsRequest = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
        val task = (settingsClient.value as com.google.android.gms.location.SettingsClient).checkLocationSettings(settingsRequest)
        // The fused callback is registered only after the settings check succeeds, and only while
        // observers remain; a callback of an earlier success is released before fusedCallback is
        // overwritten, so onInactive's release of the latest one leaves none registered.
        task.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD) {
            // The check is asynchronous; if every observer left meanwhile, onInactive has already
            // run, and registering now would start updates that nothing removes.
            if (!hasActiveObservers()) return@addOnSuccessListener
            fusedCallback?.let { (fusedClient.value as com.google.android.gms.location.FusedLocationProviderClient).removeLocationUpdates(it) }
            fusedCallback = LocationResultCallback()
            (fusedClient.value as com.google.android.gms.location.FusedLocationProviderClient).requestLocationUpdates(locationRequest, fusedCallback!!, Looper.getMainLooper())
        }
        // A ResolvableApiException means a settings change could satisfy this request, so no lower
        // priority is tried and no updates start; any other failure moves on to the next priority.
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                Logger.logInfo("Can't comfortably use Callback API to get location updates, try to use Intent (google roads api)")
            } else {
                Logger.logInfo("Can't comfortably use Callback API to get location updates, try to use another priority")
                // Example: HIGH_ACCURACY at index 0 fails, so BALANCED_POWER at 1 is tried, then
                // LOW_POWER at 2 and NO_POWER at 3. After index 3 fails, 4 < 4 is false and the
                // chain ends with no fused updates.
                if (priorityIndex + 1 < priorities.size) requestLocationUpdates2(priorityIndex + 1)
            }
        }
    }

    /**
     * Turns one getCurrentLocation task into a suspend call. Success resumes with the fix, which
     * may be null, and a failure resumes by throwing. Cancelling the coroutine hands the task's
     * token source to ErrorCallback.
     */
    @SuppressLint("MissingPermission")
    private suspend fun requestSingleLocation(fusedClient: com.google.android.gms.location.FusedLocationProviderClient): Location? = suspendCancellableCoroutine { continuation ->
        val cancellationTokenSource = com.google.android.gms.tasks.CancellationTokenSource()
        val task = fusedClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.token)
        task.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD) { location: Location? -> continuation.resume(location) }
        task.addOnFailureListener { exception -> continuation.resumeWithException(exception) }
        continuation.invokeOnCancellation { ErrorCallback(cancellationTokenSource).invoke(it) }
    }

    /**
     * Only one of the two paths starts, never both, and neither starts without location
     * permissions.
     */
    override fun onActive() {
        Logger.logWarning("onActive()")
        if (!PermissionUtils.arePermissionsGranted(ComponentHolder.getComponent(), PermissionUtils.locationPermissions)) return
        if (BluetoothDeviceUtils.isBluetoothDeviceAllowed()) {
            requestLocationUpdates2(0)
            return
        }
        // On this path the GPS provider is always requested. The network provider is requested
        // only when USE_MOBILE_LOCATION_PROVIDER is unset or true and the provider is enabled
        // right now.
        requestProviderUpdates(LocationManager.GPS_PROVIDER, (intervalMillis.value as Number).toLong(), (minDistanceMeters.value as Number).toFloat())
        if (AppPrefs.preferences.getBoolean("USE_MOBILE_LOCATION_PROVIDER", true)
            && getLocationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        ) {
            requestProviderUpdates(LocationManager.NETWORK_PROVIDER, (intervalMillis.value as Number).toLong(), (minDistanceMeters.value as Number).toFloat())
        }
        if (mockLocationEnabled) {
            // The test provider is added once and reused if it already exists. It declares no
            // network, satellite, cell or cost needs and no altitude, but supports speed and
            // bearing, with medium power and fine accuracy.
            if (getLocationManager().getProvider(MOCK_PROVIDER) == null) {
                getLocationManager().addTestProvider(
                    MOCK_PROVIDER,
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    true,
                    Criteria.POWER_MEDIUM,
                    Criteria.ACCURACY_FINE
                )
            }
            getLocationManager().setTestProviderEnabled(MOCK_PROVIDER, true)
            // Mock fixes are requested every 100 ms with no distance filter, so injected locations
            // are not dropped for being close together.
            requestProviderUpdates(MOCK_PROVIDER, 100, 0f)
        }
    }

    override fun onInactive() {
        Logger.logWarning("onInactive")
        // The path is chosen again from the current Bluetooth test, so this releases what onActive
        // started only while that answer is unchanged.
        if (BluetoothDeviceUtils.isBluetoothDeviceAllowed()) {
            if (fusedCallback != null) {
                (fusedClient.value as com.google.android.gms.location.FusedLocationProviderClient).removeLocationUpdates(fusedCallback!!)
                Logger.logWarning("Provider removed")
            }
        } else {
            // The lock is held for both iteration and clear, so no listener can be added between
            // its removal and the clear.
            synchronized(locationListeners) {
                locationListeners.forEach { listener: ProviderLocationListener ->
                    getLocationManager().removeUpdates(listener)
                    Logger.logWarning("Provider \"${listener.provider}\" removed")
                }
                locationListeners.clear()
            }
            // The test provider is torn down only when mock locations were allowed and it is
            // currently enabled.
            if (mockLocationEnabled && getLocationManager().isProviderEnabled(MOCK_PROVIDER)) {
                getLocationManager().setTestProviderEnabled(MOCK_PROVIDER, false)
                getLocationManager().removeTestProvider(MOCK_PROVIDER)
            }
        }
    }

    /** The location the device last gave (null before its first fix); no new fix is waited for. */
    fun currentLocation(): Location? = value

    /**
     * Returns the fused client's cached last fix without requesting a new one. A null result and
     * any exception both give null; a CancellationException from the wait is also caught and
     * turned into null.
     */
    @SuppressLint("MissingPermission")
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun getLastKnownLocation(): Location? {
        return try {
            suspendCancellableCoroutine<Location?> { continuation ->
                val cancellationTokenSource = com.google.android.gms.tasks.CancellationTokenSource()
                val task = (fusedClient.value as com.google.android.gms.location.FusedLocationProviderClient).lastLocation
                task.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD) { result: Location? ->
                    continuation.resume(result)
                }
                task.addOnFailureListener { e: Exception ->
                    continuation.resumeWithException(e)
                }
                continuation.invokeOnCancellation { ThrowableCallback(cancellationTokenSource).invoke(it) }
            }
        } catch (e: Exception) {
            Logger.logInfo("FusedLocationProviderClient return last location = null")
            null
        }
    }

    /**
     * Requests one fresh high-accuracy fix and also stores it as the value on the main thread,
     * where LiveData.setValue must run; a null fix therefore clears the value. Every exception,
     * cancellation included, is logged and turned into null.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun getCurrentLocation(): Location? {
        return try {
            val currentLocation = requestSingleLocation(fusedClient.value as com.google.android.gms.location.FusedLocationProviderClient)
            withContext(Dispatchers.Main) { setValue(currentLocation) } // TODO понять зачем пытаться обновить лайвдату
            return currentLocation
        } catch (e: Exception) {
            Logger.logInfo("FusedLocationProviderClient return current location = null. Error:\n ${e.stackTraceToString()}")
            null
        }
    }

    /**
     * Works like getCurrentLocation, except that CancellationException is rethrown, so a cancelled
     * caller stops instead of continuing with null.
     */
    suspend fun getCurrentLocationSafely(): Location? {
        return try {
            val currentLocation = requestSingleLocation(fusedClient.value as com.google.android.gms.location.FusedLocationProviderClient)
            withContext(Dispatchers.Main) { setValue(currentLocation) }
            currentLocation
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            } else {
                Logger.logInfo("FusedLocationProviderClient return current location = null. Error:\n ${e.stackTraceToString()}")
                null
            }
        }
    }
}
