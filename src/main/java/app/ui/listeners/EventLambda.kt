/*
 * Kind 0 forwards a notification to a UiCallbacks target. Any other kind treats the argument as
 * new search text for a chat list fragment. The text is stored in the view model's saved state,
 * and the chat rooms are reloaded.
 */
package app.ui.listeners

import androidx.lifecycle.SavedStateHandle
import app.chat.last.ReloadChatRoomsCoroutine
import app.launch.ChatLastMessagesFragment
import app.ui.text.UiCallbacks
import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import kotlin.text.isBlank

class EventLambda(
	val target: Any,
	val kind: Int
) : (Any?) -> Unit {

	override fun invoke(p: Any?) {
		when (kind) {
			0 -> {
				(target as UiCallbacks).invoke(p as AppNotification)
			}
			else -> {
				val fragment = target as ChatLastMessagesFragment
				val text = p as CharSequence?
				val viewModel = fragment.getViewModel()
				val lastSearchText = viewModel.getSearchText()
				// For a null argument, toString() yields the text "null", which is not blank and
				// is stored as it is.
				val sequence = text.toString()
				// Text equal to the last search returns without touching saved state or reloading,
				// so repeated callbacks with the same text start no reloads.
				if (sequence != lastSearchText) {
					val handle = viewModel.savedState
					// A blank query clears the stored search text
					if (sequence.isBlank()) {
						(handle.stateHandle as SavedStateHandle).set("SEARCH_TEXT_STATE", null)
					} else {
						(handle.stateHandle as SavedStateHandle).set("SEARCH_TEXT_STATE", sequence)
					}

					viewModel.launch(
						ReloadChatRoomsCoroutine(
							viewModel,
							null
						)
					)
				}

				Unit
			}
		}
	}
}
