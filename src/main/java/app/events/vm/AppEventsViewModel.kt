/*
 * Turns the coordinator's unread notifications into sorted event groups for a screen, and sends
 * clicks and group dismissals back to that coordinator. Each time the unread source or filterState
 * emits, filterNotifications runs, and scan folds the result into groups with combineEventGroups.
 * filterState is the only mutable state here, and the two applyChangesFilter calls only flip its
 * hideAll flag.
 */
package app.events.vm

import androidx.lifecycle.viewModelScope
import app.core.CoordinatorHolder
import app.core.NotificationCoordinator
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.db.data.events.AppEventGroup
import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import com.telsaria.taxi.mobile.driver.db.data.events.DriverNewsNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * eventFilterSet lists the filter keys whose notifications are dropped, and by default it holds
 * only the mandatory news key.
 */
open class AppEventsViewModel(
    private val eventFilterSet: Set<AppNotification.FilterKey> = defaultFilterSet,
    internal val eventCoordinator: NotificationCoordinator = CoordinatorHolder.coordinator()
) : BaseViewModel() {

    data class EventFilter(
        val filterSet: Set<AppNotification.FilterKey>,
        val hideAll: Boolean
    )

    @JvmField
    internal val filterState: MutableStateFlow<EventFilter> = MutableStateFlow(EventFilter(eventFilterSet, false))

    init {
        filterState
            .onEach { }
            .launchIn(viewModelScope)
    }

    companion object {
        private val defaultFilterSet: Set<DriverNewsNotification.NewsFilterKey.Mandatory> =
            setOf(DriverNewsNotification.NewsFilterKey.Mandatory)

        /** The key hidden by default; a screen that hides more keys lists it with its own. */
        val defaultFilter: AppNotification.FilterKey = DriverNewsNotification.NewsFilterKey.Mandatory
    }

    /**
     * scan seeds with an empty list, so collectors first get no groups at all, and each later step
     * hands the previous grouping back in so lastUpdateTime carries across emissions.
     */
    val eventGroupsFlow: Flow<List<AppEventGroup>> = combine(eventCoordinator.unreadSource, filterState) { notifications, filter ->
        filterNotifications(notifications, filter)
    }.scan(emptyList()) { existingGroups, notifications -> combineEventGroups(existingGroups, notifications) }

    fun handledEventByClick(notification: AppNotification) {
        viewModelScope.launch { eventCoordinator.emitUiEffectFor(notification) }
    }

    fun dismissAppEvents(key: AppNotification.GroupKey) {
        viewModelScope.launch { eventCoordinator.dismissGroup(key) }
    }

    /** Hides every event while the screen that asked for it is in front. */
    fun applyChangesFilterOn() = filterState.update { it.copy(hideAll = true) }

    /**
     * Restores the filterSet-only filtering, and the next emission shows the kept events again.
     */
    fun applyChangesFilterOff() = filterState.update { it.copy(hideAll = false) }

}
