package app.booking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

/** Builds the passenger chat's view model from the fragment's arguments and its saved state. */
class ChatViewModelFactoryProducer(private val fragment: ChatFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            ChatViewModelFactory(fragment).invoke(extras.createSavedStateHandle()) as T
    }
}
