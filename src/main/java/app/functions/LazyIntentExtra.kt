/*
 * Kind 0 runs the target as a no-argument function, discards its result and returns Unit. Other
 * kinds read the autocomplete contract arguments from the activity's intent extra, which is null
 * when that extra is absent.
 */
package app.functions

import com.stripe.android.paymentsheet.addresselement.AutocompleteActivity
import com.stripe.android.paymentsheet.addresselement.AutocompleteContract

class LazyIntentExtra(val kind: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            else -> {
                val activity = target as AutocompleteActivity
                activity.intent.getParcelableExtra(
                    "com.stripe.android.paymentsheet.addresselement.AutocompleteContract.extra_args"
                ) as AutocompleteContract.a_2?
            }
        }
    }
}
