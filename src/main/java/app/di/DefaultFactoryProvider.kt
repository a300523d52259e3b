package app.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the default [androidx.lifecycle.ViewModelProvider.Factory].
 *
 * When the [owner] is a [HasDefaultViewModelProviderFactory], asks it to provide its
 * default factory.  Otherwise falls back to the [fragment]'s default factory.
 */
class DefaultFactoryProvider(
    private val fragment: Fragment,
    private val owner: () -> ViewModelStoreOwner,
) : () -> ViewModelProvider.Factory {
    /**
     * owner is invoked on every call rather than captured once. It must be valid whenever a
     * factory is requested.
     */
    override fun invoke(): ViewModelProvider.Factory = owner()
        .let { it as? HasDefaultViewModelProviderFactory }
        ?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
