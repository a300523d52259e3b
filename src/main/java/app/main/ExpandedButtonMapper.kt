package app.main

/**
 * Maps the bar's buttons for the resize after a notification closed; indexOfChild is the position
 * of the button whose notification closed. Every button is kept as it is.
 */
class ExpandedButtonMapper(val indexOfChild: Int) : (AlertButton) -> AlertButton {
    override fun invoke(button: AlertButton): AlertButton = button
}
