package app.injector

import app.di.FragmentProvider
import app.di.StoreProvider
import kotlin.reflect.KClass

// Fails with the given message when no view model class was resolved.
fun createFactory(
    viewModelClass: KClass<*>?,
    name: String?,
    fragmentProvider: FragmentProvider
): StoreProvider {
    // Only the null check uses viewModelClass and name; the returned provider depends on
    // fragmentProvider alone.
    if (viewModelClass == null) {
        throw NullPointerException(name)
    }
    return StoreProvider(fragmentProvider)
}
