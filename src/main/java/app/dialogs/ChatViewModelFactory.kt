/*
 * Builds a new PassengerMenuDialogViewModel on each invoke from the dialog's passenger id and chat
 * id and the handler from ErrorHandlerHolder.
 */
package app.dialogs

import app.errors.ErrorHandlerHolder
import app.job.edit.PassengerMenuDialogViewModel

class ChatViewModelFactory(private val chatDialog: PassengerMenuDialog) :
    Function0<PassengerMenuDialogViewModel> by {
    PassengerMenuDialogViewModel(
        chatDialog.passenger.id,
        chatDialog.passenger.chatId,
        ErrorHandlerHolder.get()
    )
}
