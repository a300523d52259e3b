/*
 * Removes filterKey from the filter set, retrying copy plus compareAndSet until no concurrent
 * update interferes; removing an absent key changes nothing.
 */
package app.common

import app.events.vm.AppEventsViewModel
import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification

fun AppEventsViewModel.removeFilterKey(filterKey: AppNotification.FilterKey) {
    do {
        val state = filterState.value
        val newState = state.copy(filterSet = state.filterSet - filterKey)
    } while (!filterState.compareAndSet(state, newState))
}
