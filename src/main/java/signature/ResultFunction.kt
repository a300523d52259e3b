/*
 * Dispatches on caseId to one of two deferred actions. Case 0 wraps SignatureParamsFactory for a
 * SignatureFragment2 receiver in a ProviderViewModelFactory, and any other value closes a
 * SepaMandateActivity receiver with an acknowledged mandate result. The file-level suppression
 * permits references to members that are not normally visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package signature

import android.app.Activity
import android.content.Intent
import app.common.ProviderViewModelFactory
import com.stripe.android.paymentsheet.ui.SepaMandateActivity
import com.stripe.android.paymentsheet.ui.SepaMandateResult

class ResultFunction(val receiver: Any, val caseId: Int) : Function0<Any> {
    override operator fun invoke(): Any {
        when (caseId) {
            0 -> {
                return ProviderViewModelFactory(SignatureParamsFactory(receiver as SignatureFragment2))
            }

            else -> {
                val activity: Activity = receiver as SepaMandateActivity
                // -1 is Activity.RESULT_OK. The result is set before finish() so that the caller
                // receives it.
                activity.setResult(
                    -1,
                    Intent().putExtra("extra_activity_result", SepaMandateResult.Acknowledged)
                )
                activity.finish()
                // Unit satisfies the non-null Any return type.
                return Unit
            }
        }
    }
}
