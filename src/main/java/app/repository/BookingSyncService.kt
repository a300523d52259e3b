/*
 * Keeps the driver's local state in step with the server: passenger locations, settings, bookings,
 * meter readings and pending instructions. Passenger locations go out through a shared flow that
 * replays its latest value. `updatePassengerLocation` emits a location only when the device is
 * near a pickup stop, and otherwise clears the flow it gets from `BookingSyncServiceProvider`.
 * `loadDriverState` writes status and rank, passes any settings to `storeSettings`, prunes old
 * chat messages, then stores each job unless the local copy is newer. `storeSettings` writes
 * preferences and replaces the stored reasons and chat templates.
 */
package app.repository

import domain.BookingSyncServiceProvider

import app.common.distanceBetween
import app.common.toLatLng
import app.core.AppPrefs
import app.core.AppPrefs2
import app.core.TimeSync
import app.location.LocationLiveData
import app.network.json.GsonProvider
import app.notification.NotificationPresets
import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.PassengerLocation
import com.telsaria.taxi.mobile.driver.db.data.Reason
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.BookingStatusUpdated
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverUpdatedBooking
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverUpdatedStop
import com.telsaria.taxi.mobile.driver.db.data.settings.CommonSettings
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageTemplateEntity
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.state.DriverStateResponse
import com.telsaria.taxi.mobile.driver.network.pojo.state.DriverStateRequest
import com.telsaria.taxi.mobile.driver.network.pojo.JobIdRequest
import com.telsaria.taxi.mobile.driver.db.data.QuanetroData
import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus
import logging.LogMasker
import providers.ComponentHolder
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf

open class BookingSyncService : BaseRepository() {
    /**
     * Replays one value, so a new collector at once gets the latest location, or null when none is
     * known.
     */
    val passengerLocations = MutableSharedFlow<PassengerLocation?>(replay = 1)

    /** The passenger locations of [booking]'s job; none without a booking. */
    fun getPassengerLocationFlow(booking: Booking?): Flow<PassengerLocation?> =
        if (booking == null) flowOf(null) else passengerLocations.filter { it == null || it.jobId == booking.id }
    /**
     * Fetches and emits a location only when the current position is within the stored threshold
     * of some pickup stop, so `getPassengerLocation` is not called otherwise. For example, with a
     * threshold of 150 and a pickup 120 away, it emits once and stops scanning. If the threshold
     * was never stored, it reads 0, so only a distance below 0 would pass.
     */
    suspend fun updatePassengerLocation(booking: Booking, getPassengerLocation: suspend () -> PassengerLocation?) {
        val currentLocation = LocationLiveData.instance.getCurrentLocation()?.toLatLng()
        val stops = booking.stops.filter { it.isPickup() }
        var passengerNotified = false
        // With no pickup stops, or no current position or stop position, nothing is emitted and
        // the clearing branch below runs.
        if (stops.isNotEmpty()) {
            for (s in stops) {
                val notPickupPosition = s.position
                if (currentLocation != null && notPickupPosition != null) {
                    val dist = distanceBetween(notPickupPosition, currentLocation)

                    val minDistance =
                        AppPrefs.preferences.getInt("PASSENGER_LOCATION_DISTANCE_THRESHOLD", 0)
                            .toDouble()
                    if (dist < minDistance) {
                        passengerLocations.emit(getPassengerLocation())
                        passengerNotified = true
                        // Only the first stop that is close enough triggers an emission, so the
                        // location is fetched at most once per call.
                        break
                    }
                }
            }
        }
        if (!passengerNotified) {
            // Clears the shared passenger location only if one is currently known
            val provider = BookingSyncServiceProvider.getProvider()
            // Checks the replay cache so that null is emitted only when a non-null location is
            // currently cached, not repeated when the cache is already empty or null.
            if (provider.passengerLocations.replayCache.firstOrNull() != null)
                provider.passengerLocations.emit(null)
        }

        // The update time is written on every call, whether a location was emitted, cleared or
        // left alone, and uses the server-synced clock.
        AppPrefs.preferences.edit()
            .putLong("PASSENGER_LOCATION_LAST_UPDATE_TIME", TimeSync.getSyncedTimeMillis())
            .apply()
    }
    /**
     * If the job is not stored locally, it returns without emitting or clearing. The lambda hands
     * back the given location, so nothing is fetched.
     */
    suspend fun handlePassengerLocation(passengerLocation: PassengerLocation) {
        val b =
            app.repository.BookingRepositoryHolder.getBookingRepository()
                .loadBooking(passengerLocation.jobId) ?: return
        updatePassengerLocation(b) { passengerLocation }
    }
    /**
     * A null optional section leaves its previously stored values untouched. Values always
     * present, such as GPS distance and time, the SumUp flags and the notification settings, are
     * overwritten on each call. Some writes use `commit` (synchronous) and others `apply`
     * (asynchronous).
     */
    open suspend fun storeSettings(settings: CommonSettings) {
        settings.schedulers?.let {
            AppPrefs.SettingsStore.preferences.edit()
                .putInt("INSTRUCTIONS_POLLING_RATE", it.instructionsPollingRateSeconds)
                .apply()
            AppPrefs.SettingsStore.preferences.edit()
                .putInt("BIDS_UPDATE_POLLING_RATE", it.bidsPollingRateSeconds)
                .apply()
            AppPrefs.SettingsStore.preferences.edit()
                .putInt("RANKS_POLLING_RATE", it.ranksPollingRateSeconds)
                .apply()
            AppPrefs.SettingsStore.preferences.edit()
                .putInt("HEAT_ZONES_POLLING_RATE", it.pelmeVikPollingRateSeconds)
                .apply()
            AppPrefs.SettingsStore.preferences.edit()
                .putInt("LOCATION_POLLING_RATE", it.locationPollingRateSeconds)
                .apply()
            AppPrefs.SettingsStore.preferences.edit()
                .putInt("QUANETRO_POLLING_RATE", it.quanetroPollingRateSeconds)
                .apply()
            AppPrefs.SettingsStore.preferences.edit()
                .putInt("UPDATE_POLLING_RATE", it.updateAppPollingRateSeconds)
                .apply()
        }
        // Written on every call, so this flag becomes false when the server omits passenger
        // position settings, while the old rate and thresholds below stay stored.
        AppPrefs.preferences.edit().putBoolean(
            "PASSENGER_LOCATION_AVAILABLE", settings.passengerPositionSettings != null
        ).apply()
        settings.passengerPositionSettings?.let {
            AppPrefs.SettingsStore.preferences.edit()
                .putInt("PASSENGER_LOCATION_POLLING_RATE", it.updateInterval)
                .apply()
            AppPrefs.preferences.edit()
                .putInt("PASSENGER_LOCATION_DISTANCE_THRESHOLD", it.distanceThreshold)
                .apply()
            AppPrefs.preferences.edit()
                .putInt("PASSENGER_LOCATION_OUTDATED_THRESHOLD", it.outdatedThreshold)
                .apply()
        }
        settings.controllerNumber?.let {
            AppPrefs.SettingsStore.preferences.edit().putString("CONTROLLER_NUMBER", it)
                .commit()
        }
        AppPrefs.SettingsStore.preferences.edit()
            .putInt(
                "VOICE_REQUEST_TO_PASSENGER_TIMEOUT",
                settings.voiceRequestToPassengerTimeout
            )
            .commit()
        settings.distanceUnit?.let {
            AppPrefs.SettingsStore.preferences.edit()
                .putString("DISTANCE_UNIT", it.id)
                .commit()
        }
        settings.currency?.let {
            AppPrefs.SettingsStore.preferences.edit().putString("CURRENCY_CODE", it.code)
                .commit()
            AppPrefs.SettingsStore.preferences.edit()
                .putString("CURRENCY_FORMAT_TEXT", it.formatText)
                .commit()
        }
        AppPrefs.SettingsStore.preferences.edit()
            .putBoolean("VALIDATE_VEHICLE_ON_ALLOCATION", settings.validateVehicleOnAllocation)
            .apply()
        // The stored initiating status must map to a `DriverStatus`, otherwise `!!` throws. If it
        // is not among the statuses the server now allows, it is reset to the configured default.
        settings.driverSettings?.let { ds ->
            val initialStatus = IdEnum.getById(
                DriverStatus::class.java,
                AppPrefs2.preferences.getString(
                    "INITIATING_STATUS",
                    ComponentHolder.component.configuration().driver.initiatingStatus.id
                )
            )!! as DriverStatus
            if (!ds.statuses.contains(initialStatus)) {
                LogMasker.logWarning("Set default driver initiating status")
                AppPrefs2.preferences.edit().putString(
                    "INITIATING_STATUS",
                    ComponentHolder.component.configuration().driver.initiatingStatus.id
                ).apply()
            }
            AppPrefs.SettingsStore.preferences.edit()
                .putBoolean(
                    "RUN_NAVIGATOR_ON_JOB_ACCEPT_GLOBAL",
                    ds.startNavigationAfterAcceptingJob
                )
                .apply()
            AppPrefs.preferences.edit()
                .putBoolean(
                    "ENABLE_FREE_WAITING_TIME_COUNTDOWN",
                    ds.enableFreeWaitingTimeCountdown
                )
                .apply()
            // A missing or blank stored driver id is passed as null, not parsed.
            getDatabase().driverDao()
                .updateDriverSettings(
                    AppPrefs.preferences.getString("DRIVER_ID", null)
                        ?.takeIf { it.isNotBlank() }
                        ?.let { UUID.fromString(it) }, ds
                )
        }
        AppPrefs.preferences.edit()
            .putInt("POSITION_SERVICE_MIN_DISTANCE", settings.gpsMinDistance)
            .commit()
        AppPrefs.preferences.edit().putInt("POSITION_SERVICE_MIN_TIME", settings.gpsMinTime)
            .commit()
        settings.driverSettings?.let {
            AppPrefs.preferences.edit().putBoolean("FAKE_GPS_AVAILABLE", it.enableFakeGps)
                .commit()
        }
        AppPrefs2.preferences.edit().putBoolean("SUMUP_ENABLED", settings.sumupEnabled)
            .apply()
        AppPrefs2.preferences.edit()
            .putBoolean("SUMUP_SHARE_PASSENGER_CREDENTIALS", settings.sumupSharePassengerCredentials)
            .apply()
        AppPrefs2.preferences.edit().putBoolean("SQUAREUP_ENABLED", settings.squareupEnabled)
            .apply()
        // All reasons are deleted and reinserted, so an empty list from the server leaves none.
        // Each reason is tagged with its type before insertion so decline and cancellation reasons
        // can share one table.
        getDatabase().reasonDao().deleteAll()
        settings.declineReasons.forEach { it.type = Reason.Type.DECLINE }
        getDatabase().reasonDao().insertAll(settings.declineReasons)
        settings.cancellationReasons.forEach { it.type = Reason.Type.CANCEL }
        getDatabase().reasonDao().insertAll(settings.cancellationReasons)
        // Templates are replaced per type, so controller and passenger templates are cleared and
        // refilled independently of each other.
        getDatabase().chatMessageTemplateDao().deleteTemplates(ChatMessageType.CONTROLLER)
        getDatabase().chatMessageTemplateDao().insertAll(
            settings.controllerChatTemplates.map { ChatMessageTemplateEntity(it.id, it.text, ChatMessageType.CONTROLLER) }
        )
        getDatabase().chatMessageTemplateDao().deleteTemplates(ChatMessageType.PASSENGER)
        getDatabase().chatMessageTemplateDao().insertAll(
            settings.clientChatTemplates.map { ChatMessageTemplateEntity(it.id, it.text, ChatMessageType.PASSENGER) }
        )
        AppPrefs.preferences.edit()
            .putString("CREDIT_CARD_SETTINGS", settings.creditCardSettings?.let { GsonProvider.getGson().toJson(it) })
            .apply()
        // Server notification settings are merged with the default presets. `union` drops
        // duplicates by equality and keeps the server items first.
        AppPrefs.preferences.edit()
            .putString(
                "NOTIFICATIONS_SETTINGS",
                GsonProvider.getGson().toJson(
                    settings.notificationSettings.union(NotificationPresets.Defaults.items).toList()
                )
            )
            .apply()
        AppPrefs.preferences.edit()
            .putInt("NOTIFICATION_DURATION_SEC", settings.notificationDurationSeconds)
            .apply()
        AppPrefs2.preferences.edit()
            .putInt("CONNECTION_TIMEOUT", settings.quanetroConnectionTimeout)
            .apply()
        // License server URL and notice period are only updated when driver settings are present.
        settings.driverSettings?.let {
            AppPrefs2.preferences.edit()
                .putString("LICENSE_SERVER_URL", it.quanetroLicenseServerUrl)
                .commit()
            AppPrefs2.preferences.edit()
                .putInt("LICENSE_NOTICE_PERIOD", it.quanetroLicenseNoticeDays)
                .apply()
        }
        AppPrefs2.preferences.edit()
            .putString("STRIPE_CONNECT", GsonProvider.getGson().toJson(settings.stripeConnect))
            .apply()
    }

    /**
     * Fetches debtor state and, through `handleResponse`, passes a success to
     * `DebtorStateSaveStep` wrapped as `ScreenState.Success`.
     */
    suspend fun loadDebtorState() = run {
        LogMasker.logWarning("Get debtor state from server")
        val response = RestManager.execute(
            { syncDebtorState() },
            getRestClient().getLocationService()
        )
        handleResponse(response, { debtorState -> DebtorStateSaveStep(this@BookingSyncService)(ScreenState.Success(debtorState)) })
    }

    /**
     * Returns the server response unchanged in every case. On a non-success response it returns
     * before any local write.
     */
    suspend fun loadDriverState(status: DriverStatus): RestResponse<DriverStateResponse> {
        LogMasker.logWarning("Get driver state from server")
        val response = RestManager.execute(
            { syncDriverState(DriverStateRequest(DriverExecutionStatus(status))) },
            getRestClient().getLocationService()
        )
        val state = (response as? RestResponse.Success)?.data ?: return response
        val driver =
            app.repository.DriverRepositoryProvider.getDriverRepository()
                .awaitDriver()
        // Status and rank are written in one transaction, so readers never see one updated without
        // the other.
        getDatabase().transaction {
            getDatabase().driverDao().updateDriverStatus(driver.id, state.executionStatus)
            getDatabase().driverDao().updateDriverRank(driver.id, state.rank)
        }
        state.settings?.let { settings ->
            storeSettings(settings)
            // The lifetime in days becomes a cutoff in milliseconds. For example, 7 days gives 7 ×
            // 86400 × 1000 = 604,800,000 ms before the synced current time. Messages of this
            // driver older than that are deleted.
            settings.chatMessagesLifetimeDays?.let { chatKeepTime ->
                getDatabase().chatMessageDao()
                    .deleteBefore(
                        Date(TimeSync.getSyncedTimeMillis() - chatKeepTime * 86400 * 1000L),
                        driver.id
                    )
            }
        }
        // Jobs are stored after the settings, all in one transaction. Each job goes through
        // `addBooking`, which skips it when the local copy is newer.
        val jobs = state.jobs
        val driverId = driver.id
        getDatabase().transaction {
            jobs.forEach {
                getDatabase().bookingDao().addBooking(it, this@BookingSyncService, driverId)
            }
        }
        return response
    }

    /**
     * The vehicle id is sent inside a `JobIdRequest`. On success the distance, journey time and
     * total price are stored for that vehicle. The price is kept as a plain decimal string, or
     * null when absent.
     */
    suspend fun loadQuanetroReadings(vehicleId: UUID) =
        handleResponse(
            RestManager.execute(
                { getQuanetro(JobIdRequest(vehicleId)) },
                getRestClient().getLocationService()
            ),
            { readings -> getDatabase().bookingDao().updateQuanetroData(vehicleId, QuanetroData(readings.distance, readings.journeyTime, readings.totalPrice?.toPlainString())) }
        )

    /**
     * With `recentUpdatesOnly` false, any local booking with the same id counts. With it true, a
     * match also needs the local `lastUpdateTime` to be strictly after the remote one. For
     * example, local 10:05 against remote 10:00 gives true, while equal times give false.
     */
    open fun containsBooking(
        dbBookings: List<Booking>,
        remoteBooking: Booking, recentUpdatesOnly: Boolean
    ): Boolean {
        return dbBookings.any {
            it.id == remoteBooking.id && (!recentUpdatesOnly || it.lastUpdateTime.after(remoteBooking.lastUpdateTime))
        }
    }

    /**
     * Loads the instructions for `instructionId` and deletes only those of the three job-related
     * kinds that refer to `jobId`. Instructions of other kinds, or for other jobs, stay stored.
     */
    suspend fun processJobInstructions(db: AppDatabase, instructionId: UUID, jobId: UUID) {
        db.instructionDao().getInstructions(instructionId).apply {
            db.instructionDao()
                .deleteAll(filter { it.data is BookingStatusUpdated && (it.data as BookingStatusUpdated).jobId == jobId })
            db.instructionDao()
                .deleteAll(filter { it.data is DriverUpdatedBooking && (it.data as DriverUpdatedBooking).booking.id == jobId })
            db.instructionDao()
                .deleteAll(filter { it.data is DriverUpdatedStop && (it.data as DriverUpdatedStop).jobId == jobId })
        }
    }
}

/**
 * Stores a job of the server's driver state for [driverId], unless the local copy was updated
 * later than the server's.
 */
private suspend fun app.db.dao.BookingRepository.addBooking(booking: Booking, service: BookingSyncService, driverId: UUID) {
    // Passing true means the remote job is dropped only when the stored copy was updated strictly
    // later. An equal or older local copy is overwritten.
    if (service.containsBooking(getBookings(driverId), booking, true)) return
    // The job is assigned to this driver before insertion, so it is stored under the driver it was
    // loaded for.
    booking.driverId = driverId
    insert(booking)
}
