/*
 * Supplies the flavour's app context: the stores, base-to-Cylatra data class mapping and API
 * container that the AppContext base class asks for. Nearly all stores and the API container are
 * built by lazy on first read, so creating the app does no store work until a store is used. The
 * class mapping is filled eagerly when the app object is built. onCreate then publishes the app
 * through the companion instance.
 */
package com.telsaria.taxi.mobile.driver.cylatra

import bookingimpl.CylatraBookingStore

import impl.MoriartyAppStore
import impl.MoriartyDriverDataStore
import impl.MoriartyDriverStore
import impl.MoriartyEventStore
import impl.MoriartyNotificationStore
import impl.MoriartyPaymentStore
import impl.MoriartyQueueStore
import impl.MoriartySettingsStore

import com.telsaria.taxi.mobile.driver.db.data.DriverBalance
import com.telsaria.taxi.mobile.driver.db.data.RankServiceQueue
import com.telsaria.taxi.mobile.driver.db.data.ext.ExtBooking
import com.telsaria.taxi.mobile.driver.db.data.settings.CommonSettings
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import com.telsaria.taxi.mobile.driver.cylatra.db.data.CylatraDriverBalance
import com.telsaria.taxi.mobile.driver.cylatra.db.data.CylatraExtBooking
import com.telsaria.taxi.mobile.driver.cylatra.db.data.CylatraRankServiceQueue
import com.telsaria.taxi.mobile.driver.cylatra.db.data.settings.CylatraCommonSettings
import com.telsaria.taxi.mobile.driver.cylatra.db.data.settings.CylatraDriverSettings

import providers.AppContext
import app.injection2.ServiceContainer
import com.telsaria.taxi.mobile.driver.cylatra.network.CylatraApiManager

class CylatraApp: AppContext() {
    override val self: AppContext get() = this

    /**
     * Each lazy store is built once on first read, and later reads return the same object.
     */
    override val settingsStore by lazy { MoriartySettingsStore() }
    /**
     * This store and driverStore are given the app itself when they are built.
     */
    override val notificationStore by lazy { MoriartyNotificationStore(this) }
    override val queueStore by lazy { MoriartyQueueStore() }
    override val paymentStore by lazy { MoriartyPaymentStore() }

    // Base data classes and the Cylatra variants used in their place
    override val classMapping: LinkedHashMap<Class<*>, Class<*>> = linkedMapOf(
            DriverSettings::class.java to CylatraDriverSettings::class.java,
            DriverBalance::class.java to CylatraDriverBalance::class.java,
            CommonSettings::class.java to CylatraCommonSettings::class.java,
            ExtBooking::class.java to CylatraExtBooking::class.java,
            RankServiceQueue::class.java to CylatraRankServiceQueue::class.java
    )

    override val eventStore by lazy { MoriartyEventStore() }
    override val driverDataStore by lazy { MoriartyDriverDataStore() }
    override val driverStore by lazy { MoriartyDriverStore(this) }
    override val appStore by lazy { MoriartyAppStore() }
    /**
     * Bookings use the flavour's own store; the other stores are Moriarty ones.
     */
    override val bookingStore by lazy { CylatraBookingStore() }

    /** The flavour's API container, which adds the mileage and empty time APIs. */
    override val apiService: ServiceContainer by lazy { CylatraApiManager() }

    companion object {
        /**
         * Only set in onCreate, so reading it before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: CylatraApp
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned after super.onCreate, so the base setup finishes before other code can reach
        // the app through instance.
        instance = this
    }
}
