package payment

import androidx.lifecycle.SavedStateHandle
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel
import payments.FinishFlagProvider
import payments.PaymentsFragment

/**
 * Builds a fragment's view model from its saved state, the fragment's kind chosen by kind:
 * 1 is the payments container, whose model finishes after a payment when its arguments ask so.
 */
class CreatorProvider(
    private val fragment: Any,
    private val kind: Int,
) : (SavedStateHandle) -> Any {
    override fun invoke(handle: SavedStateHandle): Any = when (kind) {
        1 -> PaymentsViewModel(FinishFlagProvider(fragment as PaymentsFragment).invoke() as Boolean)
        else -> throw IllegalArgumentException("No view model of kind $kind")
    }
}
