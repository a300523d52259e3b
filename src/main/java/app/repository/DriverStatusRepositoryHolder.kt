package app.repository

import app.di.RepositoryInjectorHolder

/**
 * The shared repository that loads job history details.
 */
object DriverStatusRepositoryHolder {
    val driverStatusRepository: DriverStatusRepository
        get() = RepositoryInjectorHolder.getRepositoryInjector().historyRepositoryLazy.value
}
