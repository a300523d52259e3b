package app.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** What the factory calls to get the view model it hands out. */
typealias ViewModelProviderFunction = () -> Any?

// Simple class to provide explicit DI for ViewModels

@Suppress("UNCHECKED_CAST")
internal class ProviderViewModelFactory(private val provider: ViewModelProviderFunction) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored; the provider's result is returned under an unchecked cast.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return provider.invoke() as T
    }
}
