/*
 * Watches the shared Quanetro Bluetooth connection state and runs a bounded reconnect loop. run
 * collects the state flow, drops repeated values, and hands each change to a private collector
 * that reads and writes the service's restartCount. On a disconnect it raises the counter, asks
 * for a reconnect, waits ten seconds, and then connects again if a device is found. When the
 * counter has already reached two, or no device is found, it reports the loss and stops the poll
 * job. A connected state resets the counter and stores the synced connect time.
 */
package app.service.jobs

import androidx.lifecycle.lifecycleScope
import app.text2.BluetoothConnectionState
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import app.core.AppPrefs2
import app.core.TimeSync
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import logging.LogMasker as SmartLogger
import app.lazy2.LazyHolder
import text.IndexMessages

/**
 * Отслеживание состояния подключения таксометра с автоматическим переподключением.
 * Управляет счётчиком перезапусков, останавливает опрос при исчерпании попыток.
 */
class ObserveQuanetroConnectionJob(private val service: MainForegroundService) {

    /**
     * Suspends for as long as the flow emits. Identical states in a row are dropped, so a new
     * attempt starts only after the state has changed and then come back to NOT_CONNECTED.
     */
    suspend fun run() {
        LazyHolder.getInstance().connectionState
            .distinctUntilChanged()
            .collect(QuanetroStateCollector(service))
    }

    private class QuanetroStateCollector(
        private val service: MainForegroundService,
    ) : FlowCollector<BluetoothConnectionState> {

        /**
         * Flow collection calls emit one value at a time, so each state, including its ten-second
         * wait, is fully handled before the next one.
         */
        override suspend fun emit(value: BluetoothConnectionState) {
            handleState(value)
        }

        private suspend fun handleState(state: BluetoothConnectionState) {
            when (state) {
                BluetoothConnectionState.NOT_CONNECTED -> {
                    // Example: starting from 0, two disconnects lead to attempts 1 and 2. A third
                    // disconnect with no CONNECTED in between finds 2 and gives up, so there are
                    // at most two attempts.
                    if (service.restartCount >= 2) {
                        SmartLogger.logWarning("Failure reconnect to quanetro")

                        MainForegroundService.reportQuanetroConnectionLost(service)

                        service.stopBluetoothQuanetroPollJob()
                        return
                    }

                    service.restartCount++
                    SmartLogger.logWarning(IndexMessages.withAttempt(service.restartCount, "Quanetro is disconnected, trying to reconnect: "))

                    LazyHolder.getInstance().reconnectQuanetro()
                    // The collector is blocked here, so state changes caused by the reconnect are
                    // handled only after the wait.
                    delay(10000)

                    val quanetroDevice = AppPrefs2.QuanetroDeviceFinder.findQuanetroDevice()
                    if (quanetroDevice != null) {
                        SmartLogger.logWarning("Reconnect to quanetro, start polling")

                        // Connecting in the service's lifecycle scope lets emit return at once, so
                        // the collector is free to receive the states this connect produces.
                        service.lifecycleScope.launch {
                            LazyHolder.getInstance().connectQuanetro(quanetroDevice)
                        }
                    } else {
                        SmartLogger.logWarning("Failure reconnect to quanetro, no device found")

                        MainForegroundService.reportQuanetroConnectionLost(service)

                        service.stopBluetoothQuanetroPollJob()
                    }
                }

                BluetoothConnectionState.CONNECTED -> {
                    // reset restart count
                    SmartLogger.logWarning("Successful reconnect to quanetro")
                    // Each later disconnect gets a fresh budget of two attempts. commit writes the
                    // time synchronously.
                    service.restartCount = 0
                    val currentTimeMillis = TimeSync.syncedTimeMillis
                    AppPrefs2.getPreferences().edit()
                        .putLong("LAST_CONNECTED_TIME", currentTimeMillis).commit()
                }

                else -> {}
            }
        }
    }
}
