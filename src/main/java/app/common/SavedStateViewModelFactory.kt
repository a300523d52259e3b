/*
 * ViewModel factory that passes creator a SavedStateHandle seeded from the fragment's arguments
 * and returns whatever it builds, cast unchecked to the requested type; key and modelClass are
 * ignored.
 */
package app.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateViewModelFactory(
    fragment: Fragment,
    private val creator: (SavedStateHandle) -> Any
) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val appFacade = creator(handle)
        return appFacade as T
    }

}
