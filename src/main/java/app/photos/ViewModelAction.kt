/*
 * Returns, by kind, one of three things. Kind 0 gives the job photo view model for the fragment's
 * booking. Kind 1 gives a factory that builds the login screen view model. Any other kind starts
 * the credit card debt payment flow in the payments view model's scope and returns Unit.
 */
package app.photos

import androidx.lifecycle.viewModelScope
import app.common.ProviderViewModelFactory
import app.login2.LoginScreenViewModel
import app.login.LoginPasswordFragment
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel
import java.util.UUID
import kotlinx.coroutines.launch
import job.photos.JobPhotoViewModel

class ViewModelAction(
    val target: Any,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (target as JobPhotosFragment).run {
                    // The cast throws unless contentLazy.value holds a UUID.
                    JobPhotoViewModel(bookingId = contentLazy.value as UUID)
                }
            }
            // If the callsign argument or the arguments bundle is absent, null is passed to the
            // view model.
            1 -> ProviderViewModelFactory { LoginScreenViewModel((target as LoginPasswordFragment).arguments?.getString("ARG_DRIVER_CALLSIGN")) }
            else -> {
                (target as PaymentsViewModel).run {
                    viewModelScope.launch {
                        startCreditCardDebtPaymentFlow()
                    }
                }
                Unit
            }
        }
    }
}
