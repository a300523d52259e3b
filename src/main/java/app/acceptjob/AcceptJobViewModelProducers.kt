package app.acceptjob

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel
import java.util.UUID

/** The accept widget's view model is kept by the fragment that hosts the widget. */
class AcceptJobViewModelOwnerProducer(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment.requireParentFragment()
}

/** Builds the accept view model for the booking in the fragment's arguments. */
class AcceptJobViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = viewModelFactory {
        initializer { AcceptJobViewModel(fragment.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID) }
    }
}
