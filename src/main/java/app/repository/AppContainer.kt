package app.repository

import app.db.dao.ElectricVehicleChargerDao
import app.injection2.ServiceContainer
import com.telsaria.taxi.mobile.driver.db.AppDatabase
import providers.AppContext

/**
 * The repositories' way to the app's database.
 */
object AppContainer {
    @get:JvmName("databaseValue")
    val database: AppDatabase get() = AppContext.instance.database

    fun database(): AppDatabase = database

    fun getDatabase(): AppDatabase = database

    fun get(): AppDatabase = database

    /** The container itself, for callers that reach the DAOs through an instance. */
    val instance: AppContainer get() = this

    val electricVehicleChargerDao: ElectricVehicleChargerDao get() = database.electricVehicleChargerDao()
}

/**
 * The app's database, for code that reads it outside a repository.
 */
fun getDatabase(): AppDatabase = AppContext.instance.database

/**
 * The app's API container, for code that calls the server outside a repository.
 */
fun appContainer(): ServiceContainer = AppContext.instance.api

val appContainer: ServiceContainer get() = AppContext.instance.api
