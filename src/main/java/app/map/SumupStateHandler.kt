/*
 * Handles one of two callbacks chosen by id. Id 0 forwards a click to the map fragment's
 * my-location handler. Other ids react to Sumup view model states, and only PaymentComplete does
 * anything.
 */
package app.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.statusflow.SuccessPaymentBySumupCoroutine
import app.sumup.SumupFragment
import com.telsaria.taxi.mobile.driver.ui.sumup.BaseSumupViewModel
import kotlinx.coroutines.launch

class SumupStateHandler(private val id: Int, private val fragment: Fragment) :
    Function1<Any?, Unit> {
    override operator fun invoke(`it`: Any?) {
        when (id) {
            0 -> (fragment as AbstractMapFragment).onMyLocationClick()
            else -> {
                val sumupFragment = fragment as SumupFragment
                when (`it`) {
                    is BaseSumupViewModel.State.PaymentComplete -> {
                        val viewModel = sumupFragment.viewModel
                        // launch returns at once, so the back press runs without waiting for the
                        // payment coroutine. That coroutine runs in the view model's scope rather
                        // than the fragment's.
                        viewModel.viewModelScope.launch {
                            SuccessPaymentBySumupCoroutine(sumupFragment.bookingId)()
                        }
                        sumupFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    else -> {}
                }
            }
        }
    }
}
