/*
 * Turns a notification callback into a click handler that ignores the clicked view and passes the
 * notification captured at construction.
 */
package app.ui.listeners

import android.view.View
import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification

class NotificationClickListener(
	val callback: (AppNotification) -> Unit,
	val notification: AppNotification
) : (View) -> Unit {
	override fun invoke(view: View) {
		callback(notification)
	}
}
