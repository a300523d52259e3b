/*
 * Adds filterKey to the filter set, retrying copy plus compareAndSet until no concurrent update
 * interferes; an already present key leaves the set unchanged.
 */
package app.common

import app.events.vm.AppEventsViewModel
import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification

fun AppEventsViewModel.applyFilterKey(filterKey: AppNotification.FilterKey) {
    do {
        val state = filterState.value
        val newState = state.copy(filterSet = state.filterSet + filterKey)
    } while (!filterState.compareAndSet(state, newState))
}
