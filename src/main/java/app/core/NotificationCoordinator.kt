/*
 * Coordinates the app's notifications and the one-shot UI commands that go with them. Callers send
 * notifications and actions into one buffered channel, and a single coroutine on the main
 * dispatcher reads it in order. That coroutine applies each item to an immutable list held in a
 * state flow and plays alert sounds. Auto-dismissable notifications start a 60-second job that
 * sends an AutoDismiss back through the same channel. When the foreground service is not bound and
 * the app is not known to be in the foreground, notifications skip the channel and go to the
 * system tray.
 */
package app.core

import state.AppState as AppLifecycle
import util.BooleanUtils
import com.telsaria.taxi.mobile.driver.db.data.events.AppEventWrapper
import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import com.telsaria.taxi.mobile.driver.db.data.events.BookingAllocatedNotification
import com.telsaria.taxi.mobile.driver.db.data.events.BookingOfferedNotification
import com.telsaria.taxi.mobile.driver.db.data.events.Chat
import com.telsaria.taxi.mobile.driver.db.data.events.CloseAllScreens
import com.telsaria.taxi.mobile.driver.db.data.events.CloseRankFragment
import com.telsaria.taxi.mobile.driver.db.data.events.ClosePriteLorDialog
import com.telsaria.taxi.mobile.driver.db.data.events.DriverNews
import com.telsaria.taxi.mobile.driver.db.data.events.DriverNewsNotification
import com.telsaria.taxi.mobile.driver.db.data.events.IncomingChatMessageNotification
import com.telsaria.taxi.mobile.driver.db.data.events.UiEffect
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.BookingRemoved
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.BookingStatusChanged
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.EventAction
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.JoinedRank
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.LeftRank
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.OutOfSync
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.mapToNotification
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.getFormattedString as loadString
import logging.LogMasker
import providers.ComponentHolder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.update

open class NotificationCoordinator {
    /**
     * SupervisorJob keeps a failing child, such as one auto-dismiss timer, from cancelling the
     * scope and with it the channel consumer.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val soundManager = ComponentHolder.getComponent().notificationSoundManager()

    /**
     * Holds at most one pending auto-dismiss timer per group key. A Notify replaces the timer, and
     * an auto or manual dismiss or a DismissAll cancels it.
     */
    private val autoDismissJobs = ConcurrentHashMap<AppNotification.GroupKey, Job>()
    /**
     * The only consumer is the collector started in the second init block. Once the buffer is
     * full, send suspends the caller.
     */
    val eventChannel = Channel<EventAction>(Channel.BUFFERED)

    /**
     * Notifications are appended in arrival order. Each update replaces the list rather than
     * changing it in place.
     */
    private val notificationsState = MutableStateFlow<List<AppEventWrapper>>(emptyList())

    val notifications = notificationsState.asStateFlow()

    // One-shot UI commands; every active collector receives each emission.
    protected val _uiEffects = MutableSharedFlow<UiEffect>(extraBufferCapacity = 1)

    val uiEffects = _uiEffects.asSharedFlow()

    val unreadCount: UnreadNotificationFlow

    val displayedFlow: BookingNotificationFlow

    /**
     * This block runs after notifications is assigned, because initializers run in declaration
     * order. unreadCount and displayedFlow share one NotificationFlow, while unreadSource builds
     * its own.
     */
    init {
        val eventFlow = NotificationFlow(notifications)
        unreadCount = UnreadNotificationFlow(eventFlow)
        displayedFlow = BookingNotificationFlow(eventFlow)
    }

    val undisplayedFlow = UndisplayedEventFlow(notifications)

    /** The events not yet dismissed, as one list for each change. */
    val unreadSource = NotificationFlow(notifications)

    init {
        // Because there is one collector, events are applied one at a time in send order, so two
        // list updates never interleave.
        scope.launch {
            eventChannel.consumeAsFlow().collect { event -> handleEvent(event) }
        }
    }

    /**
     * Actions are dispatched one after another, and each may suspend on a full channel.
     */
    suspend fun dispatchActions(actions: List<EventAction.Action>) {
        actions.forEach { dispatchAction(it) }
    }

    suspend fun sendNotifications(notifications: ArrayList<AppNotification>) {
        notifications.forEach { sendNotification(it) }
    }

    suspend fun sendNotification(notification: AppNotification) {
        // Tray check example: if serviceBinder is null and isForeground() returns null or false,
        // the tray is used. A non-null binder always takes the channel path.
        LogMasker.logWarning("send ${notification.javaClass.simpleName}, enabled: ${notification.enabled}")
        // Without the foreground service the notification goes to the system tray instead.
        if (MainForegroundService.serviceBinder == null &&
            AppLifecycle.state.isForeground()?.let { BooleanUtils.isFalse(it) } ?: true
        ) {
            showSystemNotification(notification)
            return
        }

        // On the channel path, a disabled notification is dropped without a log or tray entry.
        if (notification.enabled) {
            eventChannel.send(EventAction.Notification.Notify(notification))
        }
    }

    /**
     * Runs inside the channel consumer. The mapped notification is queued behind any items already
     * buffered, so it is applied after this action's UI effect is emitted.
     */
    open suspend fun handleAction(action: EventAction.Action) {
        val notification = action.mapToNotification()
        if (notification != null && notification.enabled) {
            eventChannel.send(EventAction.Notification.Notify(notification))
        }
        when (action) {
            is OutOfSync -> _uiEffects.emit(CloseAllScreens)
            is LeftRank,
            is JoinedRank -> _uiEffects.emit(CloseRankFragment)
            is BookingStatusChanged -> _uiEffects.emit(ClosePriteLorDialog)

            is BookingRemoved -> {
                // Removes only the booking's entries that are flagged autoDismiss, and cancels
                // that group's timer when the event is handled.
                eventChannel.send(
                    EventAction.Notification.AutoDismiss(
                        AppNotification.GroupKey.Booking(action.bookingId)
                    )
                )
            }

            else -> {}
        }
    }

    suspend fun dismissGroup(key: AppNotification.GroupKey) {
        eventChannel.send(EventAction.Notification.ManualDismissByGroupKey(key))
    }

    suspend fun emitUiEffectFor(notification: AppNotification) {
        // Clears the whole group before the chat or news effect is emitted, including entries that
        // are not auto-dismissable.
        eventChannel.send(EventAction.Notification.ManualDismissByGroupKey(notification.groupKey))
        when (notification) {
            is IncomingChatMessageNotification -> _uiEffects.emit(Chat(notification))
            is DriverNewsNotification -> _uiEffects.emit(DriverNews)
            else -> {}
        }
    }

    suspend fun dispatchAction(action: EventAction.Action) {
        if (MainForegroundService.serviceBinder == null &&
            AppLifecycle.state.isForeground()?.let { BooleanUtils.isFalse(it) } ?: true
        ) {
            // In the tray path, an action that maps to no notification, or to a disabled one, is
            // dropped. Its UI effect is also never emitted.
            val notification = action.mapToNotification() ?: return
            // Unlike the channel path, neither the UI effects nor the AutoDismiss that
            // handleAction would produce happen here.
            showSystemNotification(notification)
            return
        }
        eventChannel.send(action)
    }

    internal suspend fun handleEvent(event: EventAction) {
        when (event) {
            is EventAction.Notification -> {
                // Recorded before the update so that the sound step further down knows whether a
                // notification was added.
                val isNew = event is EventAction.Notification.Notify

                // Example: with [A(displayed=false)], Notify B gives [A(displayed=true), B]. B is
                // wrapped with only its event, so its other fields keep the wrapper's defaults.
                notificationsState.update { current ->
                    when (event) {
                        is EventAction.Notification.Notify -> current.map {
                            it.copy(displayed = true)
                        } + AppEventWrapper(event = event.notification)

                        is EventAction.Notification.DismissAll -> emptyList()
                        is EventAction.Notification.MarkAllDisplayed -> current.map {
                            it.copy(displayed = true)
                        }

                        is EventAction.Notification.AutoDismiss -> current.filterNot {
                            // Timer-driven removal keeps entries of the group that are not
                            // auto-dismissable. ManualDismissByGroupKey removes every entry of the
                            // group.
                            it.event.groupKey == event.groupKey && it.event.autoDismiss
                        }

                        is EventAction.Notification.ManualDismissByGroupKey -> {
                            current.filterNot { it.event.groupKey == event.groupKey }
                        }

                        is EventAction.Notification.ManualDismissById -> current.filterNot {
                            it.event.id == event.id
                        }
                    }
                }

                when (event) {
                    is EventAction.Notification.Notify -> {
                        if (event.notification.isAutoDismiss()) {
                            val key = event.notification.groupKey
                            // Cancelling the old timer restarts the countdown. Example: Notify at
                            // 0s and again at 30s in the same group leads to an AutoDismiss at
                            // 90s, not 60s.
                            autoDismissJobs.remove(key)?.cancel()
                            autoDismissJobs[key] = scope.launch {
                                delay(60_000L)
                                // The timer goes back through the channel, so its removal is
                                // serialized with every other list change.
                                eventChannel.send(
                                    EventAction.Notification.AutoDismiss(event.notification.groupKey)
                                )
                            }
                        }
                    }

                    is EventAction.Notification.AutoDismiss -> {
                        // Removes the entry even when this AutoDismiss came from the timer itself,
                        // so a later Notify for the group starts a fresh timer.
                        autoDismissJobs.remove(event.groupKey)?.cancel()
                    }

                    is EventAction.Notification.ManualDismissByGroupKey -> {
                        autoDismissJobs.remove(event.groupKey)?.cancel()
                    }

                    is EventAction.Notification.DismissAll -> {
                        // Cancels every timer before clearing, so no stale AutoDismiss arrives
                        // after the list was emptied.
                        autoDismissJobs.values.forEach { it.cancel() }
                        autoDismissJobs.clear()
                    }

                    is EventAction.Notification.MarkAllDisplayed,
                    is EventAction.Notification.ManualDismissById -> {}
                }

                if (isNew) {
                    val notification = (event as EventAction.Notification.Notify).notification
                    // Booking offered and allocated notifications are added to the list but play
                    // no alert from this method.
                    if (notification !is BookingOfferedNotification &&
                        notification !is BookingAllocatedNotification
                    ) {
                        soundManager.playAlert(notification.type)
                    }
                }
            }

            is EventAction.Action -> handleAction(event)
        }
    }

    /** The tray shows a notification only when it is enabled. */
    private fun showSystemNotification(notification: AppNotification) {
        // A disabled notification posts nothing.
        if (!notification.enabled) return
        with(ComponentHolder.getComponent().notificationHelper.value) {
            buildNotification(
                R.string.notificationService_channelId.loadString(),
                notification.title,
                notification.message
            )
                .let {
                    // Each tray notification gets the next id from nextId, so a new one never
                    // replaces an earlier one. If notificationManager is null, nothing is posted.
                    notificationManager?.notify(
                        nextId.getAndIncrement(),
                        it
                    )
                }
        }
    }
}
