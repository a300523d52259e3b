package app.repository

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
}

/**
 * The app's database, for code that reads it outside a repository.
 */
fun getDatabase(): AppDatabase = AppContext.instance.database
