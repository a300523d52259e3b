package app.main

/**
 * Maps the bar's buttons for the resize after a notification opened; indexOfChild is the position
 * of the button whose notification opened. Every button is kept as it is.
 */
class CollapsedButtonMapper(val indexOfChild: Int) : (AlertButton) -> AlertButton {
    override fun invoke(button: AlertButton): AlertButton = button
}
