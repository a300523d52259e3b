/*
 * Supplies BaseSignatureFragment's viewModel as a SignatureViewModel kept in this fragment's own
 * store and created by FactoryFunction(this, 1). Creation extras come from the fragment when it
 * implements HasDefaultViewModelProviderFactory, otherwise they are empty. The model is created on
 * the first read of viewModel and reused afterwards.
 */
package signature

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.util.ServiceLocator
import factory.FactoryFunction
import gallenix.SignatureViewModel

open class SignatureViewFragment : BaseSignatureFragment() {
    private val viewModelFactory = FactoryFunction(this, 1)
    private val fragmentOwnerLazy = ServiceLocator.lazyWithMode(LazyThreadSafetyMode.NONE) { this as ViewModelStoreOwner }

    private val viewModelLazy = ViewModelLazy(
        SignatureViewModel::class,
        { fragmentOwnerLazy.value.viewModelStore },
        viewModelFactory,
        {
            val owner = fragmentOwnerLazy.value
            val hasDefault = owner as? HasDefaultViewModelProviderFactory
            hasDefault?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    )

    final override val viewModel: SignatureViewModel
        get() = viewModelLazy.value
}
