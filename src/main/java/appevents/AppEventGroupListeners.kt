package appevents

import android.view.View
import com.telsaria.taxi.mobile.driver.db.data.events.AppEventGroup
import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification

/** The close icon of a card: its group goes to the stack's group handler. */
class AddedGroupCloseListener(
    private val handler: (AppEventGroup) -> Unit?,
    private val group: AppEventGroup,
) : View.OnClickListener {
    override fun onClick(view: View) {
        handler(group)
    }
}

/** A tapped notification row of a card goes to the stack's click callback. */
class AddedGroupEventClick(private val callback: (Any?) -> Unit) : (AppNotification) -> Unit {
    override fun invoke(event: AppNotification) = callback(event)
}
