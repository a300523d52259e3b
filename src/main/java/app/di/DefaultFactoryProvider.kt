package app.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the default [androidx.lifecycle.ViewModelProvider.Factory] (as [Any]).
 *
 * When the [owner] is a [HasDefaultViewModelProviderFactory], asks it to provide its
 * default factory.  Otherwise falls back to the [fragment]'s default factory.
 */
class DefaultFactoryProvider(
    private val fragment: Fragment,
    private val owner: () -> ViewModelStoreOwner,
) : () -> Any? {
    /**
     * owner is invoked on every call rather than captured once. It must be valid whenever a
     * factory is requested.
     */
    override fun invoke(): Any? = owner()
        .let { it as? HasDefaultViewModelProviderFactory }
        ?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
