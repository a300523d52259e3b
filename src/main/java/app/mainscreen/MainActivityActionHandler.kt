/*
 * Routes values from the main screen by kind. Kind 0 keeps at most one event dialog in the
 * activity's dialog container: it dismisses a stale dialog, then plays an alert and opens a new
 * dialog. Other kinds wrap the value as a payment screen event for the sink.
 */
package app.mainscreen

import androidx.core.os.bundleOf
import app.core.showDialogInManager
import app.payment.ScreenEventHolder
import com.telsaria.taxi.mobile.driver.db.data.PriteLorEvent
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import events.EventSink
import events.ScreenEvent
import logging.LogMasker
import providers.ComponentHolder
import ui.pritelor.PriteLorEventDialog

// Kind 0 shows relate-to-area events on a MainActivity; any other kind forwards payment events to an EventSink
class MainActivityActionHandler(
	private val target: Any,
	private val kind: Int,
) : (Any?) -> Unit {

	override fun invoke(it: Any?) {
		when (kind) {
			0 -> {
				val activity = target as MainActivity
				it as PriteLorEvent
				LogMasker.logWarning("PriteLorEventDialog: $it")
				// A null result means no event dialog sits in that container, and the type
				// comparisons below then treat the event as a new type.
				val dialog =
					(activity.supportFragmentManager.findFragmentById(R.id.mainActivity_dialogLayout) as? PriteLorEventDialog)
				// && binds tighter than ||. The dialog closes when it shows this event's type and
				// the event is handled, or whenever the event has no relation.
				if ((dialog?.eventViewModel?.event?.type == it.type && it.handled || it.isNoRelation()) && dialog != null) {
					dialog.dismissDialog()
				}
				// A dialog already showing this type stays as it is. A new dialog opens only for a
				// type that is not on screen, including when no dialog exists.
				if (dialog?.eventViewModel?.event?.type != it.type) {
					if (it.isActive()) {
						if (it.isReactionRequired) {
							// The sound plays before the dialog appears. Drop-in-5 events get
							// their own alert, and every other event gets the status-change alert.
							if (it.isDropIn5()) {
								ComponentHolder.getComponent().notificationSoundManager()
									.playAlert(LocalNotificationSoundSettings.Type.DROP_IN_5)
							} else {
								ComponentHolder.getComponent().notificationSoundManager()
									.playAlert(LocalNotificationSoundSettings.Type.AUTOMATIC_STATUS_CHANGED)
							}

							val priteLorEventDialog = PriteLorEventDialog()
							// The event reaches the dialog through its arguments under this key,
							// which the dialog must read with the same string.
							val bundle = bundleOf("ARG_RELATE_TO_AREA_EVENT" to it)
							LogMasker.logWarning("create dialog: event = $it")
							priteLorEventDialog.arguments = bundle
							activity.showDialogInManager(priteLorEventDialog)
						}
					}
				}
			}
			else -> {
				val screenEventSink = target as EventSink
				screenEventSink.send(ScreenEvent.Payment(it as ScreenEventHolder))
			}
		}
	}

}
