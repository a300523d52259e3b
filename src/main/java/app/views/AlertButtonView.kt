/*
 * A text view whose background colour follows the alert severity it is given. Setting the severity
 * stores it and repaints the background at once. WARNING and NOTIFICATION each have their own
 * colour, and any other value, null included, uses the primary colour.
 */
package app.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.click.AlertDialogConfig
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * One alert of a job's details (AlertListFragment): the alert's text on a background that tells its
 * severity apart.
 */
class AlertButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * The initial null does not run the setter, so the background stays as the layout sets it
     * until the first assignment.
     */
    var state: AlertDialogConfig.AlertSeverity? = null
        set(value) {
            field = value
            setBackgroundColor(
                context.getColor(
                    when (value) {
                        AlertDialogConfig.AlertSeverity.WARNING -> R.color.map_system_alert_button_off_color
                        // Example: NOTIFICATION gives login_warning_message_color, and null gives
                        // primary_color.
                        AlertDialogConfig.AlertSeverity.NOTIFICATION -> R.color.login_warning_message_color
                        else -> R.color.primary_color
                    }
                )
            )
        }
}
