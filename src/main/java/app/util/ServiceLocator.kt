/*
 * Gathers static access points for shared app objects: lazy-delegate helpers over kotlin.lazy with
 * a chosen thread-safety mode, the flavour's main-activity provider, the application context and
 * its database, and a preferences factory. Everything sits on the companion object, so callers
 * reach it without creating an instance.
 */
package app.util

import android.content.SharedPreferences
import app.core.DefaultPreferencesProvider
import app.di.ActivityClassProvider
import app.injection.FlavorMainActivityProvider
import com.telsaria.taxi.mobile.driver.db.AppDatabase
import providers.AppContext

open class ServiceLocator {
    companion object {
        /**
         * Each mode maps to kotlin.lazy with the same mode. The when covers all three enum values,
         * so it needs no else branch.
         */
        fun <T> lazyWithMode(
            mode: LazyThreadSafetyMode,
            initializer: () -> T
        ): Lazy<T> {
            return when (mode) {
                LazyThreadSafetyMode.NONE -> lazy(LazyThreadSafetyMode.NONE, initializer)
                LazyThreadSafetyMode.SYNCHRONIZED -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
                LazyThreadSafetyMode.PUBLICATION -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
            }
        }

        /**
         * Goes through the companion's lazy, which uses kotlin.lazy's default SYNCHRONIZED mode.
         */
        fun <T> lazySynchronized(initializer: () -> T): Lazy<T> {
            return lazy(initializer)
        }

        /**
         * No locking: for values first read on one thread.
         */
        @JvmStatic
        fun <T> lazyUnsynchronized(initializer: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.NONE, initializer)

        @JvmStatic
        fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

        /**
         * Same as lazyUnsynchronized, so it takes no lock.
         */
        fun <T> lazyInstance(initializer: () -> T): Lazy<T> = lazyUnsynchronized(initializer)

        /**
         * Gives the activity that notifications and restarts open: the flavour's main activity.
         */
        val activityClassProvider: ActivityClassProvider by lazyUnsynchronized { FlavorMainActivityProvider() }

        /**
         * Reads AppContext.instance on every call instead of caching it.
         */
        fun app(): AppContext = AppContext.instance

        /**
         * Created once, when the companion object is initialised, and shared by all callers.
         */
        val preferencesFactory = PreferencesFactory()

        /**
         * Looks up the database through AppContext.instance on each call.
         */
        fun database(): AppDatabase = AppContext.instance.database
    }

    /**
     * Opens the app's default preferences file.
     */
    class PreferencesFactory {
        /**
         * Creates a new DefaultPreferencesProvider on every call and casts its result.
         */
        fun createPreferences(): SharedPreferences = DefaultPreferencesProvider().invoke() as SharedPreferences
    }
}
