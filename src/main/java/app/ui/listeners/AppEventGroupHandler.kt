/*
 * Dismisses every app event in a group through the view model of the view's dismiss listener host.
 * If the view has no dismiss listener, it returns null and does nothing; otherwise it returns
 * Unit.
 */
package app.ui.listeners

import appevents.AppEventsDismissListener
import com.telsaria.taxi.mobile.driver.db.data.events.AppEventGroup
import com.telsaria.taxi.mobile.driver.ui.notifications.AppEventsView

class AppEventGroupHandler(
	val view: AppEventsView
) : (AppEventGroup) -> Unit? {

	override fun invoke(group: AppEventGroup): Unit? {
		val listener = view.dismissListener ?: return null
		val groupKey = group.groupKey
		val host = (listener as AppEventsDismissListener).host
		val viewModel = host.viewModel
		viewModel.dismissAppEvents(groupKey)
		return Unit
	}
}
