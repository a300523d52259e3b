/*
 * Specializes the base sumup screen for one booking. It reads the booking id from its arguments,
 * builds a SumupViewModel for that id through a provider factory, and exposes that model as the
 * base class's viewModel. Once the view exists it observes the model's state; a successful payment
 * activity result triggers a payment check.
 */
package app.sumup

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.telsaria.taxi.mobile.driver.ui.sumup.SumupFragment as BaseSumupFragment
import app.common.ProviderViewModelFactory
import com.telsaria.taxi.mobile.driver.ui.sumup.BaseSumupViewModel
import com.telsaria.taxi.mobile.driver.ui.sumup.SumupViewModel
import app.statusflow.ChangeStatusViewModel
import app.map.SumupStateHandler
import java.util.UUID

class SumupFragment : BaseSumupFragment() {

    val bookingId: UUID by lazy {
        // Throws if the arguments are missing or hold no UUID under BOOKING_ID.
        requireArguments().getSerializable(BOOKING_ID) as UUID
    }

    private val changeStatusViewModel: ChangeStatusViewModel by activityViewModels()

    /**
     * The factory reads bookingId only when the view model is first created, and the model is
     * scoped to this fragment.
     */
    private val sumupViewModel: SumupViewModel by viewModels(
        factoryProducer = { ProviderViewModelFactory { SumupViewModel(bookingId) } },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sumupViewModel.state.observe(viewLifecycleOwner, SumupStateHandler(1, this))
    }

    override val viewModel: BaseSumupViewModel
        get() = sumupViewModel

    override fun handleSumupActivityResult(result: ActivityResult) {
        // Only RESULT_OK is handled here; every other result code goes to the base class.
        if (result.resultCode == Activity.RESULT_OK) {
            sumupViewModel.checkPayment()
        } else {
            super.handleSumupActivityResult(result)
        }
    }

    companion object {
        private const val BOOKING_ID = "BOOKING_ID"
    }
}
