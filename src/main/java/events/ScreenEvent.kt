package events

import app.payment.ScreenEventHolder

/**
 * What a screen is sent through an [EventSink]: a held payment event, or an event to show.
 */
sealed class ScreenEvent {
    class Payment(val holder: ScreenEventHolder) : ScreenEvent()
    class Show(val event: Any?) : ScreenEvent()
}
