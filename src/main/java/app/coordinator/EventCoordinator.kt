package app.coordinator

import app.core.NotificationCoordinator

import com.telsaria.taxi.mobile.driver.db.data.events.UiEffect
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.BookingEvent
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.EventAction

class EventCoordinator : NotificationCoordinator(0) {
    override suspend fun handleAction(action: EventAction.Action) {
        // Every action is processed first. Only finished, unallocated or cancelled bookings then
        // emit BookingActionEffect.
        processAction(action)
        // Handle booking-specific action
        if (action is BookingEvent.BookingFinished ||
            action is BookingEvent.BookingUnallocated ||
            action is BookingEvent.BookingCancelled
        ) {
            uiEffects.emit(BookingActionEffect)
        }
    }

    object BookingActionEffect : UiEffect.Action
}
