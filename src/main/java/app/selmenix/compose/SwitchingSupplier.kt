/*
 * Produces a value on demand, choosing by kind among three cases: handing a fixed value to a
 * callback, building a UK-locale formatter for the watcher's currency, or creating a view model
 * from the dialog's call-sign arguments.
 */
package app.selmenix.compose

import app.common.PriceTextWatcher
import app.login.dialogs.AddDriverDialog
import com.telsaria.taxi.mobile.driver.ui.login.vm.AddDriverViewModel
import com.stripe.android.customersheet.d_2
import java.text.NumberFormat
import java.util.Locale

/** Deferred value supplier whose behaviour is selected by [kind] and applied to [target]. */
class SwitchingSupplier(val target: Any, val kind: Int) : (() -> Any) {
    /**
     * Any kind other than 0 or 1 takes the last branch, and the target must match its case or the
     * cast throws.
     */
    override fun invoke(): Any = when (kind) {
        0 -> (target as ((Any) -> Unit)).invoke(d_2.p_2.a)
        1 -> with(target as PriceTextWatcher) {
            NumberFormat.getCurrencyInstance(Locale.UK).also {
                it.currency = currency.value
                // Both digit limits equal the currency's default, so pounds always show exactly
                // two decimals.
                it.minimumFractionDigits = currency.value.defaultFractionDigits
                it.maximumFractionDigits = currency.value.defaultFractionDigits
            }
        }
        else -> AddDriverViewModel(ArrayList((target as AddDriverDialog).requireArguments().getSerializable(
            "ARG_CALLSIGNS"
            ) as List<String>))
    }
}
