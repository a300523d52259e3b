/*
 * Runs the driver-side confirmation for a street hail. sendConfirmationEvent shows a notification
 * and starts a once-a-second countdown to a deadline. The confirmation ends in one of two ways:
 * sendConfirmationResult sends the driver's answer, or an IGNORED result goes out once the
 * deadline passes. Both endings send the result instruction, dismiss the notification and clear
 * notificationState, while loadingState and errorState report request progress and failures to
 * observers.
 */
package app.driver.jobs

import app.coordinator.PrefsHolder
import app.core.AppPrefs
import app.core.CoordinatorHolder
import app.core.TimeSync
import app.repository.BaseRepository
import app.repository.ServiceProvider
import app.util.DateUtils
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.EventAction
import com.telsaria.taxi.mobile.driver.cylatra.db.data.events.BelvinoConfirmationNotification
import com.telsaria.taxi.mobile.driver.cylatra.db.data.instruction.client.BelvinoConfirmationResult
import java.util.UUID
import kotlin.math.ceil
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import logging.LogMasker

class BelvinoRepository : BaseRepository() {

    /**
     * MainScope uses a SupervisorJob on the main dispatcher, so the countdown and the timeout send
     * run there, and a failure in one child does not cancel the other.
     */
    val scope = MainScope()

    private val notificationState = MutableStateFlow<BelvinoConfirmationNotification?>(null)
    val notifications: StateFlow<BelvinoConfirmationNotification?> = notificationState

    val loadingState = MutableStateFlow<Boolean>(false)
    val loading: StateFlow<Boolean> = loadingState

    val errorState = MutableStateFlow<ScreenState.Error?>(null)
    val errors: StateFlow<ScreenState.Error?> = errorState

    /**
     * The countdown started by sendConfirmationEvent. Both public methods cancel it before going
     * on, so an earlier countdown stops when a new confirmation starts or an answer is sent.
     */
    private var confirmationJob: Job? = null
    /**
     * Epoch milliseconds at which the current confirmation runs out. It is readable from outside
     * and written only in sendConfirmationEvent.
     */
    var deadlineMillis: Long = 0
        private set

    /**
     * The driver's answer to the running confirmation: the countdown stops, the server gets
     * [type] and the notification is dismissed, as when the confirmation runs out.
     */
    suspend fun sendConfirmationResult(uuid: UUID, type: BelvinoConfirmationResult.Type) {
        // Cancelling first keeps the countdown from also reporting this confirmation as IGNORED
        // while the answer is being sent.
        confirmationJob?.cancel()
        confirmationJob = null
        try {
            loadingState.value = true
            val driverIdStr = AppPrefs.preferences.getString("DRIVER_ID", null)
            // With no stored driver id nothing is sent, yet the finally block still dismisses the
            // notification. A malformed id makes UUID.fromString throw, and finally runs before
            // the exception leaves.
            if (!driverIdStr.isNullOrBlank()) {
                val instruction = BelvinoConfirmationResult.createInstruction(UUID.fromString(driverIdStr), uuid, type)
                val response = ServiceProvider.getService().sendNonBookingInstructionsUnlocked(listOf(instruction))
                // A failed request is published through errorState, not thrown.
                if (response is ScreenState.Error) {
                    errorState.value = response
                }
            }
        } finally {
            loadingState.value = false
            CoordinatorHolder.coordinator().eventChannel.send(EventAction.Notification.ManualDismissById(uuid))
            notificationState.value = null
        }
    }

    suspend fun sendConfirmationEvent(uuid: UUID) {
        LogMasker.logWarning("sendConfirmationEvent $uuid")
        confirmationJob?.cancel()

        // For example, with an accept timeout of 30 seconds set at clock time T, the deadline
        // becomes T + 30000 ms.
        deadlineMillis = DateUtils.addSeconds(PrefsHolder.BelviNoSettings.acceptTimeoutSeconds, TimeSync.now()).time

        confirmationJob = scope.launch {
            while (isActive) {
                // The remaining time is recomputed from the clock on each pass, so late ticks do
                // not add up. With 1500 ms left, the log shows ceil(1.5) = 2 seconds.
                val diff = deadlineMillis - TimeSync.now().time
                LogMasker.logWarning(
                    "sendConfirmationEvent $uuid time left ${ceil(diff / 1000f).toInt()} sec."
                )

                // Once the accept timeout has passed, the street hail is reported as ignored.
                if (diff < 0) {
                    val type = BelvinoConfirmationResult.Type.IGNORED
                    // The send runs in its own coroutine, so it is not cut short when
                    // confirmationJob is cancelled inside it or when the loop breaks.
                    scope.launch {
                        try {
                            loadingState.value = true
                            confirmationJob?.cancel()
                            confirmationJob = null

                            val driverIdStr = AppPrefs.preferences.getString("DRIVER_ID", null)
                            // Returning from the launch without a driver id still runs the finally
                            // block, so the notification is dismissed either way.
                            val driverId = if (!driverIdStr.isNullOrBlank()) UUID.fromString(driverIdStr) else return@launch

                            val instruction = BelvinoConfirmationResult.createInstruction(driverId, uuid, type)
                            // loadingState stays true through this two-second pause as well as the
                            // request itself.
                            delay(2000L)
                            val response = ServiceProvider.getService().sendNonBookingInstructionsUnlocked(listOf(instruction))
                            if (response is ScreenState.Error) {
                                errorState.value = response
                            }
                        } finally {
                            loadingState.value = false
                            CoordinatorHolder.coordinator().eventChannel.send(EventAction.Notification.ManualDismissById(uuid))
                            notificationState.value = null
                        }
                    }
                    break
                }
                delay(1000L)
            }

            LogMasker.logWarning(
                "sendConfirmationEvent $uuid finished."
            )
        }

        // The notification is posted and published only after the countdown is launched, and
        // observers of notificationState get the same object the coordinator received.
        val notification = BelvinoConfirmationNotification(uuid)
        CoordinatorHolder.coordinator().sendNotification(notification)
        notificationState.value = notification
    }
}
