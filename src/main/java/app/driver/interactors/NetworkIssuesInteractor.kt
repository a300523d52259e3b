package app.driver.interactors

import app.repository.BookingRepository
import app.repository.DriverRepository
import app.repository.FormSpecProvider
import com.telsaria.taxi.mobile.driver.db.data.ConnectionRestoredDetection
import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.ManualDisconnectDetection
import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue
import com.telsaria.taxi.mobile.driver.db.data.enums.NetworkSensorState
import com.telsaria.taxi.mobile.driver.db.data.enums.NetworkState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import logging.LogMasker

/**
 * Watches the device's network for the main service: a network the driver switched off while a
 * job is active is reported as a stability issue, state changes are logged, and once the
 * connection comes back the last driver status is sent again.
 */
class NetworkIssuesInteractor(
    val networkState: Flow<NetworkState>,
    val authRepository: Any?,
    @JvmField val driverStatusSender: DriverRepository,
    val bookingRepository: BookingRepository,
    @JvmField val logger: LogMasker,
)

/**
 * Gets the detections of a manual disconnect: with an active job, it is reported as NETWORK_OFF.
 */
internal class ActiveJobsFlow(private val interactor: NetworkIssuesInteractor) : FlowCollector<ManualDisconnectDetection> {
    override suspend fun emit(value: ManualDisconnectDetection) {
        val activeBooking = interactor.bookingRepository.observeActiveBookings().first()
        if (activeBooking != null) {
            LogMasker.logWarning("Network was switched off during an active job")
            FormSpecProvider.getFormSpec().reportIssue(StabilityIssue.Type.NETWORK_OFF)
        }
    }
}

/**
 * Passes on only the detections that found a manual disconnect.
 */
internal class ActiveJobsCollector(private val downstream: FlowCollector<ManualDisconnectDetection>) : FlowCollector<ManualDisconnectDetection> {
    override suspend fun emit(value: ManualDisconnectDetection) {
        if (value.detected) downstream.emit(value)
    }
}

/**
 * The sensor states of the network, each change once.
 */
class NetworkIssuesFlow(private val networkState: Flow<NetworkState>) : Flow<NetworkSensorState> {
    override suspend fun collect(collector: FlowCollector<NetworkSensorState>) =
        networkState.map { it.sensorState }.distinctUntilChanged().collect(collector)
}

/**
 * Logs each change of the network's sensor state.
 */
class NetworkIssuesLambda(private val interactor: NetworkIssuesInteractor) :
        (NetworkSensorState?, NetworkSensorState, Boolean) -> Unit {
    override fun invoke(old: NetworkSensorState?, new: NetworkSensorState, wasChanged: Boolean) {
        if (wasChanged) LogMasker.logWarning("Network state changed: $old -> $new")
    }
}

/**
 * The sensor states of the network for the connection-restored detection.
 */
class NetworkStateChangesFlow(private val networkState: Flow<NetworkState>) : Flow<NetworkSensorState> {
    override suspend fun collect(collector: FlowCollector<NetworkSensorState>) =
        networkState.map { it.sensorState }.collect(collector)
}

/**
 * Passes on only the detections where the connection came back.
 */
class ConnectionRestoreEmitter(private val downstream: FlowCollector<ConnectionRestoredDetection>) : FlowCollector<ConnectionRestoredDetection> {
    override suspend fun emit(value: ConnectionRestoredDetection) {
        if (value.wasRestored) downstream.emit(value)
    }
}

/**
 * The drivers that stand at a rank; the rank details are polled only for them.
 */
class DriverEmailRankFlow(private val drivers: Flow<Driver>) : Flow<Driver> {
    override suspend fun collect(collector: FlowCollector<Driver>) =
        drivers.collect { if (it.rank != null) collector.emit(it) }
}

/**
 * Polls the rank details every [delayMillis] for the latest driver.
 */
class RankUpdateLambda(private val delayMillis: Long, private val interactor: RankCoordinator) :
        suspend (FlowCollector<Unit>, Driver) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>, driver: Driver) =
        RankUpdatePoller(delayMillis, interactor).poll(collector)
}
