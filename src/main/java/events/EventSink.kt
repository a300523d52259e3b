package events

/**
 * A screen that takes [ScreenEvent]s; MainActivityActionHandler sends a payment event, MultiCaseLambda
 * emits one to show.
 */
interface EventSink {
    fun send(event: ScreenEvent)

    fun emit(event: ScreenEvent)
}
