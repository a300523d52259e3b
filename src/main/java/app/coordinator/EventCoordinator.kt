/*
 * Extends NotificationCoordinator's action handling so that a finished, unallocated or cancelled
 * booking also emits the one shared BookingActionEffect into _uiEffects.
 */
package app.coordinator

import app.core.NotificationCoordinator

import com.telsaria.taxi.mobile.driver.db.data.events.UiEffect
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.BookingEvent
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.EventAction

class EventCoordinator : NotificationCoordinator() {
    override suspend fun handleAction(action: EventAction.Action) {
        // The parent runs first, so the booking effect is emitted only after its handling returns
        // without throwing.
        super.handleAction(action)
        // Handle booking-specific action
        if (action is BookingEvent.BookingFinished ||
            action is BookingEvent.BookingUnallocated ||
            action is BookingEvent.BookingCancelled
        ) {
            _uiEffects.emit(BookingActionEffect)
        }
    }

    object BookingActionEffect : UiEffect.Action
}
