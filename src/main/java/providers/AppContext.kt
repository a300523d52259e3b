package providers

import app.injection.InstructionDataResolver
import app.injection.RankInjector
import app.injection.ScreenModule
import app.injection.ViewModelFactory
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Vibrator
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.Room
import app.booking.launch.BookingLaunchCallbacks
import android.content.pm.PackageManager
import app.core.AppPrefs
import app.core.JobAllocationSoundPlayer
import app.core.NotificationHelper
import app.core.SoundPlayer
import app.core.VolumeObserver
import app.di.BookingDelegateFactory
import app.di.InstructionTypeResolver
import app.di.InteractorInjector
import app.di.RepositoryInjector
import app.di.UiModuleFactory
import app.di.ViewModelInjector
import app.injection.ScreenFactory
import app.injection2.ServiceContainer
import app.lazy2.BluetoothPort
import java.util.UUID
import app.lazy2.LazyHolder
import app.text2.BluetoothConnectionState
import app.voicecontrol.VoiceControlEngine
import app.repository.DriverTorlaTixRepository
import app.resources.PriceFormatter
import app.screen.ContextFactory
import app.util.ServiceLocator
import bookingimpl.CylatraBookingStore
import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.JobActionButtonsMode
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import impl.MoriartyAppStore
import impl.MoriartyDriverDataStore
import impl.MoriartyDriverStore
import impl.MoriartyEventStore
import impl.MoriartyNotificationStore
import impl.MoriartyPaymentStore
import impl.MoriartyQueueStore
import impl.MoriartySettingsStore
import kotlinx.coroutines.flow.SharedFlow
import logcompat.LogCompat
import logging.LogMasker
import logging.AppLogTree

/**
 * The app's root object: builds the database, the API container, the notification helper and
 * the injectors on first use and hands them out through [ComponentHolder] and the companion.
 * A flavour subclass (the manifest's application) supplies the data stores and the class mapping.
 */
abstract class AppContext : Application() {

    abstract val self: AppContext

    abstract val settingsStore: MoriartySettingsStore
    abstract val notificationStore: MoriartyNotificationStore
    abstract val queueStore: MoriartyQueueStore
    abstract val paymentStore: MoriartyPaymentStore
    abstract val eventStore: MoriartyEventStore
    abstract val driverDataStore: MoriartyDriverDataStore
    abstract val driverStore: MoriartyDriverStore
    abstract val appStore: MoriartyAppStore
    abstract val bookingStore: CylatraBookingStore

    /**
     * Base data classes and the flavour classes the JSON layer builds in their place.
     */
    abstract val classMapping: LinkedHashMap<Class<*>, Class<*>>

    /**
     * Instruction classes the flavour adds to the stored type names.
     */
    open val messageTypes: Map<Class<out InstructionData>, String?> = emptyMap()

    @JvmField
    val databaseLazy: Lazy<AppDatabase> = ServiceLocator.lazyUnsynchronized {
        Room.databaseBuilder(this, AppDatabase::class.java, "driver.db").build()
    }

    val database: AppDatabase get() = databaseLazy.value

    /**
     * The build's injectors: its repositories (ScreenModule), its rank service (RankInjector) and the view
     * model classes it builds in place of the app's (ViewModelFactory).
     */
    private val repositoryInjectorLazy: Lazy<Any?> = ServiceLocator.lazyUnsynchronized { ScreenModule() }
    private val interactorInjectorLazy = ServiceLocator.lazyUnsynchronized { RankInjector(getRepositoryInjector() as ScreenModule) }
    private val viewModelInjectorLazy: Lazy<Any?> = ServiceLocator.lazyUnsynchronized { ViewModelFactory(getInteractorInjector() as RankInjector) }
    private val volumeObserverLazy: Lazy<Any> = ServiceLocator.lazyUnsynchronized(ContextFactory(this, 1))
    private val apiServiceLazy: Lazy<Any?> = ServiceLocator.lazyUnsynchronized(DefaultProvider())
    /** The build's instruction types: the app's and its own (promise jobs, the yes/no confirmation). */
    private val instructionComponentLazy: Lazy<Any?> = ServiceLocator.lazyUnsynchronized { InstructionDataResolver() }
    private val bookingDelegateFactoryLazy: Lazy<Any?> = ServiceLocator.lazyUnsynchronized(TrackerProvider(0))
    private val bookingLaunchListenerLazy: Lazy<Any?> = ServiceLocator.lazyUnsynchronized(CacheProvider())
    private val uiModuleFactoryLazy = ServiceLocator.lazyUnsynchronized { ScreenFactory() }

    @JvmField
    val driverTorlaTixRepository: Lazy<DriverTorlaTixRepository> = ServiceLocator.lazyUnsynchronized { DriverTorlaTixRepository() }

    @JvmField
    val notificationHelper: Lazy<NotificationHelper> = ServiceLocator.lazyUnsynchronized { NotificationHelper(this) }

    open val apiService: ServiceContainer get() = apiServiceLazy.value as ServiceContainer

    /**
     * The same API container, under the names the repositories use.
     */
    val api: ServiceContainer get() = apiService

    fun apiProvider(): ServiceContainer = apiService

    val volumeObserver: VolumeObserver get() = volumeObserverLazy.value as VolumeObserver

    val vibrator: Vibrator get() = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    private val soundPlayerLazy = ServiceLocator.lazyUnsynchronized { SoundPlayer(this, vibrator) }

    /**
     * Plays the local notification sounds and vibrations.
     */
    fun notificationSoundManager(): SoundPlayer = soundPlayerLazy.value

    val provider: BookingDelegateFactory get() = bookingDelegateFactoryLazy.value as BookingDelegateFactory

    val bookingLaunchListener: BookingLaunchCallbacks get() = bookingLaunchListenerLazy.value as BookingLaunchCallbacks

    /**
     * The volume observer, read by the screens that set the notification stream volume.
     */
    @Suppress("UNCHECKED_CAST")
    val audioHelper: Lazy<VolumeObserver> get() = volumeObserverLazy as Lazy<VolumeObserver>

    /**
     * Loops the job allocation sound while an offer waits for the driver.
     */
    @JvmField
    val jobAllocationSoundPlayer: Lazy<JobAllocationSoundPlayer> = ServiceLocator.lazyUnsynchronized { JobAllocationSoundPlayer(this, vibrator) }

    fun getRepositoryInjector(): RepositoryInjector = repositoryInjectorLazy.value as RepositoryInjector

    fun getInteractorInjector(): InteractorInjector = interactorInjectorLazy.value

    /** The foreground service that keeps the driver's status and location going (app.di.StatusProvider hands it out). */
    fun getStatusService(): Class<com.telsaria.taxi.mobile.driver.service.MainForegroundService> =
        com.telsaria.taxi.mobile.driver.service.MainForegroundService::class.java

    fun getDependency(): InteractorInjector = getInteractorInjector()

    fun interactors(): InteractorInjector = getInteractorInjector()

    fun rankComponent(): InteractorInjector = getInteractorInjector()

    fun dependencies(): Dependencies = dependencies

    private val dependencies = Dependencies()

    /**
     * The configuration the Bluetooth device screens require.
     */
    inner class Dependencies {
        val config: Configuration? get() = configuration

        /** The meter emulator a debug setting pairs in place of a taximeter. */
        val quanetroEmulator = QuanetroEmulator()
    }

    /**
     * A meter emulator speaks the meter's own protocol, so it is reached on the same serial-port
     * service.
     */
    class QuanetroEmulator {
        val uuid: UUID = BluetoothPort.SPP_UUID
    }

    /**
     * Stops listening for voice commands.
     */
    fun closeVoiceControl() = VoiceControlEngine.close()

    /**
     * Ends the session the server stopped accepting (an answer of 401): the stored login is
     * cleared here, with no logout request, as the server no longer knows that session.
     */
    fun logout() = AppPrefs.clearAuthData(false, false)

    /**
     * The taximeter's Bluetooth link.
     */
    fun bluetooth(): Bluetooth = bluetooth

    private val bluetooth = Bluetooth()

    /**
     * The same link, as the Bluetooth device screens read it.
     */
    @JvmField
    val providerConfig: Lazy<Bluetooth> = ServiceLocator.lazyUnsynchronized { bluetooth }

    /**
     * The component the screens read: the application itself.
     */
    val component: AppContext get() = this

    /**
     * The taximeter, built on first read.
     */
    val quanetro: app.lazy2.EntityRepository get() = LazyHolder.getInstance()

    class Bluetooth {
        val connection: SharedFlow<BluetoothConnectionState> get() = LazyHolder.getInstance().connectionState

        /**
         * Asks the system to turn Bluetooth on.
         */
        fun requestEnable(context: Context) {
            context.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
    }

    /**
     * Keys of the app's own preferences.
     */
    class PreferenceKeys {
        val voiceControlEnabled = "VOICE_CONTROL"
    }

    val preferenceKeys = PreferenceKeys()

    /**
     * The settings component: the preference keys and the notification alert settings.
     */
    inner class Settings {
        val keys: PreferenceKeys get() = preferenceKeys
        val alerts: AppPrefs.NotificationSettings get() = AppPrefs.NotificationSettings
    }

    private val settings = Settings()

    fun settings(): Settings = settings

    /**
     * Defaults of the settings screens: job action buttons react to a short click until the
     * driver chooses otherwise.
     */
    class SettingsConfig {
        val buttonsConfig = ButtonsConfig()

        class ButtonsConfig {
            val defaultMode: JobActionButtonsMode = JobActionButtonsMode.SHORT_CLICK
        }
    }

    private val settingsConfig = SettingsConfig()

    fun settingsConfig(): SettingsConfig = settingsConfig

    /**
     * Whether the Square point of sale app, which takes Square card payments, is installed.
     */
    inner class SquareComponent {
        val squareInstalledProvider = SquareInstalledProvider()
    }

    inner class SquareInstalledProvider {
        fun isInstalled(): Boolean = try {
            packageManager.getPackageInfo(SQUARE_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private val squareComponent = SquareComponent()

    fun squareComponent(): SquareComponent = squareComponent

    /**
     * The payment terminal modules the status flow checks before a terminal payment.
     */
    inner class PaymentModules {
        val square = SquareModule()

        /**
         * No myPOS module is part of the app: the myPOS branch reports the payment type as
         * unavailable.
         */
        val myPos: Nothing? = null
    }

    inner class SquareModule {
        /**
         * Square payments go through the Square app, so the device qualifies when it is installed.
         */
        val isDeviceCompatibleWithSquareSDK: () -> Boolean = { squareComponent.squareInstalledProvider.isInstalled() }
    }

    private val paymentModules = PaymentModules()

    fun paymentModules(): PaymentModules = paymentModules

    /**
     * Stand-in for an analytics service, which this build does not include: identifying the
     * driver is only logged.
     */
    class Analytics {
        fun track(driver: Driver) {
            LogMasker.logInfo("analytics: identify driver ${driver.id}")
        }
    }

    val analytics = Analytics()

    fun getViewModelInjector(): ViewModelInjector = viewModelInjectorLazy.value as ViewModelInjector

    fun getUiModuleFactory(): UiModuleFactory = uiModuleFactoryLazy.value

    fun instructionComponent(): InstructionTypeResolver = instructionComponentLazy.value as InstructionTypeResolver

    fun settingsStore(): MoriartySettingsStore = settingsStore

    fun classOverrides(): Map<Class<*>, Class<*>> = classMapping

    /**
     * The class mapping, for the entities that take their flavour classes from it.
     */
    fun getRegistry(): Map<Class<*>, Class<*>> = classMapping

    /**
     * The formatters, ranges and map camera settings the screens share.
     */
    class AppComponent {
        val priceFormatter = PriceFormatter()

        val userConfig = UserConfig()

        /**
         * Map camera: the zoom that shows a location, and the closer, tilted view that follows
         * the car, with the car drawn lower by a share of the map's height.
         */
        class UserConfig {
            val DEFAULT_LOCATION_ZOOM = 15f
            val CAMERA_HIGH_ZOOM = 18f
            val CAMERA_HIGH_TILT = 45f
            val locationCameraPadding = 0.25f
        }

        /**
         * The time range dialog offers whole hours up to a day, then whole days up to two weeks.
         */
        val timeRangeConfig = TimeRangeConfig()

        class TimeRangeConfig
    }

    val appComponent = AppComponent()

    fun appComponent(): AppComponent = appComponent

    /**
     * The map camera defaults.
     */
    fun defaultAccessor(): AppComponent.UserConfig = appComponent.userConfig

    fun configuration(): Configuration = configuration

    private val configuration = Configuration()

    /**
     * Values the app starts from before the server sends the driver's own.
     */
    class Configuration {
        val driver = Driver()

        class Driver {
            /**
             * The status a driver goes to after logging in until they choose another.
             */
            val initiatingStatus: DriverStatus = DriverStatus.OFFLINE
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        ComponentHolder.component = this
        ComponentHolder.context = this
        LogCompat.plant(AppLogTree(this))
        // Builds the notification channels before anything posts to them.
        notificationHelper.value
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppForegroundObserver())
    }

    companion object {
        private const val SQUARE_PACKAGE = "com.squareup"

        /**
         * Set in onCreate, before any activity or service of the app is created.
         */
        @get:JvmName("instanceValue")
        lateinit var instance: AppContext

        @get:JvmName("contextValue")
        val context: Context get() = instance

        @JvmStatic
        fun get(): AppContext = instance

        fun instance(): AppContext = instance

        fun getInstance(): AppContext = instance

        fun getContext(): Context = instance

        /**
         * The same application, for the flavour's event texts.
         */
        val app: AppContext get() = instance
    }

    /**
     * The same application, for callers that reach it as a plain [Application].
     */
    object AppContextCompanion {
        @JvmStatic
        fun getApplication(): Application = instance
    }
}
