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
import kotlin.reflect.KClass

/**
 * Holds one lazily created API per field. Providers resolve through getService, whose cache lives
 * in RestManager, so every container hands out the same instance for a given API class.
 */
open class ServiceContainer(@Suppress("UNUSED_PARAMETER") flags: Int) {

    /**
     * flags is ignored, so both constructors build an identical container.
     */
    constructor() : this(0)

    @JvmField
    val apiService: Lazy<*>

    @JvmField
    val accountService:Lazy<*>

    @JvmField
    val viewModels:Lazy<*>

    @JvmField
    val networkLazy:Lazy<*>

    @JvmField
    val installLazy:Lazy<*>

    @JvmField
    val configService:Lazy<*>

    @JvmField
    val settingsLazy:Lazy<*>

    @JvmField
    val catalogService:Lazy<*>

    @JvmField
    val orderService:Lazy<*>

    @JvmField
    val locationService:Lazy<*>

    @JvmField
    val authService:Lazy<*>

    @JvmField
    val tripService:Lazy<*>

    @JvmField
    val deviceService:Lazy<*>

    @JvmField
    val routeService:Lazy<*>

    @JvmField
    val settingsService:Lazy<*>

    @JvmField
    val loginService:Lazy<*>

    @JvmField
    val carService:Lazy<*>

    @JvmField
    val driverViewModels:Lazy<*>

    @JvmField
    val paymentService:Lazy<*>

    @JvmField
    val bookingService:Lazy<*>

    @JvmField
    val driverLazy:Lazy<*>

    @JvmField
    val tariffService:Lazy<*>

    @JvmField
    val profileService:Lazy<*>

    /**
     * Providers given this use their container constructor, which selects the API branch (k = 0)
     * rather than their fallback value; nothing is created until a field's value is first read.
     */
    init {
        apiService= ServiceLocator.lazyUnsynchronized(ApiServiceProvider())
        accountService= ServiceLocator.lazyUnsynchronized(ExpiryProvider(this))
        viewModels= ServiceLocator.lazyUnsynchronized(ViewModelProvider(this))
        networkLazy= ServiceLocator.lazyUnsynchronized(JsonDebugProvider(this, 0))
        installLazy= ServiceLocator.lazyUnsynchronized(LogServiceProvider(this))
        configService= ServiceLocator.lazyUnsynchronized(ConfigServiceProvider())
        settingsLazy= ServiceLocator.lazyUnsynchronized(SettingsServiceProvider())
        catalogService= ServiceLocator.lazyUnsynchronized(CatalogServiceProvider())
        orderService= ServiceLocator.lazyUnsynchronized(OrderServiceProvider())
        locationService= ServiceLocator.lazyUnsynchronized(ClockProvider(this))
        authService= ServiceLocator.lazyUnsynchronized(AuthServiceProvider())
        tripService= ServiceLocator.lazyUnsynchronized(TripServiceProvider())
        deviceService= ServiceLocator.lazyUnsynchronized(MapServiceProvider())
        routeService= ServiceLocator.lazyUnsynchronized(PaymentServiceProvider())
        settingsService= ServiceLocator.lazyUnsynchronized(ServerUrlProvider(this))
        loginService= ServiceLocator.lazyUnsynchronized(ProfileServiceProvider(this))
        carService= ServiceLocator.lazyUnsynchronized(BookingServiceProvider())
        driverViewModels= ServiceLocator.lazyUnsynchronized(DriverViewModelProvider(this))
        paymentService= ServiceLocator.lazyUnsynchronized(ProfileViewModelProvider(this))
        bookingService= ServiceLocator.lazyUnsynchronized(ReportServiceProvider())
        driverLazy= ServiceLocator.lazyUnsynchronized(SwitchContinuation())
        tariffService= ServiceLocator.lazyUnsynchronized(NextContinuationProvider(this))
        profileService= ServiceLocator.lazyUnsynchronized(MultiProvider(this))
    }

    /**
     * Each getter casts to its API type; a provider returning anything else fails here with
     * ClassCastException.
     */
    fun getApiService():AuthApi {

        return apiService.value as AuthApi
    }

    fun getCarService():BookingPhotosApi{

        return carService.value as BookingPhotosApi
    }

    /**
     * Open so subclasses can supply a different ElectricVehicleApi.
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

    companion object {



        @JvmStatic
        fun  getService(serviceClass: KClass<*>):Any {
            val restService = RestManager.restService

            val map = RestManager.serviceCache
            // containsKey is used instead of a null check, so whatever was stored is returned as
            // is.
            return if (map.containsKey(serviceClass)) {
                map[serviceClass] as Any
            } else {
                restService.create(serviceClass.java).apply {
                    // apply returns the created service after caching it, so the first caller gets
                    // the same instance as later ones.
                    map[serviceClass] = this

                }
            }
        }
    }

}
