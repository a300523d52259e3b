package app.factories

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.ProviderViewModelFactory
import app.dialogs.BookingArgsProvider
import app.dialogs.EditPassengerDialog
import app.dialogs.PaymentTypeDialog
import chat.templates.ArgumentProvider

/**
 * Factory producer shared by several fragments; [kind] selects the fragment type and the view model
 * built from its arguments: 1 the payment type dialog's, 2 the passenger dialog's.
 */
class ViewModelFactoryProducer(private val owner: Fragment, private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = when (kind) {
        1 -> ProviderViewModelFactory(BookingArgsProvider(owner as PaymentTypeDialog))
        else -> ArgumentProvider(owner as EditPassengerDialog, 2).invoke() as ViewModelProvider.Factory
    }
}
