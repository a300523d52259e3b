/*
 * Wraps an ErrorCause when account-number retrieval fails, keeping the institution and whether a
 * retry is allowed.
 */
package app.core.errors

import app.core.exception.ErrorCause
import com.stripe.android.financialconnections.model.r_2

internal class AccountNumberRetrievalError(
    val institution: r_2,
    cause: ErrorCause,
    val isRetryable: Boolean
) : FcWrappingError("AccountNumberRetrievalError", cause)
