/*
 * Decides what the overlay widget shows by merging four flows: app background state, the oldest
 * undisplayed notification, quanetro data from the active booking, and pretrip events. Each merged
 * snapshot is checked against permissions, device RAM and a preference. It is then mapped to one
 * widget state and posted. The previous snapshot is kept so the state choice can tell whether the
 * notification has just changed. QuanetroFlow calls back into isQuanetroEnabled for hardware
 * quanetros.
 */
package mainservice

import app.common.PermissionUtils
import app.core.AppPrefs
import app.core.CoordinatorHolder
import app.core.NotificationCoordinator as EventCoordinator
import app.lazy2.LazyHolder
import state.AppState as AppStateObserver
import kotlinx.coroutines.flow.filterNotNull
import app.repository.BookingRepositoryHolder
import app.repository.DriverRepositoryProvider
import util.BooleanUtils
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.db.data.PriteLorEvent
import com.telsaria.taxi.mobile.driver.db.data.QuanetroData
import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.EventAction
import com.telsaria.taxi.mobile.driver.service.PriteLorTracker
import com.telsaria.taxi.mobile.driver.ui.overlay.OverlayWidget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.onEach
import providers.ComponentHolder

class OverlayWidgetViewModel : BaseViewModel() {

    private val eventCoordinator: EventCoordinator = CoordinatorHolder.coordinator()

    /**
     * filterNotNull holds back emissions until the background state is known, so combine in init
     * cannot start before that.
     */
    private val applicationStateFlow: Flow<Boolean> =
        AppStateObserver.inBackground
            .filterNotNull()
            .onEach { isInBackground ->
                // Back in the foreground: notifications count as seen
                if (!isInBackground) {
                    eventCoordinator.eventChannel.send(EventAction.Notification.MarkAllDisplayed)
                }
            }

    /**
     * Only a change of the booking's quanetro data lets a booking through, so other booking updates do not
     * recompute the quanetro.
     */
    private val quanetroFlow: Flow<QuanetroData?> = QuanetroFlow(
        BookingRepositoryHolder.getBookingRepository()
            .observeActiveBookings()
            .distinctUntilChangedBy { it?.quanetro },
        this
    )

    /**
     * QuanetroFlow calls this only for bookings with a hardware quanetro. It suspends until the
     * driver is loaded, and it is true only if the driver setting is on and the connection is
     * live.
     */
    suspend fun isQuanetroEnabled(): Boolean {
        val driver = DriverRepositoryProvider
            .getDriverRepository()
            .awaitDriver()

        return BooleanUtils.isTrue(driver.settings?.isQuanetroUsed()) && LazyHolder.getInstance().isConnected()
    }

    /**
     * Holds the snapshot from the previous emission. It stays null until the first snapshot has
     * been handled.
     */
    private var lastContext: OverlayContext? = null

    init {
        launch {
            // combine emits nothing until each of the four flows has emitted at least once. After
            // that, any single change produces a new snapshot.
            combine(
                applicationStateFlow,
                eventCoordinator.undisplayedFlow,
                quanetroFlow,
                PriteLorTracker.priteLorEvents
            ) { isInBackground, appNotification, quanetroData, priteLorEvent ->
                OverlayContext(
                    isInBackground = isInBackground,
                    appNotification = appNotification,
                    quanetroData = quanetroData,
                    priteLorEvent = priteLorEvent
                )
            }.collect {
                // The preference defaults to true, so the widget is allowed unless it was
                // explicitly turned off.
                val isEnabled = it.isInBackground &&
                        PermissionUtils.canDrawOverlays(ComponentHolder.getComponent()) &&
                        !PermissionUtils.isLowRamDevice(ComponentHolder.getComponent()) &&
                        AppPrefs.getPreferences().getBoolean("OVERLAY_WIDGET_ENABLE", true)

                val lastContext = lastContext

                val state = when {
                    !isEnabled -> OverlayWidget.State.Gone

                    // A new notification wins for one emission. For example, notification A
                    // arrives while a reaction-required event is active, so Message is shown. The
                    // next snapshot still carries A, so PriteLorMessage replaces it.
                    lastContext?.appNotification == it.appNotification && it.priteLorEvent?.isActive() == true
                            && it.priteLorEvent.isReactionRequired -> OverlayWidget.State.PriteLorMessage(
                        it.priteLorEvent
                    )

                    it.appNotification != null ->
                        OverlayWidget.State.Message(it.appNotification)

                    it.quanetroData != null ->
                        OverlayWidget.State.Quanetro(it.quanetroData)

                    else ->
                        OverlayWidget.State.Circle
                }

                // Saved only after the state is chosen, so the comparison above always sees the
                // previous emission.
                this@OverlayWidgetViewModel.lastContext = it

                postState(
                    state
                )
            }
        }
    }

    private data class OverlayContext(
        val isInBackground: Boolean,
        val appNotification: AppNotification?,
        val quanetroData: QuanetroData?,
        val priteLorEvent: PriteLorEvent?,
    )

}
