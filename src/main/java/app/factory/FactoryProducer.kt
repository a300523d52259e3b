package app.factory

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telsaria.taxi.mobile.driver.ui.main.vm.NoShowDataViewModel
import java.util.UUID

/**
 * View model factories by kind; kind 2 builds the no-show dialog's view model for the booking in
 * the fragment's "ARG_BOOKING_ID" argument.
 */
class FactoryProducer(private val fragment: Fragment, private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = when (kind) {
        else -> viewModelFactory {
            initializer { NoShowDataViewModel(fragment.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID) }
        }
    }
}
