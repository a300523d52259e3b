/*
 * Keeps an app-wide clock aligned to a time given to applySync, by storing that time's offset from
 * SystemClock.elapsedRealtime, which is unaffected by wall-clock changes. Until a sync sets a
 * nonzero offset, readers get System.currentTimeMillis. applySync also sets the default time zone
 * and remembers it. A receiver registered at init restores that zone when the system reports a
 * zone change.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import java.util.Date
import java.util.TimeZone
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import logging.LogMasker
import providers.AppContext

object TimeSync {

    private val uptimeDeltaObserver = UptimeDeltaObserver(0)
    /**
     * Delegated to the observer so that a change to 0 is logged. A value of 0 makes
     * syncedTimeMillis fall back to the device clock.
     */
    var uptimeToSyncTimeDelta: Long by uptimeDeltaObserver

    /** The same delta, for callers that read it under this name. */
    val uptimeToSyncTimeDelta2: Long get() = uptimeToSyncTimeDelta

    /** The object itself, for callers that reach it as a field. */
    @JvmField
    val instance: TimeSync = this

    private var timeZone: TimeZone? = null

    init {
        // Restores the synced time zone whenever the system time zone is changed
        val timeZoneBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Does nothing until applySync has stored a zone.
                timeZone?.let { timeZone ->
                    LogMasker.logPlain("system time zone has been changed. updating back to '${timeZone.displayName}'")
                    this@TimeSync.timeZone = timeZone
                    TimeZone.setDefault(timeZone)
                }
            }
        }
        AppContext.context.registerReceiver(timeZoneBroadcastReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        })
    }

    @get:JvmName("nowValue")
    val now: Date
        get() = Date(syncedTimeMillis)

    fun now(): Date = now

    /**
     * Example: syncing to 1,000,000 when elapsedRealtime is 400,000 gives a delta of 600,000. When
     * elapsedRealtime later reads 405,000, this returns 1,005,000.
     */
    @get:JvmName("syncedTimeMillisValue")
    val syncedTimeMillis: Long
        get() = if (uptimeToSyncTimeDelta != 0L) SystemClock.elapsedRealtime() + uptimeToSyncTimeDelta
        else System.currentTimeMillis()

    fun getSyncedTimeMillis(): Long = syncedTimeMillis

    val currentTimeMillis: Long get() = syncedTimeMillis

    fun currentTimeMillis(): Long = syncedTimeMillis

    fun applySync(syncedTimeMillis: Long, timeZoneId: String?) {

        LogMasker.logPlain("time before sync $now")

        uptimeToSyncTimeDelta = syncedTimeMillis - SystemClock.elapsedRealtime()
        // A null id still records the current default zone, so later system changes are reverted
        // to it.
        timeZone = if (timeZoneId != null) TimeZone.getTimeZone(timeZoneId) else TimeZone.getDefault()
        TimeZone.setDefault(timeZone)

        LogMasker.logPlainf("time after sync $now, uptimeToSyncTimeDelta = $uptimeToSyncTimeDelta")
    }

    class UptimeDeltaObserver(initialValue: Long) : ObservableProperty<Long>(initialValue) {

        companion object {
            /** The synced time, for callers that reach it through the observer. */
            fun now(): Date = TimeSync.now
        }

        override fun afterChange(property: KProperty<*>, oldValue: Long, newValue: Long) {
            if (newValue == 0L) {
                LogMasker.logInfo("!!!uptimeToSyncTimeDelta becomes 0!!!")
            }
        }
    }
}
