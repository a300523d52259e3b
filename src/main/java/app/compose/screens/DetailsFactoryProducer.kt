package app.compose.screens

import androidx.lifecycle.ViewModelProvider
import app.common.ProviderViewModelFactory
import app.screen.MultiAction

/**
 * Factory producer for a view model that MultiAction builds for the owner; kind 2 and above build
 * the signature details view model of a SignatureFragment.
 */
class DetailsFactoryProducer(private val owner: Any, private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ProviderViewModelFactory(MultiAction(owner, kind))
}
