package payments

import com.telsaria.taxi.mobile.driver.databinding.LayoutProgressBinding
import com.telsaria.taxi.mobile.driver.ui.views.ProgressLayout

/**
 * Type 0 navigates back from the payments screen, any other type binds the progress layout.
 */
class ProgressBindingAction(
    private val target: Any,
    private val type: Int,
) : () -> Any {
    override fun invoke(): Any {
        // target must match type: PaymentsFragment for 0, ProgressLayout otherwise. A mismatch
        // throws ClassCastException.
        when (type) {
            0 -> {
                (target as PaymentsFragment).navigateBack()
                return Unit
            }

            else -> {
                return LayoutProgressBinding.bind(target as ProgressLayout)
            }
        }
    }
}
