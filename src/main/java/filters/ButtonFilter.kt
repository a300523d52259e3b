package filters

import app.main.AlertButton

/**
 * Button filters by kind; kind 1 keeps every button except the given one.
 */
class ButtonFilter(private val button: AlertButton, private val kind: Int) : (AlertButton) -> Boolean {
    override fun invoke(other: AlertButton): Boolean = when (kind) {
        else -> other != button
    }
}
