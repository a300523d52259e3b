/*
 * Wraps an ErrorCause when no account qualifies, keeping the count, the institution and an
 * optional display message.
 */
package app.core.errors

import app.core.exception.ErrorCause
import com.stripe.android.financialconnections.model.r_2

internal class AccountNoneEligibleError(
    val accountCount: Int,
    val institution: r_2,
    val displayMessage: String?,
    cause: ErrorCause
) : FcWrappingError("AccountNoneEligibleForPaymentMethodError", cause)
