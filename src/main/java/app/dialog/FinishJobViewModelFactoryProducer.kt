package app.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telsaria.taxi.mobile.driver.ui.job.finish.vm.FinishJobDialogViewModel
import java.util.UUID

/** Builds the finish dialog's view model for the booking in the dialog's arguments. */
class FinishJobViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = viewModelFactory {
        initializer { FinishJobDialogViewModel(fragment.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID) }
    }
}
