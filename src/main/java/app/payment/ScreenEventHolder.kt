package app.payment

/**
 * The event a screen callback is handed; the handlers forward it to a sink or a dispatcher.
 */
class ScreenEventHolder(val event: Any?)
