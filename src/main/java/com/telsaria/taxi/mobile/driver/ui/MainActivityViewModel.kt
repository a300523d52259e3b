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
import androidx.lifecycle.viewModelScope
import callbacks.CompletionCallbacks
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Address
import com.telsaria.taxi.mobile.driver.db.data.Passenger
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import com.telsaria.taxi.mobile.driver.service.PriteLorTracker
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import core.AppPreferences
import app.core.AppPrefs
import core.ConstPrefsWriter
import app.core.CoordinatorHolder
import app.driver.interactors.RankCoordinator
import core.VarPrefsWriter
import providers.ComponentHolder
import interactors.RankInteractor
import java.util.UUID
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import livedata.MutableStateLiveData
import logging.LogMasker
import app.mainscreen.AnalyticsIdentifyJob
import app.mainscreen.CheckFirstRunJob
import app.mainscreen.CloseAllScreensFlow
import app.mainscreen.LaunchStartNavigatorJob
import app.mainscreen.ObserveNavigateEventsJob
import app.mainscreen.SetupBluetoothDevicesAction
import mainscreen.UiEffectAction
import app.mainscreen.VoiceControlStateJob
import repository.DriverRepositoryProvider
import repository.OfflineRepositoryProvider
import app.common.AppUtilsKt
import app.common.BluetoothUtilsKt
import app.common.BuildVersionUtils
import app.common.ConnectivityKt
import app.common.PermissionUtils
import utils.ServiceStatus
import utils.addPermission
import utils.canDrawOverlays
import utils.needsOverlayPermission
import utils.validateGPSPermissionsIsGranted
import utils.validateMicrophonePermissionsIsGranted
import utils.validateTelephonePermissionsIsGranted
import app.viewmodel.BaseViewModel

/**
 * Drives the startup sequence: terms screen, then permissions, then offline login, login screen or
 * start conditions, and finally the main services. The default arguments resolve collaborators
 * from the global holders, so tests can pass their own instead.
 */
open class MainActivityViewModel(
    val rankInteractor: RankInteractor = ComponentHolder.getComponent().interactors().rankInteractor(),
    val eventCoordinator: RankCoordinator = CoordinatorHolder.get(),
) : BaseViewModel() {

    val screenState = MutableStateLiveData<ScreenState>()
    val mapState = MutableStateLiveData<MainActivity.MapState>()
    val driverLiveData = PriteLorTracker.updates.filterNotNull().asLiveData()

    val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()
    val addressEvents = MutableStateLiveData<Address>()

    val bluetoothDeviceLiveData = MutableLiveData<BluetoothDevice>()
    val pendingState = MutableStateFlow(false)
    val pending = pendingState.asStateFlow()

    init {
        with(ComponentHolder.getComponent()) {
            // Any notifications left from an earlier session are dismissed before the first screen
            // is chosen.
            notificationHelper.value.notificationManager.value?.cancelAll()
        }

        LogMasker.logWarning("onSplashScreenPassed")

        val termsAndConditionsTextId = R.string.privacyPolicyMsg
        val termsAndConditionsText = AppUtilsKt.getFormattedString(arrayOf<Any>(), termsAndConditionsTextId)
        val termsAndConditionsAccepted = AppPrefs.Terms.accepted

        // A blank terms text skips the terms screen even when terms were never accepted, and the
        // flow continues straight to the permission check.
        if (termsAndConditionsText.isNotBlank() && !termsAndConditionsAccepted) {
            LogMasker.logWarning("showTermsAndConditionsScreen")
            setState(MainActivity.State.TermsAndConditions)
        } else {
            onTermsAndConditionsPassed()
        }

        // Close-all-screens effects are collected in viewModelScope, so collection stops when the
        // view model is cleared.
        CloseAllScreensFlow(eventCoordinator.uiEffects)
            .onEach(UiEffectAction(this, null))
            .launchIn(viewModelScope)
    }

    private fun showLoginScreen(
        showLogin: Boolean = true, showRegistration: Boolean = false
    ) {
        LogMasker.logWarning("show login screen, error = null")
        setState(MainActivity.State.Login(showLogin, showRegistration))
    }

    /**
     * Returns null when no device is saved, so callers can tell "no device" apart from "saved but
     * not connected".
     */
    internal suspend fun isBluetoothDeviceConnected(): Boolean? {
        val device = AppPreferences.BluetoothDeviceUtils.savedDevice() ?: return null
        val blueToothUUID = BluetoothUtilsKt.serviceUuid()

        return BluetoothUtilsKt.isConnected(device, blueToothUUID)
    }

    internal suspend fun isQuanetroUsed(): Boolean? {
        val driver = DriverRepositoryProvider.get().getDriver()
        // Null when the driver has no settings, not only when the flag is false.
        return driver.settings?.isQuanetroUsed
    }

    /**
     * Offline login needs all three: no network, a stored access token and a driver cached by the
     * offline repository. The cheap checks run first, so the repository is read only when both
     * pass.
     */
    internal suspend fun isOfflineLoginAvailable(): Boolean {
        if (ConnectivityKt.isOnline()) {
            return false
        }

        if (AppPrefs.AuthTokenStore.prefs().getString("ACCESS_TOKEN", null) == null) {
            return false
        }

        val driverRepository = OfflineRepositoryProvider.get()
        val lastLoginDriver = driverRepository.awaitDriver()
        return lastLoginDriver != null
    }

    open fun onLoginFlowPassed() {
        LogMasker.logWarning("onLoginFlowPassed")

        startMainServices()
    }

    open fun startMainServices() {
        LogMasker.logWarning("onOnlineConditionsPassed")

        val context: Context = ComponentHolder.getComponent()
        LogMasker.logWarning(
            "MainForegroundService: startService + bind service context:$context serviceClass:MainForegroundService"
        )
        val intent = Intent(context, MainForegroundService::class.java)
        context.startForegroundService(intent)
        // Flags 0 means this bind does not create the service. The start call above is what brings
        // it up, so the two lines must keep this order.
        context.bindService(intent, MainForegroundService.serviceConnection, 0)

        launch(BookingStateJob(this, null))

        LogMasker.logWarning("addMainMapFragment")
        mapState.update(MainActivity.MapState.Added)

        // A missing key counts as a first run. The flag is cleared right after the job is
        // launched, so the job runs once per install.
        if (AppPreferences.get().getBoolean("FIRST_RUN", true)) {
            launch(CheckFirstRunJob(2, null))
            val editor = AppPreferences.get().edit()
            editor.putBoolean("FIRST_RUN", false)
            editor.apply()
        }

        launch(LaunchCheckGpsMockJob(this, null))
        launch(LaunchUpdateInfoCheckJob(this, null))

        launch(VoiceControlStateJob(this, null)).invokeOnCompletion(CompletionCallbacks(this, 1))

        launch(LaunchStartNavigatorJob(this, null))

        launch(AnalyticsIdentifyJob(2, null))

        launch(ObserveNavigateEventsJob(this, null))
    }

    fun onPermissionsPassed() {
        LogMasker.logWarning("onPermissionsPassed")

        val audioManager = ComponentHolder.getComponent().audioHelper.value.audioManager
        // The stored fraction scales the stream maximum and is truncated. For example, a maximum
        // of 7 at the default 0.5 gives 3.
        val volume = AppPreferences.get().getFloat("SOUNDS_VOLUME", 0.5f)
        audioManager.setStreamVolume(
            AudioManager.STREAM_NOTIFICATION,
            (audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION) * volume).toInt(),
            0
        )

        // init device id & etc
        val editor = AppPrefs.prefs().edit()
        // The constant prefs, including a new DEVICE_ID, are written only once. INITED goes into
        // the same editor, so it is saved together with them.
        if (!AppPrefs.prefs().getBoolean("INITED", false)) {
            LogMasker.logWarning("init const prefs...")
            editor.putString("DEVICE_ID", AppPrefs.DeviceInfo.generateDeviceId())
            val oldApplicationPackageName =
                ComponentHolder.getComponent().getString(R.string.old_application_package_name)
            var oldApplicationDeviceId: String? = null
            // An empty package name skips the lookup. If the provider returns no row or no "value"
            // column, the id stays null.
            if (oldApplicationPackageName.isNotEmpty() && AppUtilsKt.isPackageInstalled(oldApplicationPackageName)) {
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
            // Putting null removes the key, so no stale id from an earlier value survives.
            editor.putString("OLD_APPLICATION_DEVICE_ID", oldApplicationDeviceId)
            AppPrefs.DeviceInfo.loadProperties(editor, "const_shared_prefs.properties", ConstPrefsWriter())
            editor.putBoolean("INITED", true)
        }

        LogMasker.logWarning("init var prefs...")
        val info: PackageInfo = try {
            val packageName = ComponentHolder.getComponent().packageName
            AppUtilsKt.getPackageInfo(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            throw RuntimeException(e)
        }
        // Long version codes are read where the platform supports them. Otherwise the int code is
        // widened.
        val versionCode = if (BuildVersionUtils.supportsLongVersionCode()) {
            info.longVersionCode
        } else {
            info.versionCode.toLong()
        }
        AppPrefs.DeviceInfo.versionCode = versionCode
        val versionCodeEditor = AppPrefs.prefs().edit()
        versionCodeEditor.putLong("VERSION_CODE", versionCode)
        // Version code and name are committed synchronously on their own editors. The shared
        // editor is applied later, after the var properties are loaded into it.
        versionCodeEditor.commit()
        val versionName = info.versionName ?: ""
        AppPrefs.DeviceInfo.versionName = versionName
        val versionNameEditor = AppPrefs.prefs().edit()
        versionNameEditor.putString("VERSION_NAME", versionName)
        versionNameEditor.commit()
        AppPrefs.DeviceInfo.loadProperties(editor, "var_shared_prefs.properties", VarPrefsWriter())
        // This apply saves the const block and the var properties together.
        editor.apply()
        // The build number is only seeded to 0 when absent. An existing value is never overwritten
        // here.
        if (!AppPrefs.prefs().contains("APP_BUILD_NUMBER")) {
            val buildNumberEditor = AppPrefs.prefs().edit()
            buildNumberEditor.putLong("APP_BUILD_NUMBER", 0L)
            buildNumberEditor.apply()
        }

        launch {
            // Offline login is tried first. The login screen needs network, service availability,
            // server reachability and no blocking. Anything else falls back to the start
            // conditions screen.
            if (isOfflineLoginAvailable()) {
                LogMasker.logWarning("onOfflineLogin")

                LogMasker.logWarning("setupBluetoothDevices")
                this@MainActivityViewModel.launch(SetupBluetoothDevicesAction(this@MainActivityViewModel, null))
            } else if (ConnectivityKt.isOnline() &&
                ServiceStatus.isAvailable() && ConnectivityKt.hasServerConnection() &&
                !PermissionUtils.isBlocked()
            ) {
                showLoginScreen()
            } else {
                LogMasker.logWarning("showStartConditionsScreen")
                setState(MainActivity.State.StartConditions)
            }
        }
    }

    fun onTermsAndConditionsPassed() {
        LogMasker.logWarning("onTermsAndConditionsPassed")

        checkPermissions()
    }

    private fun checkPermissions() {

        val context = ComponentHolder.getComponent()
        val permissions = ArrayList<String>()

        with(context) {
            addPermission(CALL_PHONE, permissions)
            addPermission(ACCESS_FINE_LOCATION, permissions)
            addPermission(ACCESS_COARSE_LOCATION, permissions)
            addPermission(READ_PHONE_STATE, permissions)

            if (BuildVersionUtils.supportsBackgroundLocation()) {
                addPermission(ACCESS_BACKGROUND_LOCATION, permissions)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                addPermission(POST_NOTIFICATIONS, permissions)
            }
        }

        // Starts true only when addPermission collected nothing. The special-access checks below
        // run only in that case.
        var hasPermissions = permissions.isEmpty()

        if (hasPermissions) {
            val isCanRequestPackageInstalls =
                AppUtilsKt.skipInstallPackagesCheck() || context.packageManager.canRequestPackageInstalls()

            hasPermissions = isCanRequestPackageInstalls &&
                (!context.needsOverlayPermission() || context.canDrawOverlays()) &&
                context.validateGPSPermissionsIsGranted() &&
                context.validateTelephonePermissionsIsGranted()
        }

        val preferences = AppPreferences.get()
        // the settings component is touched before the voice control flag is read
        ComponentHolder.getComponent().settings().keys

        // The microphone is required only when voice control is enabled, and it defaults to off.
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

    final override fun onCleared() {
        // Child jobs are cancelled and voice control is closed before the base class clears.
        parentJob.cancelChildren()

        ComponentHolder.getComponent().closeVoiceControl()

        super.onCleared()
    }

    fun logout(exit: Boolean, relogin: Boolean = false) {
        LogMasker.logEvent("logout(), exit = $exit")
        // Same teardown as onCleared, but the view model stays alive and moves to the Logout
        // state.
        parentJob.cancelChildren()
        ComponentHolder.getComponent().closeVoiceControl()
        setState(MainActivity.State.Logout(8, exit, relogin))
    }

    fun showBidDetails(bidId: UUID) {
        LogMasker.logWarning("showBidsDetails: bidId = $bidId")

        setState(MainActivity.State.BidDetails(bidId))
    }

    fun showChatControllerFragment(ownerId: UUID) {
        launch {
            val driverRepository = DriverRepositoryProvider.get()
            val driverId = driverRepository.getDriver().id

            // The controller screen opens only for the current driver. A mismatch is just logged,
            // and the state is left unchanged.
            if (driverId == ownerId) {
                LogMasker.logWarning("showChatControllerFragment, valid driver")
                setState(MainActivity.State.ChatController)
            } else {
                LogMasker.logWarning("showChatPassengerFragment, invalid driver")
            }
        }
    }

    fun showChatPassengerFragment(
        bookingIdDeepLink: String?,
        ownerId: UUID,
        chatId: UUID?,
        bookingId: UUID?,
        enableSendMessages: Boolean,
    ) {
        LogMasker.logWarning(
            "showChatPassengerFragment, enableSendMessages = $enableSendMessages, bookingId = $bookingId"
        )

        setState(MainActivity.State.ChatPassenger(bookingIdDeepLink, ownerId, chatId, bookingId, enableSendMessages))
    }
}
