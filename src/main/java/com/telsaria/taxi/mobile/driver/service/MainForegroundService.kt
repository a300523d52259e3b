/*
 * onCreate promotes the service to the foreground, publishes a static binder and starts the jobs.
 * It records each job either in serviceJobs or in a named Job field, so restartJobs can cancel the
 * whole set and launch it again. Static helpers reach the live instance through serviceBinder,
 * which is set in onCreate and cleared in onDestroy. ServiceJobs.restartServiceJobs therefore does
 * nothing while the service is down, and synchronizeInstructions falls back to a scope of its own.
 */
package com.telsaria.taxi.mobile.driver.service

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.lazy2.LazyHolder
import app.location.GpsLiveData
import app.repository.DriverRepositoryProvider
import app.repository.ServiceProvider
import app.service.jobs.BidsCountJobCoroutine
import app.service.jobs.BluetoothQuanetroPollJob
import app.service.jobs.GetChargersJob
import app.service.jobs.GpsStatusHandler
import app.service.jobs.IssueEventsObserver
import app.service.jobs.LaunchInstructionServiceCoroutine
import app.service.jobs.LicenseStateCoroutine
import app.service.jobs.Listen401Job
import app.service.jobs.LocationJob
import app.service.jobs.MainServiceBinder
import app.service.jobs.OverlayStateHandler
import app.service.jobs.PassengerLocationUpdateJob
import app.service.jobs.PriteLorStartCoroutine
import app.service.jobs.QuanetroUsedFlow
import app.service.jobs.ServiceFactory
import app.service.jobs.ServiceFieldProvider
import app.service.jobs.StabilityIssueSchedulerJob
import app.service.jobs.TestPushCoroutine
import app.service.jobs.UpdateJobCoroutine
import app.service.jobs.VirtualQuanetroJobCoroutine
import app.service.jobs.runBluetoothQuanetroScheduler
import app.service.jobs.runVirtualQuanetroScheduler
import app.service.jobs.sendStabilityIssueQuanetroOffDelayed
import com.telsaria.taxi.mobile.driver.ui.overlay.OverlayWidget
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.LogMasker
import mainservice.MainServiceViewModel
import mainservice.OverlayWidgetViewModel
import providers.ComponentHolder
import ui.challenge.ChallengeOrWidgetClickHandler
import java.util.UUID

/**
 * The app's foreground service, started and bound by MainActivityViewModel.startMainServices once
 * the driver is logged in. It runs the background jobs of app.service.jobs (instruction and
 * location polling, update checks, stability issues, bids, passenger location, chargers, the
 * taximeter, the relate-to-area tracker, the test push) in its lifecycle scope and hands itself out
 * through [serviceBinder].
 */
class MainForegroundService : LifecycleService(), ViewModelStoreOwner {

    /**
     * The store belongs to the service, so view models created against it live until onDestroy
     * clears it.
     */
    override val viewModelStore = ViewModelStore()

    /**
     * ViewModelLazy takes producer functions, so the two provider objects are cast to those
     * function types. The model is created on first read.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: MainServiceViewModel by ViewModelLazy(
        MainServiceViewModel::class,
        ServiceFieldProvider(this) as () -> ViewModelStore,
        ServiceFactory(0) as () -> ViewModelProvider.Factory
    )

    /**
     * Uses the default factory over this service's store, so it shares the lifetime of viewModel.
     */
    private val overlayViewModel by lazy { ViewModelProvider(this)[OverlayWidgetViewModel::class.java] }

    /**
     * The overlay view is built only on first read of value, and its click callback is set once at
     * that point.
     */
    @JvmField
    val overlayWidget: Lazy<OverlayWidget> = lazy { OverlayWidget(this).apply { callback = ChallengeOrWidgetClickHandler(this@MainForegroundService, 1) } }

    /** The test push round: cancelled when the test push arrives. */
    var bindJob: Job? = null
    /**
     * Holds the delayed taximeter-off report launched by reportQuanetroConnectionLost.
     */
    var instructionJob: Job? = null
    var quanetroJob: Job? = null
    var updateJob: Job? = null
    var locationJob: Job? = null
    var chargersJob: Job? = null
    var bluetoothQuanetroPollJob: Job? = null

    /** Reconnect attempts to the taximeter since it was last connected. */
    var restartCount = 0

    /**
     * Jobs launched by startServiceJobs. restartJobs cancels and empties the list before a new set
     * is added.
     */
    private val serviceJobs = mutableListOf<Job>()

    /**
     * startForeground comes first because a service started in the foreground must promote itself
     * promptly or the system stops it. The binder is set before any job is launched.
     */
    override fun onCreate() {
        super.onCreate()
        LogMasker.logWarning("MainForegroundService onCreate")
        val helper = ComponentHolder.getComponent().notificationHelper.value
        val notification = helper.buildNotification(
            getString(R.string.locationService_channelId),
            getString(R.string.mainService_notificationTitle),
            getString(R.string.mainService_notificationText)
        )
        startForeground(NOTIFICATION_ID, notification)
        serviceBinder = MainServiceBinder(this)
        // Reading the property forces the lazy view model to be created now, before the observers
        // and jobs start.
        viewModel
        // Each emission gets a new handler. Observation stops when the service lifecycle is
        // destroyed.
        overlayViewModel.getState().observe(this) { OverlayStateHandler(this).invoke(it) }
        GpsLiveData.observe(this) { GpsStatusHandler(this).invoke(it) }
        startServiceJobs()
    }

    /**
     * Every client gets the one binder created in onCreate.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return serviceBinder
    }

    /**
     * serviceBinder is cleared before super.onDestroy, so static callers stop reaching this
     * instance. The lifecycleScope jobs are cancelled when super.onDestroy moves the lifecycle to
     * DESTROYED.
     */
    override fun onDestroy() {
        LogMasker.logWarning("MainForegroundService onDestroy")
        PriteLorTracker.Companion.Lifecycle.onServiceStop()
        serviceBinder = null
        // Clearing the store calls onCleared on viewModel and overlayViewModel.
        viewModelStore.clear()
        super.onDestroy()
    }

    /**
     * Each job is its own child coroutine of lifecycleScope on the main dispatcher. One job
     * finishing or being cancelled leaves the others running.
     */
    private fun startServiceJobs() {
        serviceJobs += lifecycleScope.launch { LaunchInstructionServiceCoroutine(this@MainForegroundService).run() }
        serviceJobs += lifecycleScope.launch { LocationJob(this@MainForegroundService).run() }
        serviceJobs += lifecycleScope.launch { UpdateJobCoroutine(this@MainForegroundService)() }
        serviceJobs += lifecycleScope.launch { StabilityIssueSchedulerJob(this@MainForegroundService).run() }
        serviceJobs += lifecycleScope.launch { BidsCountJobCoroutine(this@MainForegroundService).run() }
        serviceJobs += lifecycleScope.launch { PassengerLocationUpdateJob(this@MainForegroundService).run() }
        serviceJobs += lifecycleScope.launch { GetChargersJob(this@MainForegroundService).run() }
        serviceJobs += lifecycleScope.launch { IssueEventsObserver(this@MainForegroundService).run() }
        serviceJobs += lifecycleScope.launch { Listen401Job().run() }
        serviceJobs += lifecycleScope.launch { VirtualQuanetroJobCoroutine(this@MainForegroundService)() }
        serviceJobs += lifecycleScope.launch { BluetoothQuanetroPollJob(this@MainForegroundService).run() }
        serviceJobs += lifecycleScope.launch { LicenseStateCoroutine(this@MainForegroundService).run(this) }
        // The tracker is stored in PriteLorTracker.instance before its start coroutine runs, so
        // other code can reach it while it runs.
        serviceJobs += lifecycleScope.launch {
            val tracker = PriteLorTracker.lazyValue.value
            PriteLorTracker.instance = tracker
            PriteLorStartCoroutine(tracker).run(this)
        }
        // Kept apart from serviceJobs; restartJobs still cancels it with the rest.
        bindJob = lifecycleScope.launch { TestPushCoroutine()() }
    }

    /**
     * Cancels every job this service runs and starts them again, e.g. after the taximeter was
     * paired or unpaired.
     */
    fun restartJobs() {
        (serviceJobs + listOfNotNull(bindJob, instructionJob, quanetroJob, updateJob, locationJob, chargersJob))
            .forEach { it.cancel() }
        // The named fields are set to null after cancelling, so a null check later reads as "not
        // running".
        serviceJobs.clear()
        instructionJob = null
        quanetroJob = null
        updateJob = null
        locationJob = null
        chargersJob = null
        // The Bluetooth poll field is stopped through the same helper that
        // relaunchJobStatusController uses.
        stopBluetoothQuanetroPollJob()
        startServiceJobs()
    }

    fun stopBluetoothQuanetroPollJob() {
        bluetoothQuanetroPollJob?.cancel()
        bluetoothQuanetroPollJob = null
    }

    /**
     * Starts the taximeter polling again after its job ended while the service still runs.
     */
    fun relaunchJobStatusController() {
        // Cancelling first keeps at most one poll job in the field.
        stopBluetoothQuanetroPollJob()
        bluetoothQuanetroPollJob = lifecycleScope.launch { BluetoothQuanetroPollJob(this@MainForegroundService).run() }
    }

    /**
     * Entry point for callers without a service reference. It does nothing while serviceBinder is
     * null.
     */
    object ServiceJobs {
        @JvmStatic
        fun restartServiceJobs() {
            serviceBinder?.service?.restartJobs()
        }
    }

    companion object {
        private const val NOTIFICATION_ID = 1001

        /** Set while the service runs; null before it was created and after it was destroyed. */
        @JvmField
        var serviceBinder: MainServiceBinder? = null

        /**
         * Read-only alias of serviceBinder.
         */
        val serviceHolder: MainServiceBinder? get() = serviceBinder

        /**
         * Only logs. A client reaches the service through serviceBinder, not through the IBinder
         * passed here.
         */
        @JvmField
        val serviceConnection: ServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                LogMasker.logWarning("MainForegroundService connected")
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                LogMasker.logWarning("MainForegroundService disconnected")
            }
        }

        /**
         * Asks the server for pending instructions now, without waiting for the next poll.
         */
        @JvmStatic
        fun synchronizeInstructions() {
            // While the service runs, the request uses its scope and is cancelled with it.
            // Otherwise a new IO scope is made, which nothing cancels, so the request still goes
            // out.
            val scope = serviceBinder?.service?.lifecycleScope ?: CoroutineScope(Dispatchers.IO)
            scope.launch(Dispatchers.IO) { ServiceProvider.getService().synchronizeInstructions(false) }
        }

        @JvmStatic
        fun restartServiceJobs() = ServiceJobs.restartServiceJobs()

        /**
         * Reports the taximeter as off once the connection timeout has passed without it coming
         * back.
         */
        @JvmStatic
        fun reportQuanetroConnectionLost(service: MainForegroundService) {
            // Cancelling the pending report first means a repeated loss restarts the delay instead
            // of queuing a second report.
            service.instructionJob?.cancel()
            service.instructionJob = service.lifecycleScope.launch { sendStabilityIssueQuanetroOffDelayed(service) }
        }

        /**
         * Reads the connection state held by LazyHolder, not any state of this service.
         */
        @JvmStatic
        fun isBluetoothQuanetroConnected(): Boolean = LazyHolder.getInstance().isConnected()

        /**
         * Takes only the first value of QuanetroUsedFlow built on the driver settings flow,
         * suspending until one is emitted.
         */
        @JvmStatic
        suspend fun isQuanetroUsed(): Boolean =
            QuanetroUsedFlow(DriverRepositoryProvider.getDriverRepository().driverSettingsFlow()).first()

        /**
         * Suspend wrappers that let companion callers reach the schedulers in app.service.jobs.
         */
        suspend fun runVirtualQuanetroSchedule(id: UUID) = runVirtualQuanetroScheduler(id)

        suspend fun runBluetoothQuanetroSchedule(id: UUID) = runBluetoothQuanetroScheduler(id)
    }
}
