/*
 * Builds a ChatPassengerViewModel from the fragment's lazily resolved ids and its arguments.
 */
package app.booking

import androidx.lifecycle.SavedStateHandle
import chat.passenger.ChatPassengerViewModel
import java.util.UUID

class ChatViewModelFactory(private val fragment: ChatFragment) : Function1<SavedStateHandle, ChatPassengerViewModel> {
    public override operator fun invoke(handler: SavedStateHandle): ChatPassengerViewModel {
        return with(fragment) {
            // Each id must be a UUID or the cast throws. A missing passenger name becomes an empty
            // string, and a missing send flag reads as false.
            ChatPassengerViewModel(
                handler,
                ownerId as UUID,
                chatId as UUID,
                driverId as UUID,
                requireArguments().getString("ARG_PASSENGER_NAME").orEmpty(),
                requireArguments().getBoolean("ARG_ENABLE_SEND_MESSAGES")
            )
        }
    }
}
