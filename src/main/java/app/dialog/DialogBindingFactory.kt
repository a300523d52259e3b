package app.dialog

import com.telsaria.taxi.mobile.driver.databinding.LayoutDialogFinalPriceBinding
import com.stripe.android.customersheet.d_2

/**
 * target must fit kind: a FinalPriceDialogFragment for 0, otherwise a (d_2) -> Unit; a mismatch
 * throws ClassCastException.
 */
class DialogBindingFactory(
    private val target: Any,
    private val kind: Int
) : () -> Any? {
    // Kind 0 inflates the final price dialog binding; any other kind forwards a fixed action to the target callback
    override fun invoke(): Any? {
        return when (kind) {
            0 -> LayoutDialogFinalPriceBinding.inflate((target as FinalPriceDialogFragment).layoutInflater)
            else -> (target as (d_2) -> Unit).invoke(d_2.j.a)
        }
    }
}
