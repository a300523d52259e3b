/*
 * Runs the driver app's start sequence and screen navigation by posting ScreenState values into
 * screenState, which the main activity observes. Construction clears notifications and then shows
 * the terms screen or goes on through onTermsAndConditionsPassed, checkPermissions and
 * onPermissionsPassed. That last step initialises preferences and picks one of three outcomes:
 * offline login, the login screen or the start conditions screen. Once the login flow reports
 * success, startMainServices starts the foreground service and launches the session's background
 * jobs. reload, logout and onCleared cancel the children of parentJob. pendingState marks a
 * close-all-screens request until resetJobOnScreen clears it.
 */
package com.telsaria.taxi.mobile.driver.ui

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CALL_PHONE
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_PHONE_STATE
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import callbacks.CompletionCallbacks
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Address
import com.telsaria.taxi.mobile.driver.db.data.Passenger
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import com.telsaria.taxi.mobile.driver.service.PriteLorTracker
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.core.AppPrefs2
import app.core.AppPrefs
import core.ConstPrefsWriter
import app.core.CoordinatorHolder
import app.core.NotificationCoordinator
import core.VarPrefsWriter
import providers.ComponentHolder
import app.driver.interactors.RankInteractor
import java.util.UUID
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import livedata.MutableStateLiveData
import logging.LogMasker
import app.mainscreen.analyticsIdentifyJob
import app.mainscreen.checkFirstRunJob
import app.mainscreen.CloseAllScreensFlow
import app.mainscreen.launchStartNavigatorJob
import app.mainscreen.observingNavigateEventsJob
import app.mainscreen.SetupBluetoothDevicesAction
import app.mainscreen.ShowChatPassengerCoroutine
import com.google.android.gms.maps.model.LatLng
import app.mainscreen.voiceControlStateJob
import app.repository.DriverRepositoryProvider
import app.repository.LoginRepositoryHolder
import app.common.getFormattedString
import app.common.getPackageInfoCompat
import app.common.isAppEnabled
import app.common.isInstalledFromGooglePlay
import app.common.isDeviceConnectable
import app.lazy2.BluetoothPort
import app.common.BuildVersionUtils
import app.common.BluetoothDeviceUtils
import app.common.hasServerConnection
import app.common.isLocationEnabled
import app.common.isNetworkConnected
import app.common.PermissionUtils
import utils.addPermission
import utils.canDrawOverlays
import utils.needsOverlayPermission
import utils.validateGPSPermissionsIsGranted
import utils.validateMicrophonePermissionsIsGranted
import utils.validateTelephonePermissionsIsGranted
import app.viewmodel.BaseViewModel

/**
 * Both dependencies default to the global component and coordinator holders, so a caller or
 * subclass can pass its own instead.
 */
open class MainActivityViewModel(
    val rankInteractor: RankInteractor = ComponentHolder.getComponent().interactors().rankInteractor(),
    val eventCoordinator: NotificationCoordinator = CoordinatorHolder.coordinator(),
) : BaseViewModel() {

    /**
     * The single navigation channel: every screen change in this class goes through setState into
     * this value.
     */
    val screenState = MutableStateLiveData<ScreenState>()
    val mapState = MutableStateLiveData<MainActivity.MapState>()
    /**
     * Null tracker events are dropped, so observers only ever see present values.
     */
    val driverLiveData = PriteLorTracker.priteLorEvents.filterNotNull().asLiveData()

    /**
     * Written here; observers read it through the read-only loading view.
     */
    val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()
    val addressEvents = MutableStateLiveData<Address>()
    /** A place the map moves to (MainActivity.showOnMap). */
    val addressOnMap = MutableStateLiveData<LatLng>()

    val bluetoothDeviceLiveData = MutableLiveData<BluetoothDevice>()
    /**
     * Set to true on every close-all-screens effect and stays true until resetJobOnScreen runs.
     */
    val pendingState = MutableStateFlow(false)
    val pending = pendingState.asStateFlow()
    /**
     * True exactly while screenState holds the mock location blocker; any other state maps to
     * false.
     */
    val mockLocationSettingsState = screenState.map { it is MainActivity.BlockerDialogState.MockLocationAlert }

    /** The main activity's screen state: states posted through [postState] go there too. */
    override fun getState(): MutableLiveData<ScreenState> = screenState

    fun setState(state: ScreenState) = screenState.post(state)

    /** The update alert's button: opens the update screen. */
    fun gotoNotifications() = setState(MainActivity.State.Update)

    /** Asks the server for a new access token once the old one was refused. */
    fun refreshToken() = launch { LoginRepositoryHolder.getInstance().refreshToken() }

    /** The close-all-screens request was handled. */
    fun resetJobOnScreen() {
        pendingState.value = false
    }

    /**
     * The steps run in a fixed order: notifications are cleared, the terms decision starts the
     * start sequence, and then the close-all-screens collector is attached.
     */
    init {
        with(ComponentHolder.getComponent()) {
            notificationHelper.value.notificationManager?.cancelAll()
        }

        LogMasker.logWarning("onSplashScreenPassed")

        // The terms screen appears only when the policy text is non-blank and not yet accepted. A
        // blank text skips it even if TERMS_AND_CONDITIONS_AGREED was never set.
        val termsAndConditionsTextId = R.string.privacyPolicyMsg
        val termsAndConditionsText = getFormattedString(arrayOf<Any>(), termsAndConditionsTextId)
        val termsAndConditionsAccepted = AppPrefs.preferences.getBoolean("TERMS_AND_CONDITIONS_AGREED", false)

        if (termsAndConditionsText.isNotBlank() && !termsAndConditionsAccepted) {
            LogMasker.logWarning("showTermsAndConditionsScreen")
            setState(MainActivity.State.TermsAndConditions)
        } else {
            onTermsAndConditionsPassed()
        }

        // This collector is started in viewModelScope rather than through launch, so it is not one
        // of the jobs that parentJob.cancelChildren stops.
        CloseAllScreensFlow(eventCoordinator.uiEffects)
            .onEach { pendingState.value = true }
            .launchIn(viewModelScope)
    }

    fun showLoginScreen(
        showLogin: Boolean = true, showRegistration: Boolean = false
    ) {
        LogMasker.logWarning("show login screen, error = null")
        setState(MainActivity.State.Login(showLogin, showRegistration))
    }

    /**
     * Returns null when no saved device is found. Otherwise it returns whether that device can be
     * reached over the serial port profile UUID.
     */
    internal suspend fun isBluetoothDeviceConnected(): Boolean? {
        val device = AppPrefs2.QuanetroDeviceFinder.findQuanetroDevice() ?: return null
        val blueToothUUID = BluetoothPort.SPP_UUID

        return isDeviceConnectable(device, blueToothUUID)
    }

    /**
     * Null when the driver has no settings, so callers must handle three outcomes.
     */
    internal suspend fun isQuanetroUsed(): Boolean? {
        val driver = DriverRepositoryProvider.getDriverRepository().awaitDriver()
        return driver.settings?.isQuanetroUsed()
    }

    /**
     * Offline login needs all three: no network, a stored access token and a stored driver. When
     * online it returns false even if a token exists.
     */
    internal suspend fun isOfflineLoginAvailable(): Boolean {
        if (isNetworkConnected()) {
            return false
        }

        if (AppPrefs.AuthTokenStore.preferences.getString("ACCESS_TOKEN", null) == null) {
            return false
        }

        val driverRepository = DriverRepositoryProvider.getDriverRepository()
        val lastLoginDriver = driverRepository.awaitDriver()
        return lastLoginDriver != null
    }

    open fun onLoginFlowPassed() {
        LogMasker.logWarning("onLoginFlowPassed")

        startMainServices()
    }

    /**
     * The service is started as a foreground service first, then bound with flags 0. Flags 0 do
     * not create the service, so the start call must come before the bind.
     */
    open fun startMainServices() {
        LogMasker.logWarning("onOnlineConditionsPassed")

        val context: Context = ComponentHolder.getComponent()
        LogMasker.logWarning(
            "MainForegroundService: startService + bind service context:$context serviceClass:MainForegroundService"
        )
        val intent = Intent(context, MainForegroundService::class.java)
        context.startForegroundService(intent)
        context.bindService(intent, MainForegroundService.serviceConnection, 0)

        launch(BookingStateJob(this))

        LogMasker.logWarning("addMainMapFragment")
        mapState.update(MainActivity.MapState.Added)

        // FIRST_RUN defaults to true, so a fresh install runs checkFirstRunJob once. The flag is
        // cleared as soon as the job is launched, not when the job completes.
        if (AppPrefs.preferences.getBoolean("FIRST_RUN", true)) {
            launch { checkFirstRunJob() }
            val editor = AppPrefs.preferences.edit()
            editor.putBoolean("FIRST_RUN", false)
            editor.apply()
        }

        launch(LaunchCheckGpsMockJob(this))
        launch(LaunchUpdateInfoCheckJob(this))

        launch { voiceControlStateJob() }.invokeOnCompletion(CompletionCallbacks(this, 1))

        launch { launchStartNavigatorJob() }

        launch { analyticsIdentifyJob() }

        launch { observingNavigateEventsJob() }
    }

    /**
     * Sets the notification volume, writes one-time and per-launch preferences, then picks the
     * next screen in a coroutine.
     */
    fun onPermissionsPassed() {
        LogMasker.logWarning("onPermissionsPassed")

        val audioManager = ComponentHolder.getComponent().audioHelper.value.audioManager
        val volume = AppPrefs.preferences.getFloat("SOUNDS_VOLUME", 0.5f)
        // SOUNDS_VOLUME is a fraction of the stream maximum, truncated. For example, a maximum of
        // 7 at 0.5 gives 3.5, which becomes 3. Flags 0 show no volume UI.
        audioManager.setStreamVolume(
            AudioManager.STREAM_NOTIFICATION,
            (audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION) * volume).toInt(),
            0
        )

        // init device id & etc
        val editor = AppPrefs.preferences.edit()
        // The INITED guard makes this block run only once. Its values, including INITED itself, go
        // into editor, which is applied only after the var preferences are loaded below.
        if (!AppPrefs.preferences.getBoolean("INITED", false)) {
            LogMasker.logWarning("init const prefs...")
            editor.putString("DEVICE_ID", AppPrefs.BuildInfo.generateDeviceId())
            val oldApplicationPackageName =
                ComponentHolder.getComponent().getString(R.string.old_application_package_name)
            var oldApplicationDeviceId: String? = null
            // The old device id is queried only when the old package name is non-empty and that
            // app is enabled. If the cursor is null, empty or has no value column, the id stays
            // null and null is stored.
            if (oldApplicationPackageName.isNotEmpty() && isAppEnabled(oldApplicationPackageName)) {
                val uri = Uri.parse("content://$oldApplicationPackageName.deviceidcontentprovider/prefs")
                val cursor = ComponentHolder.getComponent().contentResolver
                    .query(uri, null, null, arrayOf("DEVICE_ID"), null)
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndex("value")
                        if (columnIndex >= 0) {
                            oldApplicationDeviceId = cursor.getString(columnIndex)
                            LogMasker.logDebug("Get deviceId from old application = $oldApplicationDeviceId", null)
                        }
                    }
                    cursor.close()
                }
            }
            editor.putString("OLD_APPLICATION_DEVICE_ID", oldApplicationDeviceId)
            with(AppPrefs.BuildInfo) { editor.loadPropertiesFromAssets("const_shared_prefs.properties", ConstPrefsWriter()) }
            editor.putBoolean("INITED", true)
        }

        LogMasker.logWarning("init var prefs...")
        // A missing entry for the app's own package is rethrown unchecked, which ends the start
        // sequence with a crash.
        val info: PackageInfo = try {
            val packageName = ComponentHolder.getComponent().packageName
            getPackageInfoCompat(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            throw RuntimeException(e)
        }
        // longVersionCode is used on API 28 and above, and the int versionCode widened to long
        // below that.
        val versionCode = if (BuildVersionUtils.isApi28OrAbove()) {
            info.longVersionCode
        } else {
            info.versionCode.toLong()
        }
        AppPrefs.BuildInfo.versionCode = versionCode
        val versionCodeEditor = AppPrefs.preferences.edit()
        versionCodeEditor.putLong("VERSION_CODE", versionCode)
        // Version code and name are committed synchronously through their own editors while editor
        // is still pending.
        versionCodeEditor.commit()
        val versionName = info.versionName ?: ""
        AppPrefs.BuildInfo.versionName = versionName
        val versionNameEditor = AppPrefs.preferences.edit()
        versionNameEditor.putString("VERSION_NAME", versionName)
        versionNameEditor.commit()
        // Var preferences are loaded on every launch into the shared editor. The apply call then
        // writes them together with any one-time values.
        with(AppPrefs.BuildInfo) { editor.loadPropertiesFromAssets("var_shared_prefs.properties", VarPrefsWriter()) }
        editor.apply()
        // APP_BUILD_NUMBER is seeded with 0 only when absent, so an existing value is never reset.
        if (!AppPrefs.preferences.contains("APP_BUILD_NUMBER")) {
            val buildNumberEditor = AppPrefs.preferences.edit()
            buildNumberEditor.putLong("APP_BUILD_NUMBER", 0L)
            buildNumberEditor.apply()
        }

        // Offline login only sets up Bluetooth and shows no login screen. The login screen needs
        // network, an allowed Bluetooth device, a server connection and location all at once.
        // Anything else shows the start conditions screen.
        launch {
            if (isOfflineLoginAvailable()) {
                LogMasker.logWarning("onOfflineLogin")

                LogMasker.logWarning("setupBluetoothDevices")
                // The setup runs as its own job on the view model, not inside the current
                // coroutine.
                this@MainActivityViewModel.launch { SetupBluetoothDevicesAction(this@MainActivityViewModel).setupBluetoothDevices() }
            } else if (isNetworkConnected() &&
                BluetoothDeviceUtils.isBluetoothDeviceAllowed() && hasServerConnection() &&
                isLocationEnabled()
            ) {
                showLoginScreen()
            } else {
                LogMasker.logWarning("showStartConditionsScreen")
                setState(MainActivity.State.StartConditions)
            }
        }
    }

    /**
     * The server address changed (ServerInfoDialog): the start sequence runs again against the new
     * server; with [restart] the running session's jobs are stopped first.
     */
    fun reload(restart: Boolean) {
        // Without restart, jobs from the earlier session keep running alongside those started
        // again.
        if (restart) parentJob.cancelChildren()
        onTermsAndConditionsPassed()
    }

    fun onTermsAndConditionsPassed() {
        LogMasker.logWarning("onTermsAndConditionsPassed")

        checkPermissions()
    }

    /**
     * An empty permissions list counts as all runtime permissions granted. Only then are install,
     * overlay, GPS and telephone checks evaluated.
     */
    fun checkPermissions() {

        val context = ComponentHolder.getComponent()
        val permissions = ArrayList<String>()

        with(context) {
            addPermission(CALL_PHONE, permissions)
            addPermission(ACCESS_FINE_LOCATION, permissions)
            addPermission(ACCESS_COARSE_LOCATION, permissions)
            addPermission(READ_PHONE_STATE, permissions)

            // Background location is required only from API 29, and notification posting only from
            // API 33.
            if (BuildVersionUtils.isApi29OrAbove()) {
                addPermission(ACCESS_BACKGROUND_LOCATION, permissions)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                addPermission(POST_NOTIFICATIONS, permissions)
            }
        }

        var hasPermissions = permissions.isEmpty()

        if (hasPermissions) {
            // The install packages permission is not needed when the app was installed from Google
            // Play.
            val isCanRequestPackageInstalls =
                isInstalledFromGooglePlay() || context.packageManager.canRequestPackageInstalls()

            // The overlay check fails only on devices that need the overlay permission and lack
            // it.
            hasPermissions = isCanRequestPackageInstalls &&
                (!context.needsOverlayPermission() || context.canDrawOverlays()) &&
                context.validateGPSPermissionsIsGranted() &&
                context.validateTelephonePermissionsIsGranted()
        }

        val preferences = AppPrefs.preferences
        // the settings component is touched before the voice control flag is read
        ComponentHolder.getComponent().settings().keys

        // The microphone is required only when VOICE_CONTROL is on, which defaults to false.
        if (preferences.getBoolean("VOICE_CONTROL", false)) {
            hasPermissions =
                hasPermissions && context.validateMicrophonePermissionsIsGranted()
        }

        if (hasPermissions) {
            onPermissionsPassed()
        } else {
            // show permissions screen
            LogMasker.logWarning("showPermissionsScreen")
            setState(MainActivity.State.Permissions)
        }
    }

    fun showSignatureScreen(
        bookingId: UUID, stopId: UUID, passenger: Passenger, status: JobStatus?,
    ) {
        setState(MainActivity.State.Signature(bookingId, stopId, passenger, status))
    }

    /**
     * Being final, this cleanup cannot be skipped by subclasses. Jobs are cancelled and voice
     * control is closed before the base class clears.
     */
    final override fun onCleared() {
        parentJob.cancelChildren()

        ComponentHolder.getComponent().closeVoiceControl()

        super.onCleared()
    }

    /**
     * Running jobs and voice control are stopped before the Logout state is posted, so nothing
     * from the old session keeps posting states afterwards.
     */
    fun logout(exit: Boolean, relogin: Boolean = false) {
        LogMasker.logEvent("logout(), exit = $exit")
        parentJob.cancelChildren()
        ComponentHolder.getComponent().closeVoiceControl()
        setState(MainActivity.State.Logout(exit, relogin))
    }

    /** A silent logout is already confirmed: the activity shows no logout screen for it. */
    fun confirmLogout(clearData: Boolean, silent: Boolean) = setState(MainActivity.State.Logout(silent, clearData))

    fun showBidDetails(bidId: UUID) {
        LogMasker.logWarning("showBidsDetails: bidId = $bidId")

        setState(MainActivity.State.BidDetails(bidId))
    }

    /** Opens the details of a job from the history list. */
    fun showJobHistoryDetails(bookingId: UUID) = setState(MainActivity.State.JobHistoryDetails(bookingId))

    /**
     * The driver is loaded first. The controller opens only when the owner id matches the current
     * driver's id; otherwise it is only logged.
     */
    fun showChatControllerFragment(ownerId: UUID) {
        launch {
            val driverRepository = DriverRepositoryProvider.getDriverRepository()
            val driverId = driverRepository.awaitDriver().id

            if (driverId == ownerId) {
                LogMasker.logWarning("showChatControllerFragment, valid driver")
                setState(MainActivity.State.ChatController)
            } else {
                LogMasker.logWarning("showChatPassengerFragment, invalid driver")
            }
        }
    }

    fun showChatPassengerFragment(
        message: String?,
        passengerId: UUID,
        senderId: UUID?,
        bookingId: UUID?,
        isChatAvailable: Boolean,
    ) {
        LogMasker.logWarning(
            "showChatPassengerFragment, enableSendMessages = $isChatAvailable, bookingId = $bookingId"
        )

        setState(MainActivity.State.ChatPassenger(message, passengerId, senderId, bookingId, isChatAvailable))
    }

    /** Opens the chat with a passenger of a current booking; nothing opens for another passenger. */
    suspend fun openPassengerChat(passengerId: UUID, senderId: UUID?, message: String) =
        ShowChatPassengerCoroutine(this, passengerId, senderId, message).show()

    fun setupBluetoothDevices() {
        LogMasker.logWarning("setupBluetoothDevices")
        launch { SetupBluetoothDevicesAction(this@MainActivityViewModel).setupBluetoothDevices() }
    }
}
