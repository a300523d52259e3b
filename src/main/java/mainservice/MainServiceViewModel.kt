/*
 * Runs background work for as long as the view model lives: each coroutine is launched in
 * viewModelScope, so all of it stops when the view model is cleared. Network state is folded by
 * scan into manual-disconnect and connection-restored detections and handed to collectors. Time is
 * synced with the server only if it has not been synced yet, and the latest location is then saved
 * periodically. The job allocation sound follows the active booking's status, and rank details are
 * refreshed at an interval. Some state is shared through singletons such as TimeSync and the sound
 * player's playingStreamId.
 */
package mainservice

import android.os.VibrationEffect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.ConnectionRestoredDetection
import com.telsaria.taxi.mobile.driver.db.data.ManualDisconnectDetection
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import app.location.GpsLiveData
import app.location.LocationLiveData
import logging.LogMasker
import app.core.AppPrefs
import app.core.AppPrefs2
import app.core.NotificationSoundSettingsLoader
import app.core.TimeSync
import app.repository.BookingRepositoryHolder
import app.repository.SharedHolder
import app.repository.DriverLocationRepository
import app.repository.TimeSyncRepository
import app.repository.TimeSyncRepositoryHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.common.FlowUtils
import providers.ComponentHolder
import app.driver.interactors.ActiveJobsCollector
import app.driver.interactors.ActiveJobsFlow
import app.driver.interactors.ConnectionRestoreCollector
import app.driver.interactors.ConnectionRestoreEmitter
import app.driver.interactors.ConnectionRestoredLambda
import app.driver.interactors.DriverEmailRankFlow
import app.driver.interactors.ManualDisconnectLambda
import app.driver.interactors.NetworkIssuesFlow
import app.driver.interactors.NetworkIssuesInteractor
import app.driver.interactors.NetworkIssuesLambda
import app.driver.interactors.NetworkStateChangesFlow
import app.driver.interactors.RankCoordinator
import app.driver.interactors.RankUpdateLambda

class MainServiceViewModel(
    private val rankInteractor: RankCoordinator,
    private val serviceState: NetworkIssuesInteractor
) : ViewModel() {

    val location = LocationLiveData.instance
    private val networkMonitor = GpsLiveData.instance


    /**
     * A true value starts the looping allocation sound and a short vibration, and a false value
     * stops the stream. A playingStreamId of 0 means no stream is held, since SoundPool.play
     * returns 0 on failure.
     */
    private object AllocationSoundCollector : FlowCollector<Boolean> {
        override suspend fun emit(allocationNotificationState: Boolean) {
            LogMasker.logWarning("is allocationNotificationState: " + allocationNotificationState)
            if (allocationNotificationState) {
                val jobAllocationSoundPlayer = ComponentHolder.component.jobAllocationSoundPlayer
                val soundPlayer = jobAllocationSoundPlayer.value

                LogMasker.logWarning("play allocation sound")
                val soundSettings = NotificationSoundSettingsLoader.loadSettings(LocalNotificationSoundSettings.Type.NEW_JOB_RECEIVED)

                // Sound needs both the per-type setting and the global ENABLE_SOUNDS preference,
                // which counts as true when it is absent. Vibration depends only on the per-type
                // setting.
                if (soundSettings.soundEnable && AppPrefs2.preferences.getBoolean("ENABLE_SOUNDS", true)) {
                    LogMasker.logWarning("stop allocation sound")
                    // Stopping the held stream first keeps at most one loop running. Without this,
                    // a second true would orphan the earlier looping stream, whose id would be
                    // overwritten.
                    if (soundPlayer.playingStreamId != 0) {
                        soundPlayer.soundPool.value.stop(soundPlayer.playingStreamId)
                    }

                    // A loop count of -1 repeats the sound until it is stopped. The id is stored
                    // so the false branch can stop it.
                    soundPlayer.playingStreamId = soundPlayer.soundPool.value.play(soundPlayer.jobAllocatedSoundId, 1f, 1f, 0, -1, 1f)
                }

                if (soundSettings.vibrationEnable) {
                    soundPlayer.vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
                }
            } else {
                val jobAllocationSoundPlayer = ComponentHolder.component.jobAllocationSoundPlayer
                val soundPlayer = jobAllocationSoundPlayer.value

                LogMasker.logWarning("stop allocation sound")
                if (soundPlayer.playingStreamId != 0) {
                    soundPlayer.soundPool.value.stop(soundPlayer.playingStreamId)
                }
            }
        }
    }


    init {
        viewModelScope.launch {
            val activeJobsFlow = ActiveJobsFlow(serviceState)
            // scan emits the initial detection first and then each state folded through next, so
            // the collector receives the running detection rather than the raw state.
            val networkFlow = serviceState.networkState.scan(ManualDisconnectDetection()) { detection, state -> detection.next(state) }
            networkFlow.collect(ActiveJobsCollector(activeJobsFlow))
        }

        viewModelScope.launch {
            FlowUtils.collectFlow(NetworkIssuesFlow(serviceState.networkState), NetworkIssuesLambda(serviceState))
        }

        viewModelScope.launch {
            val networkFlow = serviceState.networkState
            val connectionRestoredFlow = NetworkStateChangesFlow(networkFlow)
            val flow = connectionRestoredFlow.scan(ConnectionRestoredDetection()) { detection, state -> detection.next(state) }
            flow.collect(ConnectionRestoreEmitter(ConnectionRestoreCollector<ConnectionRestoredDetection>(serviceState)))
        }

        viewModelScope.launch {
            // sync with server only if the time has not been synced yet
            if (TimeSync.uptimeToSyncTimeDelta == 0L) {
                val syncState = (TimeSyncRepositoryHolder.lazyValue.value as TimeSyncRepository).syncTime()
                if (syncState is TimeSyncRepository.TimeProviderSyncState.NotSynced) {
                    LogMasker.logWarning("sync with server is failed, system time is used")

                    // fall back to the system time
                    TimeSync.uptimeToSyncTimeDelta = 0
                    TimeSync.applySync(TimeSync.getSyncedTimeMillis(), null)
                }
            }
            // Because this launch is nested after the sync step, location saving only starts once
            // the time sync has finished or fallen back.
            viewModelScope.launch {
                // The preference is stored in seconds: the default of 5 gives a delay of 5000 ms.
                val updateRate = AppPrefs.preferences.getInt("POSITION_SERVICE_MIN_TIME", 5) * 1000L
                while (isActive) {
                    val location = LocationLiveData.instance.value
                    // A null location is skipped, and only the latest value is saved each tick,
                    // not every update in between.
                    location?.let { (SharedHolder.lazyShared.value as DriverLocationRepository).saveLocation(it) }
                    delay(updateRate)
                }
            }
        }

        viewModelScope.launch {
            val activeBookings = BookingRepositoryHolder.getBookingRepository().observeActiveBookings()
            // distinctUntilChanged lets only transitions through. For example, two successive new
            // bookings produce true just once, so the looping sound is not restarted.
            BookingStatusFlow(activeBookings)
                .distinctUntilChanged()
                .collect(AllocationSoundCollector)
        }

        viewModelScope.launch {
            // The polling rate is stored in seconds: the default of 15 gives 15000 ms.
            val rankUpdateIntervalMillis = AppPrefs.SettingsStore.preferences.getInt("INSTRUCTIONS_POLLING_RATE", 15) * 1000L
            rankInteractor.logger.logWarning("launchRankDetailsUpdateScheduler, interval: " + rankUpdateIntervalMillis)

            DriverEmailRankFlow(
                rankInteractor
                    .driverRepository
                    .driverFlow()
            )
                .distinctUntilChangedBy { it.rank }
                .transformLatest(RankUpdateLambda(rankUpdateIntervalMillis, rankInteractor))
                .collect()
        }

    }

    // maps each active booking to whether it is new, seen or offered (false when there is none)
    private class BookingStatusFlow(private val flow: Flow<Booking?>) : Flow<Boolean> {
        /**
         * Each collect subscribes to the source flow again, so this flow is cold, like the flow it
         * wraps.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(NewJobFilterCollector(collector))
        }

        private class NewJobFilterCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Booking?> {
            override suspend fun emit(value: Booking?) {
                // A null booking or a null status yields false, which stops the sound.
                collector.emit(value?.status?.isNewOrSeenOrOffered == true)
            }
        }
    }
}
