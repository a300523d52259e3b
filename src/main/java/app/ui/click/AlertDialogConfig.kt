package app.ui.click

/**
 * Alert settings; [AlertSeverity] is how strongly an alert box is shown.
 */
object AlertDialogConfig {
    enum class AlertSeverity { INFO, WARNING, NOTIFICATION }
}
