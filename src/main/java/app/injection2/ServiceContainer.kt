/*
 * Exposes the app's Retrofit API interfaces as lazily created values. The init block wraps one
 * provider per API field in ServiceLocator.lazyUnsynchronized. Multi-mode providers are given this
 * container only to select their API mode. The providers resolve through the companion's
 * getService, which returns one instance per interface class from RestManager.serviceCache, or
 * creates it from RestManager.retrofit and caches it. Getter methods and alias properties hand out
 * either the Lazy wrapper or its resolved value.
 */
package app.injection2

import app.util.ServiceLocator
import com.telsaria.taxi.mobile.driver.network.RestManager
import app.network.AuthApi
import app.network.BookingPhotosApi
import app.network.ElectricVehicleApi
import app.network.PaymentApi
import app.network.ScheduledJobApi
import app.network.StabilityApi
import app.network.DriverStateApi
import app.network.UpdateApi
import app.network.AddressApi
import app.network.BidsApi
import app.network.CallApi
import app.network.ChatApi
import app.network.HistoryApi
import app.network.InstructionsApi
import app.network.LineJobApi
import app.network.NewsApi
import app.network.RankApi
import app.network.RouteApi
import app.network.StatementApi
import app.network.StripeConnectApi
import app.network.SumupApi
import app.network.SystemTimeApi
import app.network.TorlaTixApi
import kotlin.reflect.KClass

/**
 * The class is open and getPaymentService is its one open member, so a subclass can change what
 * that getter returns.
 */
open class ServiceContainer(@Suppress("UNUSED_PARAMETER") flags: Int) {

    constructor() : this(0)

    @JvmField
    val apiService: Lazy<AuthApi>

    @JvmField
    val accountService: Lazy<ScheduledJobApi>

    @JvmField
    val viewModels: Lazy<TorlaTixApi>

    @JvmField
    val networkLazy: Lazy<BidsApi>

    @JvmField
    val installLazy: Lazy<HistoryApi>

    @JvmField
    val configService: Lazy<RankApi>

    @JvmField
    val settingsLazy: Lazy<SystemTimeApi>

    @JvmField
    val catalogService: Lazy<CallApi>

    @JvmField
    val orderService: Lazy<LineJobApi>

    @JvmField
    val locationService: Lazy<DriverStateApi>

    @JvmField
    val authService: Lazy<AddressApi>

    @JvmField
    val tripService: Lazy<RouteApi>

    @JvmField
    val deviceService: Lazy<ChatApi>

    @JvmField
    val routeService: Lazy<InstructionsApi>

    @JvmField
    val settingsService: Lazy<StabilityApi>

    @JvmField
    val loginService: Lazy<UpdateApi>

    @JvmField
    val carService: Lazy<BookingPhotosApi>

    @JvmField
    val driverViewModels: Lazy<StatementApi>

    @JvmField
    val paymentService: Lazy<ElectricVehicleApi>

    @JvmField
    val bookingService: Lazy<PaymentApi>

    @JvmField
    val driverLazy: Lazy<NewsApi>

    @JvmField
    val tariffService: Lazy<SumupApi>

    @JvmField
    val profileService: Lazy<StripeConnectApi>

    /**
     * Constructing a container creates only the wrappers; no provider runs and no Retrofit service
     * is created until a value is read.
     */
    init {
        // The casts are unchecked, so a provider that returns a different type fails only when its
        // value is used as the declared API type.
        apiService= ServiceLocator.lazyUnsynchronized(ApiServiceProvider()) as Lazy<AuthApi>
        // Providers given this run their container mode, which returns the API; their no-argument
        // forms return unrelated values such as LiveData, Unit or time.
        accountService= ServiceLocator.lazyUnsynchronized(ExpiryProvider(this)) as Lazy<ScheduledJobApi>
        viewModels= ServiceLocator.lazyUnsynchronized(ViewModelProvider(this)) as Lazy<TorlaTixApi>
        networkLazy= ServiceLocator.lazyUnsynchronized(JsonDebugProvider(this, 0)) as Lazy<BidsApi>
        installLazy= ServiceLocator.lazyUnsynchronized(LogServiceProvider(this)) as Lazy<HistoryApi>
        configService= ServiceLocator.lazyUnsynchronized(ConfigServiceProvider()) as Lazy<RankApi>
        settingsLazy= ServiceLocator.lazyUnsynchronized(SettingsServiceProvider()) as Lazy<SystemTimeApi>
        catalogService= ServiceLocator.lazyUnsynchronized(CatalogServiceProvider()) as Lazy<CallApi>
        orderService= ServiceLocator.lazyUnsynchronized(OrderServiceProvider()) as Lazy<LineJobApi>
        locationService= ServiceLocator.lazyUnsynchronized(ClockProvider(this)) as Lazy<DriverStateApi>
        authService= ServiceLocator.lazyUnsynchronized(AuthServiceProvider()) as Lazy<AddressApi>
        tripService= ServiceLocator.lazyUnsynchronized(TripServiceProvider()) as Lazy<RouteApi>
        deviceService= ServiceLocator.lazyUnsynchronized(MapServiceProvider()) as Lazy<ChatApi>
        routeService= ServiceLocator.lazyUnsynchronized(PaymentServiceProvider()) as Lazy<InstructionsApi>
        settingsService= ServiceLocator.lazyUnsynchronized(ServerUrlProvider(this)) as Lazy<StabilityApi>
        loginService= ServiceLocator.lazyUnsynchronized(ProfileServiceProvider(this)) as Lazy<UpdateApi>
        carService= ServiceLocator.lazyUnsynchronized(BookingServiceProvider()) as Lazy<BookingPhotosApi>
        driverViewModels= ServiceLocator.lazyUnsynchronized(DriverViewModelProvider(this)) as Lazy<StatementApi>
        paymentService= ServiceLocator.lazyUnsynchronized(ProfileViewModelProvider(this)) as Lazy<ElectricVehicleApi>
        bookingService= ServiceLocator.lazyUnsynchronized(ReportServiceProvider()) as Lazy<PaymentApi>
        driverLazy= ServiceLocator.lazyUnsynchronized(SwitchContinuation()) as Lazy<NewsApi>
        tariffService= ServiceLocator.lazyUnsynchronized(NextContinuationProvider(this)) as Lazy<SumupApi>
        profileService= ServiceLocator.lazyUnsynchronized(MultiProvider(this)) as Lazy<StripeConnectApi>
    }

    /**
     * On the first call, the provider runs through getService; later calls return the instance the
     * Lazy already holds.
     */
    fun getApiService():AuthApi {

        return apiService.value as AuthApi
    }

    fun getCarService():BookingPhotosApi{

        return carService.value as BookingPhotosApi
    }

    /**
     * Open, unlike the other getters, so a subclass may supply its own ElectricVehicleApi.
     */
    open fun getPaymentService():ElectricVehicleApi{

        return paymentService.value as ElectricVehicleApi
    }

    fun getBookingService():PaymentApi{
        return bookingService.value as PaymentApi
    }

    fun getAccountService():ScheduledJobApi{
        return accountService.value as ScheduledJobApi
    }

    fun getSettingsService():StabilityApi{
        return settingsService.value as StabilityApi
    }

    fun getLocationService():DriverStateApi{
        return locationService.value as DriverStateApi
    }

    fun getLoginService():UpdateApi{
        return loginService.value as UpdateApi
    }

    // The repositories read the same APIs under their own names.
    val stripeConnectApi get() = profileService
    /**
     * Like stripeConnectApi, this alias and the ones down to systemTimeApi return the Lazy wrapper
     * itself, so reading them creates nothing; callers must read value.
     */
    val bidsApi get() = networkLazy
    val sumupApi get() = tariffService
    val statementApi get() = driverViewModels
    val callApi get() = catalogService
    val chatApi get() = deviceService
    val historyApi get() = installLazy
    val systemTimeApi get() = settingsLazy
    /**
     * From here through instructionService, each alias resolves the value, so the first read
     * creates the service.
     */
    val scheduledJobApi get() = getAccountService()
    val torlaTixApi get() = viewModels.value
    val stabilityApi get() = getSettingsService()
    val routeApi get() = tripService.value
    val driverStateApi get() = getLocationService()
    val instructionService get() = routeService.value
    /**
     * This alias returns the Lazy again, not the RankApi.
     */
    val rankApi get() = configService

    /**
     * Returns the same AuthApi instance as getApiService and apiService.value.
     */
    fun authApi() = getApiService()

    companion object {



        @JvmStatic
        fun  getService(serviceClass: KClass<*>):Any {
            val restService = RestManager.retrofit

            val map = RestManager.serviceCache
            return if (map.containsKey(serviceClass)) {
                map[serviceClass] as Any
            } else {
                // apply returns the new instance after storing it, so the first caller gets the
                // same object that later callers read from the cache.
                restService.create(serviceClass.java).apply {
                    map[serviceClass] = this

                }
            }
        }
    }

}
