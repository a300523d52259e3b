package app.repository

import app.di.RepositoryInjectorHolder

/**
 * The shared repository that sends mileage readings and refreshes the charging stations: the
 * repository injector's ChargingStationUpdater (an ElectricVehicleRepository in the flavour's
 * ScreenModule).
 */
object MileageRepositoryHolder {
    val repository: Lazy<ChargingStationUpdater> = lazy { RepositoryInjectorHolder.getRepositoryInjector().getBookingRepository() }
}
