package widget

import app.overlay.widget.PriteLorWidgetView
import com.telsaria.taxi.mobile.driver.db.data.PriteLorEvent
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * Shows the area event's countdown on the overlay widget's positive button, as the event dialog
 * does: -1 (no countdown) shows the plain label, any other value appends the seconds left.
 */
class RelateToAreaStatusHandler(
    private val view: PriteLorWidgetView,
    private val event: PriteLorEvent,
) : (Int?) -> Unit {
    override fun invoke(seconds: Int?) {
        val context = view.context
        val buttonText = context.getString(event.getPositiveButtonTextResId())
        view.binding.positiveButton.text = if (seconds != null && seconds != -1) {
            context.getString(R.string.priteLorEventDialog_positiveButtonTitle_format, buttonText, seconds.toString())
        } else {
            buttonText
        }
    }
}
