package app.ui.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import cyvevik.CyveVikViewModel
import java.util.UUID

/** Builds the job-seen view model for the booking in the fragment's arguments. */
class CyveVikViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = viewModelFactory {
        initializer { CyveVikViewModel(fragment.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID) }
    }
}
